/*
 * Runs the avatar flow in order. dispatchTakePictureIntent starts the camera, onActivityResult
 * opens the crop dialog with the returned bitmap, and cropReceiver hands the cropped bitmap to the
 * view model. The receiver is registered in onDataBind before the view model loads, and removed in
 * onDestroy.
 */
package nl.lanbetec.toolbox

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivitySettingsBinding
import nl.lanbetec.toolbox.dialogs.CropImageDialog
import nl.lanbetec.toolbox.util.ActivityResultListener
import nl.lanbetec.toolbox.util.unregisterReceiverSafely
import nl.lanbetec.toolbox.viewmodels.SettingsViewModel

/**
 * The settings list. A new avatar is taken with the camera, cropped in CropImageDialog and handed
 * to the view model when the dialog broadcasts the cropped bitmap.
 */
class SettingsActivity : AppBaseActivity(), ActivityResultListener {

    companion object {
        const val REQUEST_IMAGE_CAPTURE = 60210
    }

    lateinit var viewModel: SettingsViewModel

    /**
     * Broadcasts without a Bitmap under "bitmap" are ignored.
     */
    private val cropReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getParcelableExtra<Bitmap>("bitmap")?.let { viewModel.onPictureTaken(it) }
        }
    }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = SettingsViewModel(this)
        val binding = setDrawerLayoutContentView<ActivitySettingsBinding>(R.layout.activity_settings)
        binding.viewModel = viewModel
        addActivityResultListener(this)
        // Registered as not exported, so only broadcasts from within the app reach it.
        ContextCompat.registerReceiver(this, cropReceiver, IntentFilter(CropImageDialog.INTENT_DIALOG_CROP), ContextCompat.RECEIVER_NOT_EXPORTED)
        viewModel.onLoad()
        return binding
    }

    fun dispatchTakePictureIntent() {
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that handles the capture intent, nothing is started and no result
        // follows.
        if (takePicture.resolveActivity(packageManager) != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful capture with a Bitmap in the "data" extra opens the crop dialog; any
        // other result is dropped.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            (data?.extras?.get("data") as? Bitmap)?.let { showDialog(CropImageDialog.newInstance(it), "dg_crop") }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        unregisterReceiverSafely(cropReceiver)
        super.onDestroy()
    }
}
