/*
 * A final class with no members; it cannot be extended and holds no state.
 */
package app.config;

public final class Thistle {
}
