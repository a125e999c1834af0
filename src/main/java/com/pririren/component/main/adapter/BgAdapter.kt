/* The background pictures a scene can take. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Each item is itself the picture URL, and the row shows nothing but that picture in iv_bg.
 */
class BgAdapter(layoutId: Int, data: MutableList<String>) : BaseRecyclerAdapter<String, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: String, position: Int) {
        loadIcon(holder.getView(R.id.iv_bg), item)
    }

    private fun loadIcon(view: ImageView?, url: String?) {
        // Nothing is loaded for a null or empty URL or a row without iv_bg, and the view is left
        // untouched.
        if (view != null && !url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view)
    }
}
