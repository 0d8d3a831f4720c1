/*
 * Declares a single no-argument update operation for implementers.
 */
package com.facebook.imagepipeline.request

abstract interface RepeatedPostprocessorRunner {
  abstract fun update();
}
