/*
 * Backs an expandable list of electricity bills. Each group is one ElectricBillDateEntity showing
 * its dates, recharge and deduction amounts, and each child is an ElectricBillDetailEntity taken
 * from that group's detail list. setData supplies the groups and refreshes the view, and
 * setChildData then attaches a detail list to one group and refreshes again. Group and child rows
 * are recycled through GroupHolder and ChildHolder objects stored as view tags.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.electric.ElectricBillDateEntity;
import com.bradedex.community.bean.electric.ElectricBillDetailEntity;

import java.util.List;

public class ElectricBillAdapter extends BaseExpandableListAdapter {

    /**
     * The list passed to setData is kept by reference, so setChildData writes detail lists into
     * the caller's own entities.
     */
    private List<ElectricBillDateEntity> mData;//所有的组数据
    private Context mContext;
    /**
     * Holds only the holder of the row bound most recently; each bind overwrites it, so no state
     * carries over between rows.
     */
    private GroupHolder mGroupHolder;//组布局
    private ChildHolder mChildHolder;//子布局

    public ElectricBillAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored and the previous list stays, so the view is refreshed only when a
     * list is given.
     */
    public void setData(List<ElectricBillDateEntity> data) {
        if (data == null) return;
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 设置指定分组下的子数据
     *
     * @param position group的位置
     * @param list     子数据内容
     */
    public void setChildData(int position, List<ElectricBillDetailEntity> list) {
        // Positions outside 0 to getGroupCount()-1 do nothing; before setData getGroupCount is 0,
        // so every call is ignored until then.
        if (position >= 0 && position < getGroupCount()) {
            if (mData != null) {
                mData.get(position).setDetailList(list);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getGroupCount() {//获取Group的数量
        // With no data yet the list reports zero groups instead of reading a null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {//根据Group的位置获取具体位置Group所包含的子Item的个数
        // The count is the size of the group's detail list, the one setChildData stores.
        return mData.get(groupPosition).getDetailList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {//获取指定位置的Group
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {//根据Group位置和具体的Child位置获取Child的item
        return mData.get(groupPosition).getDetailList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {//获取Group的id
        // Ids are plain positions; hasStableIds returns false, so the list view does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {//获取Child的id
        // The child id is unique only within its group: child 1 of group 0 and child 1 of group 2
        // both give 1.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {//根据Group的位置和状态获取Group的item
        //步骤，1：判断view复用，2：根据具体item的布局获取控件并赋值，3：返回View
        if (convertView == null) {
            // On first inflation the holder is stored as the view's tag, so a recycled view can
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_group, null);
            mGroupHolder = new GroupHolder(convertView);
            convertView.setTag(mGroupHolder);
        } else {
            mGroupHolder = (GroupHolder) convertView.getTag();
        }
        ElectricBillDateEntity billDateEntity = mData.get(groupPosition);
        mGroupHolder.tvTime.setText(billDateEntity.getDates());
        // Amounts are joined as returned, so a recharge of 50 shows as "充值 50元".
        mGroupHolder.tvRecharge.setText("充值 " + billDateEntity.getRecharge() + "元");
        mGroupHolder.tvDeduction.setText("扣费 " + billDateEntity.getDeduction() + "元");
        // The arrow is set on every bind because a recycled view keeps whatever image it showed
        // last.
        if (isExpanded) {
            // 展开
            mGroupHolder.ivExpandMark.setImageResource(R.drawable.icon_arrow_gray_down);
        } else {
            // 收缩
            mGroupHolder.ivExpandMark.setImageResource(R.drawable.icon_arrow_gray_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_child, null);
            mChildHolder = new ChildHolder(convertView);
            convertView.setTag(mChildHolder);
        } else {
            mChildHolder = (ChildHolder) convertView.getTag();
        }

        ElectricBillDetailEntity electricBillDetailEntity =
                mData.get(groupPosition).getDetailList().get(childPosition);
        mChildHolder.tvChangeReason.setText(electricBillDetailEntity.getSourceTypeName());
        mChildHolder.tvChangeTime.setText(electricBillDetailEntity.getCreateTime());
        // The variation text is shown as returned, with no unit added as is done for the group
        // amounts.
        mChildHolder.tvChangeMoney.setText(electricBillDetailEntity.getVariation());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows non-selectable.
        return false;
    }

    class GroupHolder {
        private TextView tvTime;
        private TextView tvRecharge;
        private TextView tvDeduction;
        private ImageView ivExpandMark;

        public GroupHolder(View itemView) {
            tvTime = itemView.findViewById(R.id.tv_time);
            ivExpandMark = itemView.findViewById(R.id.iv_expand_mark);
            tvRecharge = itemView.findViewById(R.id.tv_recharge);
            tvDeduction = itemView.findViewById(R.id.tv_deduction);
        }
    }

    class ChildHolder {
        private TextView tvChangeReason;
        private TextView tvChangeTime;
        private TextView tvChangeMoney;

        public ChildHolder(View itemView) {
            tvChangeReason = itemView.findViewById(R.id.tv_change_reason);
            tvChangeTime = itemView.findViewById(R.id.tv_change_time);
            // The money field reads the view with id tv_money_change, whose name differs from the
            // other two ids.
            tvChangeMoney = itemView.findViewById(R.id.tv_money_change);
        }
    }
}
