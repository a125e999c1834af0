/*
 * Shows online customer-service messages in a ListView, one row per item with avatar, nickname,
 * time, message and reply. Rows reuse their views through a holder kept in each view's tag.
 * setListData swaps in a new list and tells the list to redraw.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.bean.SuggestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服回复
 */

public class SuggestAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so that getCount returns 0 before any data is set. setListData replaces this
     * reference with the caller's list.
     */
    private List<SuggestBean.ItemBean> listData=new ArrayList<>();


    public void setListData(List<SuggestBean.ItemBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public SuggestAdapter(Context context ) {
        this.context = context;
    }



    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A new row view is inflated and its children are looked up once. A recycled view gets its
        // holder back from the tag.
        if (convertView==null){
            viewHold =new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_suggest,parent,false);
            viewHold.simple_drawee_view = convertView.findViewById(R.id.simple_drawee_view);
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            viewHold.tv_time = convertView.findViewById(R.id.tv_time);
            viewHold.tv_content = convertView.findViewById(R.id.tv_content);
            viewHold.tv_replayContent = convertView.findViewById(R.id.tv_replayContent);
            convertView.setTag(viewHold);
        }else{
            viewHold =(ViewHold)convertView.getTag();
        }
        SuggestBean.ItemBean item = listData.get(position);


        viewHold.tv_name.setText(item.getNickname());
        viewHold.tv_time.setText(item.getCreateTime());


        // 内容
        viewHold.tv_content.setText(item.getContent());
        //回复内容
        viewHold.tv_replayContent.setVisibility(TextUtils.isEmpty(item.getReplyContent())?View.GONE:View.VISIBLE);
        // The reply's visibility is set on every bind, so a recycled row never keeps an earlier
        // item's reply state.
        viewHold.tv_replayContent.setText(item.getReplyContent());

        //设置头像
        viewHold.simple_drawee_view.setImageURI(item.getAvatar());


        return convertView;
    }

    private class ViewHold {
        private SimpleDraweeView simple_drawee_view;
        private TextView tv_name, tv_time,tv_content,tv_replayContent;
    }


}
