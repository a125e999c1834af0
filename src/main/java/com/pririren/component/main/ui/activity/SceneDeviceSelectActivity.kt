/*
 * Builds a tabbed device picker from the home in Const.HOME_ID. The first page is an "all devices"
 * list, and after it comes one DeviceListFragments page per room, all shown through
 * FragmentTabAdapter in a ViewPager bound to the TabLayout. initData fills two parallel lists,
 * fragments and tab titles, so index i of one always goes with index i of the other. The activity
 * is added to ActivityHelper on setup and removed in onDestroy, and the back arrow just finishes
 * it.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririren.component.R
import com.pririren.component.main.adapter.FragmentTabAdapter
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.ui.fragment.DeviceListFragments
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.Const
import com.tuya.smart.home.sdk.TuyaHomeSdk

class SceneDeviceSelectActivity : BaseActivity() {
    private var fragmentList: ArrayList<Fragment>? = null
    private var titleList: ArrayList<String>? = null
    private lateinit var pageAdapter: FragmentTabAdapter
    /**
     * Keyed by room id. If the rooms list repeats a room id, the later entry reuses the fragment
     * stored here instead of creating a second one.
     */
    private val fragmentCache: HashMap<Long, Fragment> = HashMap()

    override fun getLayoutId(): Int = R.layout.os_activity_scene_device_select

    override fun initData() {
        ActivityHelper.initialize()
        ActivityHelper.addActivity(this)

        // The pager has no adapter yet at this point. Tab titles come from the adapter's page
        // titles once it is assigned below.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewPage))

        fragmentList = ArrayList()
        titleList = ArrayList()


        fragmentList!!.add(DeviceListFragments.create(1))
        titleList!!.add("所有设备")

        val mHomeManager = TuyaHomeSdk.newHomeInstance(Const.HOME_ID)


        val homeBean = mHomeManager.homeBean
        // homeBean!! throws if no home data is available for Const.HOME_ID. Each room appends one
        // title, and its fragment either comes from fragmentCache or is created with the room id.
        // Rooms keep homeBean order after the all-devices page at index 0.
        for (room in homeBean!!.rooms) {
            var fragment: Fragment? = null
            val roomId = room.roomId
            if (fragmentCache.containsKey(roomId)) {
                val f = fragmentCache[roomId]
                if (f != null) {
                    fragmentList!!.add(f)
                }
            } else {
                fragment = DeviceListFragments.create(roomId)
                fragmentList!!.add(fragment)
            }
            titleList!!.add(room.name)

            if (fragment != null) {
                fragmentCache[roomId] = fragment
            }
        }


        pageAdapter = FragmentTabAdapter(supportFragmentManager, fragmentList!!, titleList!!)
            findViewById<ViewPager>(R.id.viewPage).adapter = pageAdapter
            // A limit of 100 keeps up to 100 pages on either side of the current one alive. Room
            // fragments are therefore not destroyed and recreated as the user moves between tabs.
            findViewById<ViewPager>(R.id.viewPage).setOffscreenPageLimit(100)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this@SceneDeviceSelectActivity))

    }

    private class BackClickListener(private val activity: SceneDeviceSelectActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.initialize()
        ActivityHelper.removeActivity(this)
    }

    override fun initView() {

    }

    override fun handleIntent(intent: Intent) {

    }

}
