/*
 * Shows the seven weekdays as toggle rows and hands the user's choice back to the caller as an
 * activity result. The weeks list that the adapter was built over in initData is filled in
 * initView, with every row starting unselected. Taps flip a row's flag between "1" and "0".
 * Leaving by the toolbar back icon or the system back key goes through finishWithResult, which
 * packs the flags and names into the result intent.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pririren.component.R
import com.pririren.component.main.adapter.RepeatWeekAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.RepeatWeek

import kotlinx.android.synthetic.main.os_activity_repeat_week.*

class RepeatWeekActivity : BaseActivity() {

    private val layoutId = R.layout.os_activity_repeat_week
    private val weeks = ArrayList<RepeatWeek>()
    // The Sunday-to-Saturday order fixes each day's character position in loops and the order of
    // names in display.
    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private lateinit var weekAdapter: RepeatWeekAdapter

    private var displayText = "仅限一次"
    private var nameText = "仅限一次"
    // One character per day starting with Sunday, where "1" means selected; Monday and Friday
    // alone give "0100010".
    private var loopsText = "0000000"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        recycleView.layoutManager = LinearLayoutManager(this)
        weekAdapter = RepeatWeekAdapter(R.layout.os_item_repeat_week, weeks)
        recycleView.adapter = weekAdapter

        iv_back.setOnClickListener { finishWithResult() }

        weekAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
                val week = adapter.getItem(position) as RepeatWeek
                if (week.isSelect == "1") {
                    week.isSelect = "0"
                } else {
                    week.isSelect = "1"
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        for (name in weekNames) {
            val week = RepeatWeek()
            week.name = name
            week.isSelect = "0"
            weeks.add(week)
        }
        weekAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    private fun finishWithResult() {
        val repeatBuilder = StringBuilder()
        val loopsBuilder = StringBuilder()
        // Appends every flag to loops but only the names of selected days to display.
        for (week in weeks) {
            loopsBuilder.append(week.isSelect)
            if (week.isSelect == "1") {
                repeatBuilder.append(week.name)
            }
        }
        displayText = repeatBuilder.toString()
        nameText = repeatBuilder.toString()
        loopsText = loopsBuilder.toString()
        // Matches fixed combinations to give a shorter name. Only 周日 and 周六 selected gives display
        // "周日周六" and name "周末". A mix such as 周一周三 keeps the name equal to the display. No
        // selection leaves display empty, name "仅限一次" and loops "0000000".
        when (displayText) {
            "" -> nameText = "仅限一次"
            "周一周二周三周四周五" -> nameText = "工作日"
            "周日周六" -> nameText = "周末"
            "周日周一周二周三周四周五周六" -> nameText = "每天"
        }
        val intent = Intent()
        intent.putExtra("loops", loopsText)
        intent.putExtra("display", displayText)
        intent.putExtra("name", nameText)
        // The caller receives result code 222 with the extras loops, display and name.
        setResult(222, intent)
        finish()
    }

    override fun handleIntent(intent: Intent) {
    }

}
