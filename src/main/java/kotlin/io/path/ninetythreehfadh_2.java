/*
 * An empty final class with no members or behavior at all.
 */
package kotlin.io.path;

public final class ninetythreehfadh_2 {

}
