/*
 * Drives the settings menu: onLoad builds the bound buttons and then fetches the user's avatar
 * from the server. amWaiting is set true before each request and cleared when the request
 * succeeds. A new photo from the activity comes in through onPictureTaken and is uploaded. Failed
 * requests go to onCommError with a retry code, and onRetryCommunication maps that code back to
 * loadAvatar or onPictureTaken.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.SettingsActivity
import nl.lanbetec.toolbox.core.SLOAuthImageRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.ListButtonModel
import nl.lanbetec.toolbox.databinding.ActivitySettingsBinding
import nl.lanbetec.toolbox.util.IdOrResource

class SettingsViewModel(activity: SettingsActivity) : BaseViewModel<SettingsActivity, ActivitySettingsBinding>(activity) {

    companion object {
        /**
         * Retry codes passed to onCommError and received again in onRetryCommunication, so each
         * must stay distinct.
         */
        val RETRY_LOAD_AVATAR = 60201
        val RETRY_SAVE_AVATAR = 60202
    }

    /**
     * Starts true, so the screen begins in its waiting state until the avatar request succeeds.
     */
    var amWaiting: Boolean by BindData(true)
    /**
     * The bitmap starts as null, paired with the bundled avatar drawable.
     */
    var avatar: IdOrResource by BindData(IdOrResource(R.drawable.img_avatar, null as Bitmap?))

    var btnProfile: ListButtonModel? by BindData(null)
    var btnInterests: ListButtonModel? by BindData(null)
    var btnPeriod: ListButtonModel? by BindData(null)
    var btnMessages: ListButtonModel? by BindData(null)
    var btnGroupCode: ListButtonModel? by BindData(null)
    var btnNotifications: ListButtonModel? by BindData(null)
    var btnUsername: ListButtonModel? by BindData(null)

    val messageSettingsEnabled: Boolean = true

    fun onLoad() {
        amWaiting = true

        // The label is the display name text, or an empty string when it is unset, rather than a
        // string resource.
        btnProfile = ListButtonModel(0, IdOrResource(-1, SensingLib.propertyMap.displayName ?: "")).also {
            it.listener = { openSettingPage(0) }
        }

        // Each button's id matches the page number it passes to openSettingPage: 2 for period, 3
        // for messages and 4 for group code.
        btnPeriod = ListButtonModel(2, IdOrResource(R.string.settings_preference_period, null)).also {
            it.listener = { openSettingPage(2) }
        }

        btnMessages = ListButtonModel(3, IdOrResource(R.string.settings_message_interests, null)).also {
            it.listener = { openSettingPage(3) }
        }

        btnGroupCode = ListButtonModel(4, IdOrResource(R.string.settings_group_code_title, null)).also {
            it.listener = { openSettingPage(4) }
        }

        // No listener is assigned to this button here, unlike the others.
        btnUsername = ListButtonModel(6, IdOrResource(-1, SensingLib.propertyMap.username ?: ""))

        loadAvatar()
    }

    fun loadAvatar() {
        amWaiting = true

        // On success the downloaded bitmap replaces the avatar and the waiting state ends; on
        // failure the error goes to onCommError with RETRY_LOAD_AVATAR.
        SLOAuthImageRequest.get(activity, "${BuildConfig.SERVER_URL}/api/identity/user/icon")
            .toObservable()
            .asLifecycleRequest().start { result ->
                result.success {
                    avatar = IdOrResource(R.drawable.img_avatar, it.bitmap)
                    amWaiting = false
                }

                result.failure { onCommError(it, RETRY_LOAD_AVATAR) }
            }
    }

    fun onEditAvatar() {
        asActivity { dispatchTakePictureIntent() }
    }

    fun onPictureTaken(picture: Bitmap) {
        amWaiting = true

        // The server's reply bitmap, not the local picture, becomes the shown avatar.
        SLOAuthImageRequest.post("${BuildConfig.SERVER_URL}/api/identity/user/icon/png", picture)
            .toObservable()
            .asLifecycleRequest().start { result ->
                result.success {
                    avatar = IdOrResource(R.drawable.img_avatar, it.bitmap)
                    amWaiting = false
                }

                result.failure {
                    amWaiting = false

                    // The picture is kept in the bundle under "picture" so that a retry can upload
                    // the same image again.
                    val bundle = Bundle()
                    bundle.putParcelable("picture", picture)

                    onCommError(it, RETRY_SAVE_AVATAR, bundle)
                }
            }
    }

    /**
     * The page number travels as the "page" extra to SettingActivity, and finish closes this
     * screen after that activity is started.
     */
    fun openSettingPage(page: Int) {
        asActivity {
            val intent = Intent(this, SettingActivity::class.java)
            intent.putExtra("page", page)
            startActivity(intent)

            finish()
        }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when (retryCode) {
            RETRY_LOAD_AVATAR -> {
                loadAvatar()
            }

            RETRY_SAVE_AVATAR -> {
                // Without a bundle or a stored picture there is nothing to resend, so the retry is
                // dropped.
                val picture = params?.getParcelable<Bitmap>("picture") ?: return

                onPictureTaken(picture)
            }
        }
    }
}
