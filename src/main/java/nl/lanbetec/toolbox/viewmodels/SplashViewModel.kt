/*
 * Splash-screen view model holding a waiting flag; onNext hands navigation to Toolbox.flow, and
 * returning false from onPrepareOptionsMenu keeps the options menu from showing.
 */
package nl.lanbetec.toolbox.viewmodels

import android.view.Menu

import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivitySplashBinding

class SplashViewModel(activity: BaseViewModelActivity)
  : BaseViewModel<BaseViewModelActivity, ActivitySplashBinding>(activity) {

  var amWaiting: Boolean by BindData(false)

  fun onNext() {
    asActivity { Toolbox.flow.splashToNext(it) }
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean = false
}
