/*
 * Shows a bitmap in an oval crop view inside an alert dialog and, on OK, crops it asynchronously
 * and broadcasts the oval result. The bitmap arrives as a fragment argument and is loaded into the
 * view once the dialog shows. The crop callback sends the result out as an intent extra and then
 * closes the dialog.
 */
package nl.lanbetec.toolbox.dialogs

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import nl.lanbetec.toolbox.R

class CropImageDialog : DialogFragment(), CropImageView.OnCropImageCompleteListener {

    companion object {
        val INTENT_DIALOG_CROP = "nl.lanbetec.toolbox.intent.DIALOG_CROP"

        fun newInstance(imageToBeCropped: Bitmap): CropImageDialog {
            val args = Bundle().apply {
                putParcelable("imageToBeCropped", imageToBeCropped)
            }

            return CropImageDialog().apply { arguments = args }
        }
    }

    /**
     * Read lazily from the arguments that newInstance filled; it is null if the key is missing.
     */
    val imageToBeCropped by lazy { arguments?.getParcelable<Bitmap>("imageToBeCropped") }
    /**
     * Assigned during inflation in onCreateDialog, before the show listener and OK handler use it.
     */
    lateinit var cropImageView: CropImageView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext()).let { builder ->

        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.dialog_crop, null).also { v ->
            cropImageView = v.findViewById<View>(R.id.crop_view) as CropImageView
        }

        builder.setView(view)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }

        builder.create().apply {
            setOnShowListener {
                cropImageView.apply {
                    setCropShape(CropImageView.CropShape.OVAL)
                    setShowProgressBar(true)
                    setOnCropImageCompleteListener(this@CropImageDialog)
                    setImageBitmap(imageToBeCropped)
                }

                // Buttons exist only once the dialog is shown. Replacing the listener here keeps
                // the dialog open after OK until the crop finishes.
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    cropImageView.getCroppedImageAsync(128, 128)
                }
            }
        }
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        result?.bitmap?.let { bitmap ->
            val intent = Intent(INTENT_DIALOG_CROP).apply {
                putExtra("bitmap", CropImage.toOvalBitmap(bitmap))
            }

            requireContext().sendBroadcast(intent)

            // The crop result arrives asynchronously, possibly after state is saved, so dismissal
            // tolerates state loss. A null bitmap skips all of this and leaves the dialog open.
            dismissAllowingStateLoss()
        }
    }

}
