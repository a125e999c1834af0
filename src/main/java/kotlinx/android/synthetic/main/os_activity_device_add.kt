/*
 * View accessors of layout os_activity_device_add, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_device_add

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_device_add layout, each calling findViewById on every read rather
 * than keeping the view.
 */
val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

/**
 * rv_left and rv_right are two distinct RecyclerViews, each needing its own adapter, and a View
 * receiver finds them only if they lie inside that view.
 */
val Activity.rv_left: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_left)

val View.rv_left: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_left)

val Activity.rv_right: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_right)

val View.rv_right: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_right)

val Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

val View.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)
