package com.pririren.component.main.utils

/** The home the scene and multi-control pickers work on: the current home. */
object Const {
    val HOME_ID: Long
        get() = AppConstants.getHomeId()
}
