/*
 * WebView client that never lets the WebView navigate itself: every link request returns true.
 * Links with an allowed scheme are handed to another app through an ACTION_VIEW intent, and all
 * others are dropped. Both overloads share handleUri: the string one serves older platform
 * versions, the request one API 24 and up.
 */
package nl.lanbetec.toolbox

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ClickableLinkWebViewClient() : WebViewClient() {

    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val uri: Uri = Uri.parse(url)
            return handleUri(view, uri)
        }
        return true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri: Uri? = request?.url
        if (uri != null) {
            return handleUri(view, uri)
        }
        return true
    }

    private fun handleUri(view: WebView?, uri: Uri): Boolean {
        // A relative link with no scheme is consumed without any action.
        val scheme = uri.scheme ?: return true

        when (scheme) {
            "http", "https", "smartintwente", "mailto", "tel" -> {
                // You can also include other authorised protocols here
            }
            else -> {
                /*
                 * not a http(s), smartintwente, mailto or tel scheme, ignore
                 */
                return true
            }
        }
        val openIntent = Intent(Intent.ACTION_VIEW, uri)
        // Nothing opens if the view or its context is null.
        try {
            view?.context?.startActivity(openIntent)
        } catch (e: ActivityNotFoundException) {
            // no app can handle this link, ignore
        }
        return true
    }
}
