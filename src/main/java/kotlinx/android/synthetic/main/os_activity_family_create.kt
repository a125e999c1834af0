/*
 * View accessors of layout os_activity_family_create, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_family_create

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_family_create layout: a RecyclerView and two TextViews, found by id
 * anew on each read. The Activity forms need this layout set as content first, and the View forms
 * search only below the given view.
 */
val Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val View.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycleView)

val Activity.tv_done: android.widget.TextView
    get() = findViewById(R.id.tv_done)

val View.tv_done: android.widget.TextView
    get() = findViewById(R.id.tv_done)

val Activity.tv_family_name: android.widget.TextView
    get() = findViewById(R.id.tv_family_name)

val View.tv_family_name: android.widget.TextView
    get() = findViewById(R.id.tv_family_name)
