/*
 * Shows instructions for fixing device-state problems, passed in as an EnumSet of SLDeviceState
 * under the "deviceStates" extra. The set is read once in onCreate and turned into a message built
 * from string resources. The toolbar's up button simply finishes the activity.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import java.util.EnumSet
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState
import nl.lanbetec.toolbox.util.AttributeSetters

class DeviceStateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_state)
        val textView = findViewById<TextView>(R.id.instructions)
        AttributeSetters.setFont(textView, getString(R.string.ff_proxima_nova_regular))

        // A missing or wrongly typed extra makes the cast throw. Result.of turns that into a
        // failure, so success is skipped and the text view keeps its layout content.
        Result.of<EnumSet<SLDeviceState>, Exception> { intent.extras?.getSerializable("deviceStates") as EnumSet<SLDeviceState> }
            .success { deviceStates ->
                val gpsIssue = deviceStates.contains(SLDeviceState.GPSDisabled)
                val wifiIssue = deviceStates.contains(SLDeviceState.WifiDisabled)
                val mobileIssue = deviceStates.contains(SLDeviceState.NetworkLocationDisabled)
                // Any one of the three location-permission states is enough to add the permission
                // text.
                val permIssue = deviceStates.any { it == SLDeviceState.NoFineLocationPermission || it == SLDeviceState.NoCoarseLocationPermission || it == SLDeviceState.NoBackgroundLocationPermission }

                var message = ""
                // Network location takes precedence over GPS: with both GPSDisabled and
                // NetworkLocationDisabled, only the mobile text is added. For example,
                // {GPSDisabled, WifiDisabled} yields the GPS text followed by the Wi-Fi text.
                if (mobileIssue) {
                    message += getString(R.string.device_state_instructions_mobile)
                } else if (gpsIssue) {
                    message += getString(R.string.device_state_instructions_gps)
                }
                if (wifiIssue) {
                    message += getString(R.string.device_state_instructions_wifi)
                }
                if (permIssue) {
                    message += getString(R.string.device_state_instructions_permission)
                }

                textView?.text = message
            }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
