/*
 * View accessors of layout os_item_scene_config_head, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_item_scene_config_head

import android.app.Activity
import android.view.View
import com.pririren.component.R

val Activity.tv: android.widget.TextView
    get() = findViewById(R.id.tv)

val View.tv: android.widget.TextView
    get() = findViewById(R.id.tv)
