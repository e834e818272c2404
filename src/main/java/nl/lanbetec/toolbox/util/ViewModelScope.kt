package nl.lanbetec.toolbox.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import nl.lanbetec.toolbox.viewmodels.ViewModel

/**
 * Coroutines of a view model: they run on the main thread and are cancelled when its activity is
 * destroyed (or at once when the activity is already gone).
 */
val ViewModel<*>.viewModelScope: CoroutineScope
    get() = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope().also { it.cancel() }
