/*
 * Builds a fresh Flavor and runs the block with it as receiver.
 */
@file:JvmName("FlavorControlUtilKt")

package nl.lanbetec.toolbox.util.flavor

fun flavor(f:Flavor.()->Unit) {
  f(Flavor())
}
