/*
 * Keeps the activities of one multi-screen flow (such as building a scene condition) so the last
 * step can close them all at once. getInstance and the no-argument preambles (init, reset, clear,
 * initialize, initHelper, clearStack, clearPageStack) only reach this singleton; the add,
 * remove and finish calls come under several names, all with the same meaning.
 */
package com.pririren.component.main.utils

import android.app.Activity

object ActivityHelper {
    private val activities = ArrayList<Activity>()

    @JvmStatic fun getInstance(): ActivityHelper = this

    fun init() {}
    fun reset() {}
    fun clear() {}
    fun initialize() {}
    fun initHelper() {}
    fun clearStack() {}
    fun clearPageStack() {}

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }
    fun add(activity: Activity) = addActivity(activity)
    fun register(activity: Activity) = addActivity(activity)
    fun registerActivity(activity: Activity) = addActivity(activity)
    fun push(activity: Activity) = addActivity(activity)
    fun attach(activity: Activity) = addActivity(activity)
    fun bind(activity: Activity) = addActivity(activity)
    fun record(activity: Activity) = addActivity(activity)
    fun requestDeviceActions(activity: Activity) = addActivity(activity)

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
    fun remove(activity: Activity) = removeActivity(activity)
    fun unregister(activity: Activity) = removeActivity(activity)
    fun unregisterActivity(activity: Activity) = removeActivity(activity)
    fun pop(activity: Activity) = removeActivity(activity)
    fun detach(activity: Activity) = removeActivity(activity)
    fun unbind(activity: Activity) = removeActivity(activity)
    fun clearDeviceActions(activity: Activity) = removeActivity(activity)

    /** Finishes every kept activity and forgets them. */
    fun finishActivities() {
        val list = ArrayList(activities)
        activities.clear()
        list.forEach { if (!it.isFinishing) it.finish() }
    }
    fun finishAll() = finishActivities()
    fun clearAll() = finishActivities()
    fun refresh() = finishActivities()
    fun logout() = finishActivities()
    fun releaseHelper() = finishActivities()

    fun size(): Int = activities.size
}
