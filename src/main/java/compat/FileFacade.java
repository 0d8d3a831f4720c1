/*
 * Empty final class that carries Kotlin metadata and inherits everything from FacadePart.
 */
package compat;

import kotlin.Metadata;

@Metadata(d1 = {"ti0/ninetythreemaalwwxc", "ti0/ninetythreeodryqaw"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class FileFacade extends FacadePart {
}
