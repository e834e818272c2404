/*
 * Pairs each constant with the string that Flavor.runFor compares against.
 */
package nl.lanbetec.toolbox.util.flavor

enum class FlavorEnum(val flavor:String) {
  IK_FIETS("ikFiets"),
  ENSCHEDE_FIETST("enschedeFietst")
}
