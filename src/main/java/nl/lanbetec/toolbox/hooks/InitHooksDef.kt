/*
 * Declares one hook method that receives the Application instance.
 */
package nl.lanbetec.toolbox.hooks

import android.app.Application

interface InitHooksDef {

    fun onCreateApp(application: Application)

}
