/*
 * Declares an empty final class; nothing here can be called.
 */
package kotlin.io.path;

public final class ninetythreeyzbkdut_2 {

}
