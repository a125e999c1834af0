/* Pages of fragments with their tab titles. */
package com.pririren.component.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Each page is the fragment at the same index. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
 * the shown page reaches RESUMED and the others stay STARTED.
 */
class FragmentTabAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A list of titles shorter than the fragments gives an empty tab label instead of an
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrElse(position) { "" }
}
