/*
 * Single-method callback that receives a typed activity result; lambdas can implement it.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
