/*
 * Builds a seven-page intro pager whose last page can link to an FAQ URL. A user who is not logged
 * in can then mark the intro as done from the menu and continue the boot flow. onDataBind fills
 * the view model's page list before binding. The page indicator stays attached to the pager for
 * the activity's whole life, while the activity listens only between onResume and onPause.
 * Selecting the last page sets didSelectLast and rebuilds the menu so the next item gets a new
 * title; when logged in, every menu callback defers to the base class.
 */
package nl.lanbetec.toolbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityIntroBinding
import nl.lanbetec.toolbox.viewmodels.IntroPageAction
import nl.lanbetec.toolbox.viewmodels.IntroPageViewModel
import nl.lanbetec.toolbox.viewmodels.IntroViewModel

class IntroActivity : AppBaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var mBinding: ActivityIntroBinding

    private val vm: IntroViewModel = IntroViewModel()

    /**
     * Set once the last page is selected and never reset, so the next item keeps its new title
     * even if the user swipes back.
     */
    private var didSelectLast = false

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // showHome reflects the login state at bind time only.
        vm.showHome.set(SensingLib.amLoggedIn)
        vm.pages.apply {
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p1, R.string.intro_p1_title, R.string.intro_p1_message))
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p2, R.string.intro_p2_title, R.string.intro_p2_message))
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p3, R.string.intro_p3_title, R.string.intro_p3_message))
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p4, R.string.intro_p4_title, R.string.intro_p4_message))
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p5, R.string.intro_p5_title, R.string.intro_p5_message))
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p6, R.string.intro_p6_title, R.string.intro_p6_message))

            // hide FAQ screen option if no FAQ url is available
            val faqUrl = getString(R.string.menu_nav_faq_url)
            // A blank FAQ url gives a null action, so page seven shows no button; otherwise
            // tapping it opens the url through ACTION_VIEW.
            val action = if (faqUrl.isNotBlank()) IntroPageAction(R.string.intro_p7_action) { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl))) } else null
            add(IntroPageViewModel(this@IntroActivity, R.drawable.img_intro_p7, R.string.intro_p7_title, R.string.intro_p7_message, action))
        }

        // Logged-in users get the drawer layout and others the plain bound layout; both use
        // activity_intro.
        mBinding = (if (SensingLib.amLoggedIn) setDrawerLayoutContentView<ActivityIntroBinding>(R.layout.activity_intro) else setBoundContentView<ActivityIntroBinding>(R.layout.activity_intro)) as ActivityIntroBinding

        mBinding.viewModel = vm

        // Added once here and never removed, unlike the activity's own listener below.
        mBinding.viewPager.addOnPageChangeListener(mBinding.pageIndicatorView)

        return mBinding
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is registered once per resume and
        // page selections are ignored while paused.
        mBinding.viewPager.addOnPageChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding.viewPager.removeOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With seven pages, only position 6 counts as last; invalidateOptionsMenu leads to
        // onPrepareOptionsMenu, which applies the new title.
        if (position == vm.pages.size - 1) {
            didSelectLast = true
            invalidateOptionsMenu()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (SensingLib.amLoggedIn) super.onCreateOptionsMenu(menu) else {
            menuInflater.inflate(R.menu.menu_intro, menu)
            true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return if (SensingLib.amLoggedIn) super.onPrepareOptionsMenu(menu) else {
            // Expects action_next to be present in menu_intro, which onCreateOptionsMenu inflates
            // only for users who are not logged in.
            if (didSelectLast) menu.findItem(R.id.action_next).setTitle(R.string.intro_next)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (SensingLib.amLoggedIn) super.onOptionsItemSelected(item) else if (item.itemId == R.id.action_next) {
            // Stores didIntroScreen before handing control to the boot flow.
            Toolbox.preferences.edit().putBoolean("didIntroScreen", true).apply()
            Toolbox.flow.bootToNext(this)
            true
        } else false
    }
}
