/*
 * View accessors of layout os_activity_gateway_net_in, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_gateway_net_in

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Lookups for the os_activity_gateway_net_in layout, including a CirclePercentView from the
 * component's utils package. Every read searches the hierarchy again and casts the result to the
 * declared type.
 */
val Activity.circle: com.pririren.component.main.utils.CirclePercentView
    get() = findViewById(R.id.circle)

val View.circle: com.pririren.component.main.utils.CirclePercentView
    get() = findViewById(R.id.circle)

/**
 * iv_1 to iv_3 and tv_step_1 to tv_step_3 are distinct ids with no shared array, so code that
 * updates them as a series has to name each accessor in turn.
 */
val Activity.iv_1: android.widget.ImageView
    get() = findViewById(R.id.iv_1)

val View.iv_1: android.widget.ImageView
    get() = findViewById(R.id.iv_1)

val Activity.iv_2: android.widget.ImageView
    get() = findViewById(R.id.iv_2)

val View.iv_2: android.widget.ImageView
    get() = findViewById(R.id.iv_2)

val Activity.iv_3: android.widget.ImageView
    get() = findViewById(R.id.iv_3)

val View.iv_3: android.widget.ImageView
    get() = findViewById(R.id.iv_3)

/**
 * iv_back also exists in other layout packages, so where two of them are visible, import only this
 * package's one.
 */
val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.tv_step_1: android.widget.TextView
    get() = findViewById(R.id.tv_step_1)

val View.tv_step_1: android.widget.TextView
    get() = findViewById(R.id.tv_step_1)

val Activity.tv_step_2: android.widget.TextView
    get() = findViewById(R.id.tv_step_2)

val View.tv_step_2: android.widget.TextView
    get() = findViewById(R.id.tv_step_2)

val Activity.tv_step_3: android.widget.TextView
    get() = findViewById(R.id.tv_step_3)

val View.tv_step_3: android.widget.TextView
    get() = findViewById(R.id.tv_step_3)
