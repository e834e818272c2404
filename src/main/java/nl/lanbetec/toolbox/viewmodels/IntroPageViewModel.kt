/*
 * Builds the observable image, title and message for one intro page from resource ids, once at
 * construction, and carries the optional action through unchanged. The image is decoded into a
 * bitmap and wrapped in CircleDrawable. The message keeps both its resource id and its resolved
 * string.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.gfx.CircleDrawable

class IntroPageViewModel(
    ctx: Context,
    imageResId: Int,
    titleResId: Int,
    messageResId: Int,
    val action: IntroPageAction? = null
) : BaseObservable() {

    val image = ObservableField<Drawable>()
    val title = ObservableField<String>()
    val message = ObservableField<IdOrResource>()

    init {
        val bmp = BitmapFactory.decodeResource(ctx.resources, imageResId)
        image.set(CircleDrawable(bmp))
        title.set(ctx.getString(titleResId))
        message.set(IdOrResource(messageResId, ctx.getString(messageResId)))
    }

}
