/*
 * Final class with an empty body, so it holds no state or logic.
 */
package kotlin.io.path;

public final class ninetythreerbhgiodvn_2 {

}
