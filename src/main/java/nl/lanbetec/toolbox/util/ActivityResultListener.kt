/*
 * Callback contract for receiving a forwarded activity result.
 */
package nl.lanbetec.toolbox.util

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
