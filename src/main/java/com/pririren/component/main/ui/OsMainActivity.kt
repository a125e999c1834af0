/*
 * Main two-tab screen that swaps a home fragment and a smart fragment inside fl_container.
 * initData is called from the base onCreate. It registers with EventBus and builds one TabEntity
 * per os_tab title, using the icons at the same index. It then wires the tab bar to
 * TabSelectListener and shows the current tab. Taps go through selectTab to switchTab, which hides
 * every created fragment, then adds or shows the chosen one in a single transaction. EventBus
 * messages can close the screen or change a dot on the tab bar.
 */
package com.pririren.component.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.ui.fragment.HomeFragment2
import com.pririren.component.main.ui.fragment.SmartFragment
import com.pririren.component.main.utils.TabEntity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OsMainActivity : BaseActivity() {
    private val tabEntities = ArrayList<CustomTabEntity>()
    /**
     * Icons are indexed by tab position, so both arrays need at least as many entries as os_tab
     * has titles, or the loop in initData throws.
     */
    private val unselectedIcons = intArrayOf(
        R.mipmap.os_tab_ic_home_no_select,
        R.mipmap.os_tab_ic_smart_no_select
    )
    private val selectedIcons = intArrayOf(R.drawable.os_tab_ic_home_select, R.drawable.os_tab_ic_smart_select)
    /**
     * Starts at 0, so the home fragment is shown first; switchTab keeps this value and the tab bar
     * in step.
     */
    private var currentTab: Int = 0
    private lateinit var tabTitles: Array<String>
    private var homeFragment: HomeFragment2? = null
    private var smartFragment: SmartFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.os_activity_main
    }

    override fun initData() {
        // Registered before any fragment exists, so the subscriber is active from the start.
        EventBus.getDefault().register(this)
        tabTitles = resources.getStringArray(R.array.os_tab)
        val length = tabTitles.size
        for (i in 0 until length) {
            tabEntities.add(
                TabEntity(
                    tabTitles[i],
                    selectedIcons[i], unselectedIcons[i]
                )
            )

        }
        (getView(R.id.tab_layout) as CommonTabLayout).setTabData(tabEntities)
        (getView(R.id.tab_layout) as CommonTabLayout).setOnTabSelectListener(TabSelectListener(this))
        (getView(R.id.tab_layout) as CommonTabLayout).currentTab = currentTab
        switchTab(currentTab)
    }

    override fun initView() {}

    override fun handleIntent(intent: Intent) {}

    private fun switchTab(tab: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        hideFragments(transaction)
        // A position other than 0 or 1 matches no branch, so both fragments stay hidden.
        when (tab) {
            0 -> {
                // Each fragment is created and added once, tagged home or smart, and is only shown
                // after that, so it keeps its state across tab switches.
                if (homeFragment == null) {
                    homeFragment = HomeFragment2()
                    transaction.add(
                        R.id.fl_container,
                        homeFragment!!,
                        "home"
                    )
                } else {
                    transaction.show(homeFragment!!)
                }
            }
            1 -> {
                if (smartFragment == null) {
                    smartFragment = SmartFragment()
                    transaction.add(
                        R.id.fl_container,
                        smartFragment!!,
                        "smart"
                    )
                } else {
                    transaction.show(smartFragment!!)
                }
            }
        }
        currentTab = tab
        (getView(R.id.tab_layout) as CommonTabLayout).currentTab = currentTab
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // where commit would throw.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (smartFragment != null) {
            transaction.hide(smartFragment!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(messageEvent: MessageEvent2) {
        // Codes other than 10, 12 and 13 are ignored.
        when (messageEvent.send) {
            10 -> finish()
            12-> (getView(R.id.tab_layout) as CommonTabLayout).showDot(2)
            13-> (getView(R.id.tab_layout) as CommonTabLayout).hideMsg(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this)
        TuyaHomeSdk.onDestroy()
    }

    companion object {
        fun selectTab(activity: OsMainActivity, position: Int) {
            activity.switchTab(position)

        }

    }
    // include view cache
    private var viewCache2: HashMap<Int, View?>? = null

    /**
     * 根据ID 查找布局中的View，每个 View 只调用一次 findViewById, 以优化性能
     */
    override fun getView(id: Int): View? {
        // Works the same way as BaseActivity.getView, but keeps its entries in viewCache2.
        if (viewCache2 == null)
            viewCache2 = HashMap()
        var view = viewCache2!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache2!![id] = view
        }
        return view
    }
}
