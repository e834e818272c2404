/*
 * Implements the app-creation hook with an empty body, doing nothing.
 */
package nl.lanbetec.toolbox.hooks

import android.app.Application

class InitHooks : InitHooksDef {

    override fun onCreateApp(application: Application) {
    }

}
