/*
 * Declares an empty interface that implementers satisfy with no members.
 */
package com.facebook.imagepipeline.transformation

public abstract interface CircularTransformation {
}
