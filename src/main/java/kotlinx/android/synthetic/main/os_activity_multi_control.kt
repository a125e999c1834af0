/*
 * View accessors of layout os_activity_multi_control, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_multi_control

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_multi_control layout: an add image, a RecyclerView, a Switch, two
 * TextViews and a ViewPager. Nothing is cached between reads.
 */
val Activity.iv_add: android.widget.ImageView
    get() = findViewById(R.id.iv_add)

val View.iv_add: android.widget.ImageView
    get() = findViewById(R.id.iv_add)

val Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val View.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

/**
 * sw is typed as android.widget.Switch, so the layout's element must be that class or a subclass,
 * otherwise reading it throws a ClassCastException.
 */
val Activity.sw: android.widget.Switch
    get() = findViewById(R.id.sw)

val View.sw: android.widget.Switch
    get() = findViewById(R.id.sw)

val Activity.tv_condition: android.widget.TextView
    get() = findViewById(R.id.tv_condition)

val View.tv_condition: android.widget.TextView
    get() = findViewById(R.id.tv_condition)

val Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

val View.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

/**
 * viewPage returns the same ViewPager instance on every read while this layout stays in place,
 * though it looks it up each time.
 */
val Activity.viewPage: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPage)

val View.viewPage: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPage)
