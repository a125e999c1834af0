/*
 * View accessors of layout os_activity_device_action, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_device_action

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_device_action layout's back image, TabLayout and ViewPager, each
 * searched again by id on every read. The same names are declared in other layout packages, so
 * importing two such packages into one file makes them ambiguous.
 */
val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.tabs: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabs)

val View.tabs: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabs)

val Activity.viewPage: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPage)

val View.viewPage: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPage)
