/*
 * View accessors of layout os_activity_family_setting, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_family_setting

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_family_setting layout, each repeating the findViewById search on
 * every read, so a loop should keep the result in a local.
 */
val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

/**
 * re_family_name and re_family_sum are typed as RelativeLayout. If their tags in the layout change
 * class, these types must change too, or the read fails with a ClassCastException.
 */
val Activity.re_family_name: android.widget.RelativeLayout
    get() = findViewById(R.id.re_family_name)

val View.re_family_name: android.widget.RelativeLayout
    get() = findViewById(R.id.re_family_name)

val Activity.re_family_sum: android.widget.RelativeLayout
    get() = findViewById(R.id.re_family_sum)

val View.re_family_sum: android.widget.RelativeLayout
    get() = findViewById(R.id.re_family_sum)

val Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val View.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

/**
 * tv_family_name and tv_family_sum are TextViews with their own ids, separate from the two rows
 * above.
 */
val Activity.tv_family_name: android.widget.TextView
    get() = findViewById(R.id.tv_family_name)

val View.tv_family_name: android.widget.TextView
    get() = findViewById(R.id.tv_family_name)

val Activity.tv_family_sum: android.widget.TextView
    get() = findViewById(R.id.tv_family_sum)

val View.tv_family_sum: android.widget.TextView
    get() = findViewById(R.id.tv_family_sum)
