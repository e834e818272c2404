/*
 * Forwards a launched link's data string to BootActivity in a new task, under the
 * "SHOW_GROUP_INVITE" extra, and then finishes itself.
 */
package nl.lanbetec.toolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class GroupInviteLaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before the local below shadows the activity's intent.
        val data = intent.dataString
        val intent = Intent(applicationContext, BootActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("SHOW_GROUP_INVITE", data)
        startActivity(intent)
        finish()
    }
}
