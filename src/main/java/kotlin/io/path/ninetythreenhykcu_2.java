/*
 * Declares an empty final class; nothing here can be called.
 */
package kotlin.io.path;

public final class ninetythreenhykcu_2 {

}
