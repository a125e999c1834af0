/*
 * View accessors of layout os_activity_gateway_reset, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_gateway_reset

import android.app.Activity
import android.view.View
import com.pririren.component.R

val Activity.btn: android.widget.Button
    get() = findViewById(R.id.btn)

val View.btn: android.widget.Button
    get() = findViewById(R.id.btn)

val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.tv_3: android.widget.TextView
    get() = findViewById(R.id.tv_3)

val View.tv_3: android.widget.TextView
    get() = findViewById(R.id.tv_3)
