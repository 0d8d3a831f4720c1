/*
 * Kotlin multi-file facade over four parts that declares nothing and exposes its superclass's
 * static members.
 */
package kotlin.io;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/io/ninetythreezyxnp", "kotlin/io/FilesKt__FileReadWriteKt", "kotlin/io/ninetythreehhluqrj", "kotlin/io/FilesKt__UtilsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreetmkjomm_2 extends FilesKt__UtilsKt {
}
