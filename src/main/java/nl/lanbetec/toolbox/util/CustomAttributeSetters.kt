/*
 * Data-binding adapter that loads a remote image URL into an ImageView with Picasso, either fitted
 * to the view or sized after layout, honouring center crop or center inside scale types and an
 * optional error drawable.
 */
package nl.lanbetec.toolbox.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

@BindingAdapter(
    "remoteSrc",
    "remoteErrorSrc",
    "remoteAdjustWidth",
    "remoteAdjustHeight",
    "fitView",
    requireAll = false
)
fun setImageViewRemoteSource(view: ImageView, url: String?, errorDrawable: Drawable?, adjustWidth: Boolean?, adjustHeight: Boolean?, fitView: Boolean?) {
    // A null or empty URL leaves the view untouched; with requireAll false, any unset attribute
    // arrives as null.
    if (url == null || url.isEmpty()) {
        return
    }

    if (fitView == true) {
        val creator = Picasso.get().load(url)
        when {
            view.scaleType == ImageView.ScaleType.CENTER_CROP -> {
                creator.centerCrop()
            }
            view.scaleType == ImageView.ScaleType.CENTER_INSIDE -> {
                creator.centerInside()
            }
        }

        if (errorDrawable != null) {
            creator.error(errorDrawable)
        }

        creator.fit().into(view)
    } else {
        view.onLayoutReady {
            // Zero lets Picasso derive that side from the aspect ratio; for example adjustHeight
            // on a 300 px wide view gives resize(300, 0).
            val width = if (adjustWidth == true) 0 else view.width
            val height = if (adjustHeight == true) 0 else view.height

            val creator = Picasso.get().load(url)

            // Picasso's crop modes need a target size, so they are applied only after resize; with
            // both sides zero the image loads unresized.
            if (width > 0 || height > 0) {
                creator.resize(width, height)

                when {
                    view.scaleType == ImageView.ScaleType.CENTER_CROP -> {
                        creator.centerCrop()
                    }
                    view.scaleType == ImageView.ScaleType.CENTER_INSIDE -> {
                        creator.centerInside()
                    }
                }
            }

            if (errorDrawable != null) {
                creator.error(errorDrawable)
            }

            creator.into(view)
        }
    }
}
