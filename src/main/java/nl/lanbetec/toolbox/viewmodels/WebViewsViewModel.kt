/*
 * View model for one numbered web view that looks up the address of its page in the user
 * properties.
 */
package nl.lanbetec.toolbox.viewmodels

import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib

/**
 * Web view number index (from 1) of the drawer; the binding shows the page at url, the user
 * property client.webviews.<index>.url (the drawer labels it with client.webviews.<index>.label.<lang>).
 */
class WebViewsViewModel(activity: BaseViewModelActivity, val index: Int) : BaseViewModel<BaseViewModelActivity, ViewDataBinding>(activity) {

    /**
     * Read once at construction, so later property changes don't reach it; index 2 reads
     * client.webviews.2.url.
     */
    val url: String? = SensingLib.userProperties["client.webviews.$index.url"]
}
