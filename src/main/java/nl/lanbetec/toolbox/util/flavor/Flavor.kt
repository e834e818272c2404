/*
 * Runs the block once per array entry whose flavor string is "enschedeFietst".
 */
package nl.lanbetec.toolbox.util.flavor

class Flavor() {

  fun runFor(flavor:Array<FlavorEnum>, f:()->Unit) {

    for(fe in flavor) {
      if("enschedeFietst".equals(fe.flavor)) {
        f()
      }
    }
  }
}
