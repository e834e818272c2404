/*
 * Provides data binding adapters that set images, tints, text colors, remote images, text
 * resources and progress values on views. A modality counts as highlighted when its enum name
 * appears in BuildConfig.HIGHLIGHTED_MODALITIES. Highlighted modalities get the purple color or
 * the given highlight color. Others get their default drawable, a fallback tint or their
 * remembered text colors. If the modality or trip is null, every modality adapter leaves the view
 * unchanged.
 */
package nl.lanbetec.toolbox.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

import com.mackhartley.roundedprogressbar.RoundedProgressBar
import com.squareup.picasso.Picasso

import java.util.WeakHashMap

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.data.TargetUnit
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.data.getProgressLabelString

@BindingAdapter("setHighlightedDrawable")
fun setHighlightedDrawable(view: ImageView, tripModel: TripModel?) {
    tripModel?.let {
        // The config array is converted to a list and compared by enum name.
        if (BuildConfig.HIGHLIGHTED_MODALITIES.toList().contains(it.modality.name)) {
            view.setImageDrawable(
                ModalityUtil.getModalityDrawableWithColor(
                    view.context,
                    it.modality,
                    R.color.purple
                )
            )
        } else {
            // A non-highlighted trip uses its own drawable resource, without any tint.
            view.setImageResource(it.modalityDrawable)
        }
    }
}

/**
 * With requireAll = false, the binding may set highlightBasedOnModality without tintFallback.
 */
@BindingAdapter("highlightBasedOnModality", "tintFallback", requireAll = false)
fun setHighlightedBasedOnModality(
    view: ImageView,
    modality: ModalityType?,
    tintFallback: Boolean = true
) {
    modality?.let {
        if (BuildConfig.HIGHLIGHTED_MODALITIES.toList().contains(it.name)) {
            // This tints the drawable already on the ImageView, so a drawable must be set before
            // this adapter runs.
            DrawableCompat.setTint(
                view.drawable,
                ResourcesCompat.getColor(
                    view.context.resources,
                    R.color.purple,
                    null
                )
            )
        } else if (tintFallback) {
            // The neutral tint is applied only when tintFallback is true; otherwise the drawable
            // keeps its current tint.
            val color = ResourcesCompat.getColor(view.context.resources, R.color.textAltColor, null)
            DrawableCompat.setTint(view.drawable, color)
        }
    }
}

/**
 * Weak keys let a TextView be garbage collected while it is still in the map; each view maps to
 * the colors it had before its first highlight.
 */
private val defaultTextColors = WeakHashMap<TextView, ColorStateList>()

@BindingAdapter("highlightBasedOnModality", "highlightColor")
fun setHighlightedBasedOnModality(view: TextView, modality: ModalityType?, @ColorInt highlight: Int) {
    modality?.let {
        if (BuildConfig.HIGHLIGHTED_MODALITIES.toList().contains(it.name)) {
            // getOrPut stores colors only on the first highlight, so a later highlight can't
            // overwrite the original colors with the highlight color.
            defaultTextColors.getOrPut(view) { view.textColors }
            view.setTextColor(highlight)
        } else {
            // Non-highlighted text gets back the colors it had before it was first highlighted.
            defaultTextColors[view]?.let { view.setTextColor(it) }
        }
    }
}

@BindingAdapter("profileIcon", "fallbackIcon", requireAll = false)
fun loadUrl(view: ImageView, url: String?, fallbackIcon: Drawable?) {
    // A null or empty url shows the fallback icon directly; the fallback may itself be null, which
    // clears the image.
    if (url?.isNotEmpty() == true) {
        // The url is a relative path, joined to SERVER_URL with a slash.
        val requestCreator = Picasso.get()
            .load("${BuildConfig.SERVER_URL}/$url")

        if (fallbackIcon != null) {
            // The fallback is used as the error image only when one is given.
            requestCreator.error(fallbackIcon)
        }

        // fit() scales the image to the view's size, so Picasso waits until the view has been
        // measured.
        requestCreator.fit()
            .into(view)
    } else {
        view.setImageDrawable(fallbackIcon)
    }
}

@BindingAdapter("android:textRes")
fun setTextRes(textView: TextView, @StringRes text: Int) {
    // 0 is never a valid resource id, so the existing text is kept in that case.
    if (text != 0) {
        textView.setText(text)
    }
}

@BindingAdapter("setProgress", "forUnit")
fun setProgressWithLabel(textView: TextView, progress: Double, unit: TargetUnit?) {
    // A null unit clears the text instead of formatting a label.
    textView.text = unit?.let {
        it.getProgressLabelString(progress, textView.context)
    } ?: ""
}

/**
 * The progress value is a percentage and is shown without animation.
 */
@BindingAdapter("rpbProgress")
fun setProgress(view: RoundedProgressBar, progress: Int) {
    // 2nd parameter indicates whether to animate progress change
    view.setProgressPercentage(progress, false)
}
