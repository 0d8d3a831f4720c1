/*
 * An empty final class; its implicit public constructor creates stateless objects.
 */
package app.config;

public final class Mantle {
}
