/*
 * Pairs an integer id with a mutable, nullable resource of any type.
 */
package nl.lanbetec.toolbox.util

data class IdOrResource(val id: Int, var resource: Any?)
