/*
 * Stateless final class; its only member is a public no-argument constructor.
 */
package logging;

public final class Marker {
	public Marker() {}
}
