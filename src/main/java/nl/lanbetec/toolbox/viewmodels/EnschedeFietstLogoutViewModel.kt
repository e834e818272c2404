/*
 * Declares a logout view model built from an Android Activity.
 */
package nl.lanbetec.toolbox.viewmodels

import android.app.Activity

class EnschedeFietstLogoutViewModel(activity: Activity)
