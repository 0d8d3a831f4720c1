/*
 * Declares a final class with no members, so it holds no code.
 */
package com.peltelin.driver.util;

public final class EmptyUtil {
}
