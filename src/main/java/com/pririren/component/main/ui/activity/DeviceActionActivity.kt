/*
 * Builds the tabbed central-control screen. initData fills two parallel lists, fragments and
 * titles, with an all-devices page first and then one page per room of the current home. It hands
 * both lists to a FragmentTabAdapter on the ViewPager, and the TabLayout linked to that pager
 * shows the titles. The back arrow only finishes the activity, and onDestroy undoes the
 * ActivityHelper registration made in initData.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pririren.component.R
import com.pririren.component.main.adapter.FragmentTabAdapter
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.ui.fragment.RoomFragmentFactory2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.home.sdk.TuyaHomeSdk
import kotlinx.android.synthetic.main.os_activity_device_action.*

//集控主页
class DeviceActionActivity : BaseActivity() {
    private val layoutId: Int = R.layout.os_activity_device_action
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun initView() {

    }

    // fragmentList and titleList stay index-aligned: entry i of each describes the same tab, so
    // every add to one is paired with an add to the other.
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var titleList: ArrayList<String>
    private lateinit var pageAdapter: FragmentTabAdapter

    //按房间id缓存房间页面
    private val fragmentCache = HashMap<Long, Fragment>()

    override fun initData() {
        ActivityHelper.reset()
        ActivityHelper.addActivity(this)

        tabs.setupWithViewPager(viewPage)

        fragmentList = ArrayList()
        titleList = ArrayList()

        //所有设备界面
        fragmentList.add(RoomFragmentFactory2.createFragment(1L))
        titleList.add("所有设备")
        //创建房间Fragment,缓存界面
        val homeInstance = TuyaHomeSdk.newHomeInstance(AppConstants.getHomeId())
        homeInstance.homeBean.rooms.forEach {
            // fragment stays null when a cached page is reused, so the cache write below only
            // happens for a page created in this pass.
            var fragment: Fragment? = null

            if (fragmentCache.containsKey(it.roomId)) {
                //已缓存房间页面
                fragmentCache[it.roomId]?.let {
                    fragmentList.add(it)
                }
            } else {
                //没有需要创建房间页面
                fragment = RoomFragmentFactory2.createFragment(it.roomId)
                fragmentList.add(fragment)
            }
            titleList.add(it.name)
            // Inside run, it still refers to the room, so the new page is stored under that room's
            // id.
            fragment?.run {
                //保存房间Id缓存页面
                fragmentCache[it.roomId] = fragment
            }
        }

        // The adapter reads the two lists built above, so both must be complete before this line.
        pageAdapter = FragmentTabAdapter(supportFragmentManager, fragmentList, titleList)
        viewPage.adapter = pageAdapter
        //最多保留100个离屏页面
        viewPage.offscreenPageLimit = 100

        iv_back.setOnClickListener(BackListener(this))
    }

    private class BackListener(private val activity: DeviceActionActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            activity.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.removeActivity(this)
    }
}
