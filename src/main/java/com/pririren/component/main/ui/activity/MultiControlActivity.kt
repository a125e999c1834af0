/*
 * Shows and edits the multi-control link for one data point of the device passed in the intent.
 * initData reads devId and proId, picks a starting dpId and builds one pager card per channel.
 * Selecting a card recomputes dpId and calls loadLinkInfo, which queries the SDK and refills
 * groupDetails with this device's entries first. Adding a device (through an EventBus GroupDetail
 * event), removing a row by long press, renaming and the enable switch each send a
 * MultiControlBean built from groupDetails and multiControlId, and most successful saves reload
 * the list. loadLinkInfo relies on devId, groupDetails and deviceAdapter, which initData sets, so
 * initData must run before initView.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pririren.component.R
import com.pririren.component.main.adapter.CardPagerAdapter
import com.pririren.component.main.adapter.MultiDeviceAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.GroupDetail
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.CardPageTransformer
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.device.bean.MultiControlBean
import com.tuya.smart.android.device.bean.MultiControlLinkBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import kotlinx.android.synthetic.main.os_activity_multi_control.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiControlActivity : BaseActivity(){

    /**
     * Device whose link is shown. It is set from the "devId" intent extra, and loadLinkInfo sorts
     * rows that match it to the front.
     */
    private var devId:String = ""
    private var proId: String = ""
    /**
     * Data point id, kept as a string, that is queried and edited. The default "19" stays in place
     * when proId matches none of the cases below. Page changes overwrite it.
     */
    private var dpId = "19"

    /**
     * Backing list shared with deviceAdapter. It is always mutated in place, never replaced, so
     * the adapter keeps seeing it after notifyDataSetChanged. After a load, index 0 holds this
     * device's own entry.
     */
    private lateinit var  groupDetails:ArrayList<MultiControlLinkBean.MultiGroupBean.GroupDetailBean>

    /**
     * Id of the current group. 0 means the current dp has no group: the switch then ignores
     * toggles and event() leaves the bean id unset. It is set from the first group entry on each
     * load.
     */
    private var multiControlId = 0

    private lateinit var groupNameView: TextView
    private lateinit var  pagerAdapter:CardPagerAdapter
    private lateinit var  deviceAdapter:MultiDeviceAdapter

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        groupNameView = findViewById(R.id.tv_condition)
        // Registers so event() receives GroupDetail posts. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        // The cast throws if the extra is missing, so the launching screen must supply both devId
        // and proId.
        devId = intent.getStringExtra("devId") as String
        proId = intent.getStringExtra("proId") as String
        // Starting dp per product: "5sklrgfa" starts at 19 and the other listed ids start at 1.
        // Any unlisted proId keeps the default "19".
        when (proId) {
            "t6zimmom" -> {
                dpId = "1"
            }
            "7e9ib8jm" -> {
                dpId = "1"
            }
            "yv0n2fml" -> {
                dpId = "1"
            }
            "li7ygncp" -> {
                dpId = "1"
            }
            "p0wownqu" -> {
                dpId = "1"
            }
            "uudmyme5" -> {
                dpId = "1"
            }
            "wvh9jccy" -> {
                dpId = "1"
            }
            "jkarfdp8" -> {
                dpId = "1"
            }
            "5sklrgfa" -> {
                dpId = "19"
            }
            "llkot3c5" -> {
                dpId = "1"
            }
        }

        // One placeholder ImageView per card. The count per product sets the number of pages, so
        // page position maps to a channel. An unlisted proId gives an empty list and no pages.
        var imgList = ArrayList<ImageView>()
        when (proId) {
            "t6zimmom" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "7e9ib8jm" -> {
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "yv0n2fml" -> {
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "jkarfdp8" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "li7ygncp" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "p0wownqu" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "uudmyme5" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "5sklrgfa" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "llkot3c5" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))
            }
            "wvh9jccy" -> {
                imgList.add(ImageView(this@MultiControlActivity))
                imgList.add(ImageView(this@MultiControlActivity))

            }
        }
        pagerAdapter = CardPagerAdapter(this@MultiControlActivity, imgList, proId)
        viewPage.adapter = pagerAdapter
        // The negative margin makes neighbouring cards overlap. Setting the offscreen limit to the
        // list size keeps every card's page alive at once.
        viewPage.pageMargin = -300
        viewPage.offscreenPageLimit = imgList.size

        viewPage.setPageTransformer(true, CardPageTransformer())
        viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Maps the page position to a dp id: position + 1 for most products and position + 19
            // for "5sklrgfa". Position 2 therefore gives "3", or "21" for "5sklrgfa". An unlisted
            // proId leaves dpId unchanged but still reloads.
            override fun onPageSelected(position: Int) {
                when (proId) {
                    "t6zimmom" -> {
                        dpId = (position + 1).toString()
                    }
                    "7e9ib8jm" -> {
                        dpId = (position + 1).toString()
                    }
                    "yv0n2fml" -> {
                        dpId = (position + 1).toString()
                    }
                    "jkarfdp8" -> {
                        dpId = (position + 1).toString()
                    }
                    "li7ygncp" -> {
                        dpId = (position + 1).toString()
                    }
                    "p0wownqu" -> {
                        dpId = (position + 1).toString()
                    }
                    "uudmyme5" -> {
                        dpId = (position + 1).toString()
                    }
                    "5sklrgfa" -> {
                        dpId = (position + 19).toString()
                    }
                    "llkot3c5" -> {
                        dpId = (position + 1).toString()
                    }
                    "wvh9jccy" -> {
                        dpId = (position + 1).toString()
                    }
                }

                loadLinkInfo(dpId)
            }
        })

        // Created here, before the adapter binds it. Any loadLinkInfo call that happens before
        // this line would hit the uninitialised lateinit.
        groupDetails = ArrayList()
        recycleView.layoutManager = LinearLayoutManager(this)
        deviceAdapter =
            MultiDeviceAdapter(R.layout.os_item_multi_device, groupDetails)
        recycleView.adapter = deviceAdapter

        // Collects the devIds currently in groupDetails and passes them, under the key "devIds",
        // to the device selection screen.
        iv_add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val b = Bundle()
                val list = ArrayList<String>()
                groupDetails.forEach {
                    list.add(it.devId)
                }
                b.putStringArrayList("devIds", list)
                launchActivity(MultiControlDeviceSelectActivity::class.java, b)
            }

        })

        // The toggle reaches the SDK only when a group id is known. Assigning sw.isChecked in
        // loadLinkInfo changes the state, so it also reaches this listener.
        sw.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (multiControlId != 0) {
                    if (isChecked) {
                        enableMultiControl(multiControlId.toLong())
                    } else {
                        disableMultiControl(multiControlId.toLong())
                    }
                }
            }
        })

        groupNameView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //修改多控组名称
                val groupName = groupNameView.text.toString()
                // The dialog is prefilled with the label's current text, title and confirm string.
                InputDialog.show(
                    this@MultiControlActivity,
                    "编辑多控组名称",
                    groupName,
                    getString(R.string.os_sure),
                    object : InputDialog.InputCallback {
                        override fun onConfirm(name: String) {
                            // An empty name shows a toast, and the callback returns without saving
                            // or changing the label.
                            if (name.isEmpty()) {
                                ToastUtils3.show("不能为空")
                                return
                            }
                            // The index passed is dpId minus the product's base, which is the page
                            // position. dpId "3" gives 2, and for "5sklrgfa" dpId "21" gives 2.
                            // saveGroupNameAt sends every row of groupDetails. An unlisted proId
                            // saves nothing, though the label below still changes.
                            when (proId) {
                                "t6zimmom" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "7e9ib8jm" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "yv0n2fml" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "jkarfdp8" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "li7ygncp" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "p0wownqu" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "uudmyme5" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "5sklrgfa" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 19
                                )
                                "llkot3c5" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )
                                "wvh9jccy" -> saveGroupNameAt(
                                    name,
                                    dpId.toInt() - 1
                                )



                            }
                            // The label is updated locally right away, without waiting for the
                            // save result.
                            groupNameView.text = "多控 : $name"
                        }
                    })
            }
        })


        deviceAdapter.setItemLongClickListener(object: BaseRecyclerAdapter.ItemLongClickListener{
            override fun onItemLongClick(
                adapter: BaseRecyclerAdapter<Any,BaseViewHolder2>,
                position: Int
            ): Boolean {
                // After a load, row 0 is this device itself, so it cannot be removed. Returning
                // false leaves the long press unconsumed.
                if (position == 0) {
                    return false
                }
                // The name is captured when the dialog opens and reused in whichever save branch
                // runs.
                val groupName = groupNameView.text.toString()
                val builder = AlertDialog.Builder(this@MultiControlActivity)
                builder.setTitle("提示")
                builder.setMessage("确定要移除吗？")
                builder.setPositiveButton("确定",object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The row is removed locally first, and the list is rebuilt from the
                        // server by loadLinkInfo after the save, whether it succeeds or fails.
                        // The adapter is not notified here.
                        groupDetails.removeAt(position)
                        // When only one device remains, the group is saved with an empty detail
                        // list rather than as a one-member group, keeping the same id.
                        if (groupDetails.size == 1) {
                            val b = MultiControlBean()
                            val list = ArrayList<MultiControlBean.GroupDetailBean>()
                            b.groupDetail = list
                            b.groupType = 1
                            b.groupName = groupName
                            b.id = multiControlId.toLong()
                            TuyaHomeSdk.getDeviceMultiControlInstance().saveDeviceMultiControl(
                                AppConstants.getHomeId(),
                                b,
                                object : ITuyaResultCallback<MultiControlBean> {
                                    override fun onSuccess(result: MultiControlBean) {
                                        loadLinkInfo(dpId)
                                    }

                                    override fun onError(
                                        errorCode: String?,
                                        errorMessage: String
                                    ) {
                                        ToastUtils2.show(this@MultiControlActivity,errorMessage)
                                        loadLinkInfo(dpId)
                                    }
                                })
                            return
                        }
                        // Otherwise every remaining member is sent, each forced enabled, with the
                        // existing id so the same group is overwritten with the reduced
                        // membership.
                        val list = ArrayList<MultiControlBean.GroupDetailBean>()
                        groupDetails.forEach {
                            val g = MultiControlBean.GroupDetailBean()
                            g.devId = it.devId
                            g.dpId = it.dpId
                            g.isEnable = true
                            list.add(g)
                        }
                        val b = MultiControlBean()
                        b.groupDetail = list
                        b.groupType = 1
                        b.groupName = groupName
                        b.id = multiControlId.toLong()
                        TuyaHomeSdk.getDeviceMultiControlInstance().saveDeviceMultiControl(
                            AppConstants.getHomeId(),
                            b,
                            object : ITuyaResultCallback<MultiControlBean> {
                                override fun onSuccess(result: MultiControlBean) {
                                    loadLinkInfo(dpId)
                                }

                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String
                                ) {
                                    ToastUtils2.show(this@MultiControlActivity,errorMessage)
                                    loadLinkInfo(dpId)
                                }
                            })
                    }
                })
                builder.show()
                // Consumes the long press once the confirmation dialog is shown.
                return true
            }

        })
    }

    override fun initView() {
        // The title comes from the SDK's cached device bean, and becomes null if the device is not
        // in the cache.
        val deviceBean =TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
        tv_title.text = deviceBean?.name
        loadLinkInfo(dpId)
    }
    /**
     * Queries the link for devId at dpStr. On success it replaces the contents of groupDetails,
     * sets the label, switch and multiControlId, and refreshes the adapter. On error the list is
     * emptied and multiControlId reset to 0.
     */
    private fun loadLinkInfo(dpStr: String) {
        TuyaHomeSdk.getDeviceMultiControlInstance().queryLinkInfoByDp(devId,dpStr
        ,object:ITuyaDataCallback<MultiControlLinkBean>{
            override fun onSuccess(result: MultiControlLinkBean) {
                // Cleared before either branch so old and new rows never mix.
                groupDetails.clear()
                if (result.multiGroup != null) {
                    groupNameView.text = result.multiGroup.groupName
                    var groups:List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> = result.multiGroup.groupDetail
                    // The group id is read from the first element, so this expects groupDetail to
                    // be non-empty whenever multiGroup is present.
                    multiControlId = groups[0].multiControlId
                    // Two passes put this device's entries first and then the others, each in
                    // server order. For example, [B, A(self), C] becomes [A, B, C]. This ordering
                    // is what lets the long-press guard protect row 0.
                    var firstIdentity : ArrayList<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> = ArrayList()
                    groups.forEach {
                        if (it.devId == devId) {
                            firstIdentity.add(it)
                        }
                    }
                    var sortList : ArrayList<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> = ArrayList()
                    groups.forEach {
                        if (it.devId != devId) {
                            sortList.add(it)
                        }
                    }
                   groupDetails.addAll(firstIdentity)
                   groupDetails.addAll(sortList)

                   // The switch mirrors the server's enabled flag for the group.
                   sw.isChecked = result.multiGroup.isEnabled

                } else {
                    // With no group, a single row for this device at dpStr is shown.
                    // multiControlId is reset to 0, so the switch does nothing and the next
                    // event() save carries no id.
                    val g = MultiControlLinkBean.MultiGroupBean.GroupDetailBean()
                    g.devId = devId
                    g.setDpId(dpStr.toInt())
                    multiControlId = 0
                    val devInfo = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                   g.devName=devInfo?.name
                   groupDetails.add(g)

                    // The default label number is the dp number for most products and dp minus 18
                    // for "5sklrgfa", so dp 19 is labelled with 1 there.
                    when (proId) {
                        "t6zimmom" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "7e9ib8jm" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "jkarfdp8" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "yv0n2fml" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "li7ygncp" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "p0wownqu" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "uudmyme5" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "llkot3c5" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "wvh9jccy" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt()}"
                        "5sklrgfa" -> groupNameView.text =
                            "多控 : 多控组${dpStr.toInt() - 18}"
                    }
                }
                // Runs for both branches after groupDetails has been rebuilt.
                deviceAdapter.notifyDataSetChanged()
            }

            // On failure the list is emptied and the group id reset, while the label and switch
            // keep their earlier values.
            override fun onError(errorCode: String?, error: String?) {
                groupDetails.clear()
                multiControlId = 0
                deviceAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Success is ignored and failure only shows a toast. The switch is not turned back, so it can
     * disagree with the server after an error.
     */
    fun enableMultiControl(multiControlId:Long) {
        val centerInstance = TuyaHomeSdk.getDeviceMultiControlInstance()
        centerInstance.enableMultiControl(multiControlId, object : ITuyaResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
            }

            override fun onError(errorCode: String?, errorMessage: String) {
                ToastUtils2.show(this@MultiControlActivity,errorMessage)
            }
        })
    }

    /**
     * Mirrors enableMultiControl: it is silent on success, shows a toast on error, and leaves the
     * switch as it is.
     */
    fun  disableMultiControl(multiControlId:Long) {
        val centerInstance = TuyaHomeSdk.getDeviceMultiControlInstance()
        centerInstance.disableMultiControl(multiControlId, object : ITuyaResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
            }

            override fun onError(errorCode: String?, errorMessage: String) {
                ToastUtils2.show(this@MultiControlActivity,errorMessage)
            }
        })
    }

    // Saves the group under the new name, sending every current member
    fun saveGroupNameAt(after:String, beforeIndex:Int) {

        // Builds the detail list from every row of groupDetails, each forced enabled.
        val selectedGroupDetailArray= ArrayList<MultiControlBean.GroupDetailBean>()
        groupDetails.forEach {
            val noIdentity = MultiControlBean.GroupDetailBean()
            noIdentity.devId = it.devId
            noIdentity.setDpId(it.dpId)
            noIdentity.isEnable = true
            selectedGroupDetailArray.add(noIdentity)
        }

        val b = MultiControlBean()
        b.groupDetail = selectedGroupDetailArray
        b.groupType = 1
        // The stored name gets the same "多控 : " prefix that the label shows.
        b.groupName = "多控 : $after"
        b.id = multiControlId.toLong()
        TuyaHomeSdk.getDeviceMultiControlInstance().saveDeviceMultiControl(
            AppConstants.getHomeId(),
            b,
            object : ITuyaResultCallback<MultiControlBean> {
                // No reload follows, so the list keeps its local state after a rename.
                override fun onSuccess(result: MultiControlBean) {

                }

                override fun onError(errorCode: String?, errorMessage: String) {
                ToastUtils2.show(this@MultiControlActivity,errorMessage)

                }
            })
    }


    /**
     * Receives a GroupDetail on the main thread, presumably posted after a device is picked. It
     * sends all current members, forced enabled, plus the new entry. The id is set only when a
     * group already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: GroupDetail) {
        val list= ArrayList<MultiControlBean.GroupDetailBean>()
        groupDetails.forEach {
            val g = MultiControlBean.GroupDetailBean()
            g.devId = it.devId
            g.setDpId(it.dpId)
            g.isEnable = true
            list.add(g)
        }
        val b = MultiControlBean()
        val g = MultiControlBean.GroupDetailBean()
        g.devId = event.devId
        g.setDpId(event.dpId)
        // The new entry keeps the event's own isEnable, while the existing members above are
        // always sent as enabled.
        g.isEnable = event.isEnable
        list.add(g)

        b.groupDetail = list
        b.groupType = 1
        // The group name is taken from the label text as displayed.
        b.groupName = groupNameView.text.toString()
        if (multiControlId != 0) {
            b.id = multiControlId.toLong()
        }
        TuyaHomeSdk.getDeviceMultiControlInstance().saveDeviceMultiControl(
            AppConstants.getHomeId(),
            b,
            object : ITuyaResultCallback<MultiControlBean> {
                override fun onSuccess(result: MultiControlBean) {
                    // Reloading with the current dpId picks up the server's membership and, for a
                    // new group, its multiControlId.
                    loadLinkInfo(dpId)
                }

                override fun onError(errorCode: String?, errorMessage: String) {
                ToastUtils2.show(this@MultiControlActivity,errorMessage)

                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initData so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Layout for this screen. The synthetic import gives direct access to its views viewPage,
     * recycleView, iv_add, sw and tv_title.
     */
    override fun getLayoutId(): Int = R.layout.os_activity_multi_control

    /**
     * Intent extras are read in initData, so this override does nothing.
     */
    override fun handleIntent(intent: Intent) {

    }

}
