/*
 * Supplies the three pages of a ViewPager2, one fragment class for each position from 0 to 2.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnevio.voicetyping.voicetexttranslator.ui.onboardings.FeaturedFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.onboardings.FeaturedFragment3
import unnamed.FeaturedFragment2

class FeaturedAdapter(private val fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Each request creates a new page instance, as FragmentStateAdapter requires.
     */
    private val fragment1 get() = FeaturedFragment()
    private val fragment2 get() = FeaturedFragment2()
    private val fragment3 get() = FeaturedFragment3()

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Only positions 0 to 2 are asked for, since getItemCount returns 3; any other position falls
     * back to the first page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> fragment1
            1 -> fragment2
            2 -> fragment3
            else -> fragment1
        }
    }
}
