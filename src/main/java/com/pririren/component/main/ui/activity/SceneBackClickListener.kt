/*
 * Closes the scene-picking activity on click.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class SceneBackClickListener(private val activity: SceneActionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
