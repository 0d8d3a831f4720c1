/*
 * Declares an empty final class that has no fields or methods.
 */
package kotlin.io.path;

public final class ninetythreepummvfx_2 {

}
