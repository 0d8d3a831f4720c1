/*
 * Reads a named field reflectively, logging and returning null on any exception.
 */
package executors.reflection

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    return try {
        // Inherited fields are not found here.
        val field = obj.javaClass.getDeclaredField(fieldName)
        if (isPrivate) {
            field.isAccessible = true
        }
        field.get(obj)
    } catch (e: Exception) {
        Logger.log("getFieldSafe error on $obj $fieldName")
        null
    }
}
