/*
 * Lists visitor pass-code authorisations in a ListView, showing each entry's content, visitor
 * name, pass code and phone. If the content holds text between 【 and 】, that text is used as a
 * link, and tapping the row opens it in WebActivity. Otherwise the row is made non-clickable. Rows
 * reuse their views through a holder stored in the view's tag.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.ui.activity.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客通行码授权列表界面
 */

public class VehicleAuthorizedListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so that getCount is 0 before setListData hands in the caller's list, which
     * replaces this reference.
     */
    private List<AuthorizeonBean.ItemData> listData=new ArrayList<>();


    public void setListData(List<AuthorizeonBean.ItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public VehicleAuthorizedListAdapter(Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHold;
        if (convertView == null) {
            viewHold = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vehicle_authorized, parent, false);
            viewHold.tv_content = convertView.findViewById(R.id.tv_content);
            viewHold.tv_passCode = convertView.findViewById(R.id.tv_passCode);
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            viewHold.tv_visitorTel = convertView.findViewById(R.id.tv_visitorTel);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHolder) convertView.getTag();
        }

        AuthorizeonBean.ItemData item = listData.get(position);
        AuthorizeonBean.Attributes attributes = item.getAttributes();
        final String content = attributes.getContent();
        //内容
        viewHold.tv_content.setText(content);
        //访客姓名
        viewHold.tv_name.setText(attributes.getVisitorName());
        //访客通行码
        viewHold.tv_passCode.setText("通行码：" + attributes.getEquipRandomKey());
        //手机
        viewHold.tv_visitorTel.setText(attributes.getVisitorTel());

        int urlStart = content.indexOf("【");
        int urlEnd = content.indexOf("】");
        // Takes the text between the first 【 and the first 】. Example: "ab【xyz】c" gives indices 2
        // and 6, so the url is "xyz". If a bracket is missing, or 】 comes before 【, the url is
        // empty.
        final String url = urlStart >= 0 && urlEnd > urlStart ? content.substring(urlStart + 1, urlEnd) : "";
        //跳转的地址
        if (!TextUtils.isEmpty(url)) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new-task flag lets startActivity work when the context is not an
                    // Activity.
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("url", url)
                            .putExtra("title", "访客通行码")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        } else {
            // A recycled view may still carry an earlier row's listener, so it is removed.
            // Clickability is cleared separately because removing the listener does not reset it.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        return convertView;
    }


    class ViewHolder {
        private TextView tv_content,tv_passCode,tv_name, tv_visitorTel;
    }


}
