/*
 * View accessors of layout os_layout_gate_way, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_layout_gate_way

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_layout_gate_way layout, each searching by id on every read and casting to the
 * declared class.
 */
val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_edit: android.widget.ImageView
    get() = findViewById(R.id.iv_edit)

val View.iv_edit: android.widget.ImageView
    get() = findViewById(R.id.iv_edit)

/**
 * re_add is typed as RelativeLayout. The View form suits this layout when it is included or
 * inflated under another view, since it searches only that view's subtree.
 */
val Activity.re_add: android.widget.RelativeLayout
    get() = findViewById(R.id.re_add)

val View.re_add: android.widget.RelativeLayout
    get() = findViewById(R.id.re_add)

val Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val View.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

val View.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)
