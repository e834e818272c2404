/*
 * Makes a bound ViewPager adapter look endless. It reports a huge page count and maps every page
 * position back onto the real items with modulo. Every lookup, instantiate and destroy goes
 * through the same mapping.
 */
package nl.lanbetec.toolbox.util

import android.view.ViewGroup

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter

/**
 * Pager adapter that loops endlessly over its items by reporting a very
 * large page count and mapping each position back onto the real items.
 */
class LoopingBindableViewPagerAdapter<T> : BindingViewPagerAdapter<T>() {
    override fun getCount(): Int {
        val realCount = super.getCount()
        // An empty list reports zero pages, so the pager requests no positions to map.
        if (realCount == 0) {
            return 0
        }
        return Int.MAX_VALUE
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page counts as changed, so the pager rebuilds its pages after
        // notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getAdapterItem(position: Int): T {
        // With 3 items, position 7 maps to item 1.
        return super.getAdapterItem(position % super.getCount())
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position % super.getCount())
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val virtualPosition = position % super.getCount()
        return super.instantiateItem(container, virtualPosition)

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Skipping when the list is empty avoids a modulo by zero if the items are cleared before
        // old pages are destroyed.
        if (super.getCount() > 0) {
            val virtualPosition = position % super.getCount()
            super.destroyItem(container, virtualPosition, `object`)
        }
    }
}
