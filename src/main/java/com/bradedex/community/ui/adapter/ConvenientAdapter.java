/*
 * Builds an expandable list of convenience phone numbers: the flat list from the server is split
 * into groups by its type value, and each group holds the entries of that type. Group headers show
 * the title, an arrow icon and "展开" or "收起" depending on whether the group is open. Child rows
 * show a name and number, and tapping the number opens the dialer. setData regroups a new list and
 * redraws.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.ConvenientBean;
import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.ui.activity.base.CallActivity;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 便民电话
 */

public class ConvenientAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Rebuilt from scratch by setGroupList on construction and on every setData.
     */
    private List<ConvenientBean.GroupBean> groupBeanList = new ArrayList<>();
    public ConvenientAdapter(CallActivity context, List<ConvenientPhoneBean.ListBean> mList) {
        this.mContext = context;
        setGroupList(mList);
    }

    /**
     * Groups keep the order in which each type first appears: types [2, 1, 2, 3] give groups 2, 1,
     * 3, and group 2 then holds the first and third entries.
     */
    private void setGroupList(List<ConvenientPhoneBean.ListBean> mList) {
        // Clearing first keeps a later setData from adding duplicate groups on top of the old
        // ones.
        groupBeanList.clear();
        if(mList!=null&&mList.size()>0){
            // The first entry's type becomes the first group before the loop, and the loop then
            // finds it already present and skips it.
            groupBeanList.add(new ConvenientBean.GroupBean(mList.get(0).getTypeName(),mList.get(0).getType(),new ArrayList<ConvenientPhoneBean.ListBean>()));
            for (int i =0;i<mList.size();i++) {
                boolean flag = false;
                for (int j = 0; j < groupBeanList.size(); j++) {
                    // Types are compared with ==, which compares the values when getType returns a
                    // primitive such as int.
                    if (mList.get(i).getType() == groupBeanList.get(j).getType()) {
                        flag = true;
                    }
                }

                if (!flag) {
                    groupBeanList.add(new ConvenientBean.GroupBean(mList.get(i).getTypeName(),mList.get(i).getType(),new ArrayList<ConvenientPhoneBean.ListBean>()));
                }
            }
            // Each entry is added to every group with a matching type, and since types are unique
            // across groups, each entry lands in exactly one group.
            for (ConvenientPhoneBean.ListBean bean : mList) {

                for (ConvenientBean.GroupBean group_bean : groupBeanList) {
                    if (bean.getType() == group_bean.getType()) {
                        group_bean.getList().add(bean);
                    }
                }
            }
        }
    }

    public void setData(List<ConvenientPhoneBean.ListBean> listBeen) {
        setGroupList(listBeen);
        notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        return groupBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupBeanList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupBeanList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the group's type as its id; types are unique after grouping, which matches
        // hasStableIds returning true.
        return groupBeanList.get(groupPosition).getType();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_convenient_group, parent,false);
            groupHolder = new GroupViewHolder();
            groupHolder.txTitle = convertView.findViewById(R.id.tx_title);
            groupHolder.txTips= convertView.findViewById(R.id.tx_tips);
            groupHolder.imgTips= convertView.findViewById(R.id.img_tips);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        final ConvenientBean.GroupBean listBean = groupBeanList.get(groupPosition);
        // The arrow image and the "展开"/"收起" label both follow the expanded state, so they change
        // every time the group opens or closes.
        Glide.with(mContext).load(isExpanded?R.mipmap.icon_convenient_down:R.mipmap.icon_convenient_left).into(groupHolder.imgTips);
        groupHolder.txTips.setText(isExpanded?"收起":"展开");
        groupHolder.txTitle.setText(listBean.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_convenient_child, parent,false);
            childHolder = new ChildViewHolder();
            childHolder.txName = convertView.findViewById(R.id.tx_name);
            childHolder.txPhone = convertView.findViewById(R.id.tx_phone);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        final ConvenientPhoneBean.ListBean bean = groupBeanList.get(groupPosition).getList().get(childPosition);
        childHolder.txName.setText(bean.getTitle());
        childHolder.txPhone.setText(bean.getPhone());
        // An empty number hides the phone text, so that row has nothing to tap.
        childHolder.txPhone.setVisibility(StringUtils.isEmpty(bean.getPhone())? View.GONE:View.VISIBLE);
        childHolder.txPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the trimmed number filled in, so the user
                // still has to start the call.
                mContext.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + bean.getPhone().trim())));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected as rows; the phone text carries its own click handler
        // instead.
        return false;
    }
    /**
     * Shared by every getGroupView and getChildView call and reassigned on each one.
     */
    GroupViewHolder groupHolder;
    ChildViewHolder childHolder;
    private class GroupViewHolder {
        TextView txTitle,txTips;
        ImageView imgTips;
    }
    private class ChildViewHolder {
        TextView txName;
        TextView txPhone;
    }
}
