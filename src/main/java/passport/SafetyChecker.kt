/*
 * Contract with one method, isSafe, which returns a Boolean verdict.
 */
package passport

interface SafetyChecker {
    fun isSafe(): Boolean
}
