/*
 * View accessors of layout os_activity_curtain_monitor, as the Kotlin Android Extensions plugin (Gradle only) generated them.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.os_activity_curtain_monitor

import android.app.Activity
import android.view.View
import com.pririren.component.R

/**
 * Typed lookups for the views of the os_activity_curtain_monitor layout: every read calls
 * findViewById with the matching R.id and casts the result to the declared type, and nothing is
 * cached. The Activity forms work only after setContentView has set this layout, and a tag of
 * another class in the layout makes the read fail with a ClassCastException.
 */
val Activity.animationView: com.pririren.component.main.lottie.LottieAnimationView
    get() = findViewById(R.id.animationView)

/**
 * The View form searches only this view's subtree, so it suits a root inflated from this layout
 * outside an Activity.
 */
val View.animationView: com.pririren.component.main.lottie.LottieAnimationView
    get() = findViewById(R.id.animationView)

val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_edit: android.widget.ImageView
    get() = findViewById(R.id.iv_edit)

val View.iv_edit: android.widget.ImageView
    get() = findViewById(R.id.iv_edit)

val Activity.open: android.widget.ImageView
    get() = findViewById(R.id.open)

val View.open: android.widget.ImageView
    get() = findViewById(R.id.open)

val Activity.turn: android.widget.ImageView
    get() = findViewById(R.id.turn)

val View.turn: android.widget.ImageView
    get() = findViewById(R.id.turn)

val Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

val View.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)
