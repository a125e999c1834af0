/* The channel cards of the multi-control screen, one picture each. */
package com.pririren.component.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * The pages are the given ImageViews themselves, one per card, held for the adapter's whole life.
 */
class CardPagerAdapter(private val context: Context, private val cards: List<ImageView>, private val proId: String) : PagerAdapter() {
    override fun getCount(): Int = cards.size

    /**
     * instantiateItem returns the card view as the page object, so an identity check pairs a page
     * with its view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = cards[position]
        (card.parent as? ViewGroup)?.removeView(card)
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view leaves the container; it stays in cards and can be added again.
        container.removeView(obj as View)
    }
}
