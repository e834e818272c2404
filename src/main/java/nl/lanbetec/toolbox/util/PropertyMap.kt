/*
 * Wraps a string map of user properties and reads three user fields from fixed keys once, at
 * construction; missing keys give null.
 */
package nl.lanbetec.toolbox.util

class PropertyMap(val userProperties: Map<String, String>) {
    val username: String? = getMappedValue("user.userName")
    val email: String? = getMappedValue("user.email")
    val displayName: String? = getMappedValue("user.displayName")

    fun getMappedValue(key: String): String? {
        return userProperties[key]
    }
}
