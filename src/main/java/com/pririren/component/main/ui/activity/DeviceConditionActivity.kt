/*
 * Shows a tabbed pager of device lists for the current home: a first "所有设备" tab built with
 * RoomFragmentFactory.create(1L), then one tab per room of the home. initData does all the setup,
 * building parallel fragment and title lists where index i of each describes the same tab, then
 * handing both to FragmentTabAdapter. The activity is passed to ActivityHelper.register in
 * initData and to ActivityHelper.unregister in onDestroy. getView memoizes findViewById lookups.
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
import com.pririren.component.main.ui.fragment.RoomFragmentFactory
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.home.sdk.TuyaHomeSdk

class DeviceConditionActivity : BaseActivity() {
    /**
     * Maps a room id to its fragment, so a room id already present reuses the stored fragment
     * instead of creating a new one.
     */
    private val fragmentCache = HashMap<Long, Fragment>()
    private val layoutId: Int = R.layout.os_activity_scene_device_select
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var titleList: ArrayList<String>
    private lateinit var pageAdapter: FragmentTabAdapter;
    // Views already looked up, keyed by id
    private var viewCache: HashMap<Int, View>? = null

    override fun getLayoutId(): Int {
        return layoutId;
    }

    override fun initData() {
        ActivityHelper.init()
        ActivityHelper.register(this)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        val viewPager = findViewById<ViewPager>(R.id.viewPage)
        // The TabLayout is linked to the pager before it has an adapter, so the tabs take their
        // labels from the adapter's page titles once the adapter is set below.
        tabs.setupWithViewPager(viewPager)
        fragmentList = ArrayList<Fragment>()
        titleList = ArrayList<String>()
        val allRoomFragment = RoomFragmentFactory.create(1L);
        fragmentList.add(allRoomFragment);
        titleList.add("所有设备");
        val homeInstance = TuyaHomeSdk.newHomeInstance(AppConstants.getHomeId())
        // Each room appends one fragment and one title in the same order, keeping both lists
        // aligned. For example, rooms A and B give the tabs [所有设备, A, B].
        homeInstance.homeBean.rooms.forEach { bean ->
            var selectedFragment: Fragment? = null
            val roomId = bean.roomId
            //先找缓存
            if (fragmentCache.containsKey(roomId)) {
                val fragment = fragmentCache.get(roomId);
                fragment?.let {
                    fragmentList.add(fragment)
                }
            } else {
                //缓存中没找到，就创建fragment
                val roomFragment = RoomFragmentFactory.create(bean.roomId);
                selectedFragment = roomFragment;
                fragmentList.add(selectedFragment)
            }
            titleList.add(bean.name)
            //把创建的fragment添加到缓存
            if (null != selectedFragment) {
                fragmentCache.put(roomId, selectedFragment);
            }
        }

        pageAdapter = FragmentTabAdapter(
            supportFragmentManager, fragmentList,
            titleList)
        findViewById<ViewPager>(R.id.viewPage).adapter = pageAdapter

        // Keeps up to 100 pages on each side of the current one alive, so swiping between rooms
        // does not destroy and rebuild their fragments.
        findViewById<ViewPager>(R.id.viewPage).offscreenPageLimit = 100;
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this));

    }

    class BackClickListener(private val activity: DeviceConditionActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.init()
        ActivityHelper.unregister(this)
    }

    override fun getView(id: Int): View {
        // The cache map is created lazily on the first call.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            // A later call with the same id returns the stored view without another lookup.
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
    }
}
