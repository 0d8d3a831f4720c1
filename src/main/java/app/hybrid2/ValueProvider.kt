/*
 * Declares one getter returning a value of any type, or null.
 */
package app.hybrid2

interface ValueProvider{
    fun getValue():Any?
}
