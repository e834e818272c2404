/*
 * Wraps the Firebase token task in an Observable that emits one token and completes. The token is
 * written to the preferences before it is emitted, so a subscriber can read it back at once.
 */
package nl.lanbetec.toolbox.core

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import rx.Observable
import rx.lang.kotlin.observable

/**
 * Fetches the push token from Firebase and stores it under gcm_token. Any failure, Firebase not
 * being set up included, ends in SensingLibraryCallError("gcm_fail").
 */
class GcmRegisterCall(private val context: Context) {

    fun toObservable(): Observable<String> = observable<String> { subscriber ->
        try {
            // The catch covers a throw from getInstance or token itself; failures of the task come
            // through the failure listener.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    context.getSharedPreferences(Toolbox.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                        .putString(Toolbox.Storage.KEY_GCM_TOKEN, token).apply()
                    subscriber.onNext(token)
                    subscriber.onCompleted()
                }
                .addOnFailureListener { subscriber.onError(SensingLibraryCallError("gcm_fail", it)) }
        } catch (e: Exception) {
            subscriber.onError(SensingLibraryCallError("gcm_fail", e))
        }
    }.scheduleAsyncToMain()
}
