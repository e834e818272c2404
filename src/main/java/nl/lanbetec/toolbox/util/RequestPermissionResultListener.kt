/*
 * Receives a permission request's result: its request code, requested permissions and grant
 * results.
 */
package nl.lanbetec.toolbox.util

interface RequestPermissionResultListener {

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    )
}
