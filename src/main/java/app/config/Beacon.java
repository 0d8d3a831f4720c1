/*
 * Declares a final class without fields or methods, so instances carry no data.
 */
package app.config;

public final class Beacon {
}
