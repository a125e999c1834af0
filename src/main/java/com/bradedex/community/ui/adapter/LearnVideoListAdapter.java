/*
 * Feeds a BaseAdapter with learning-video entries, showing a teacher avatar, cover image, nickname
 * and title on each row. Tapping a row opens LearnVideoDetailActivity for that entry. Rows are
 * recycled through a ViewHolder stored as the view tag, and setListData swaps the whole data list
 * at once.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.ui.activity.video.LearnVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LearnVideoListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setListData is called.
     */
    private List<LearnVideoBean> listData = new ArrayList<>();
    private Context context;

    public LearnVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.listData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id follows a position, not an entry, when the
        // data changes.
        return position;
    }

    public void setListData(List<LearnVideoBean> listData) {
        // Keeps the caller's list itself rather than a copy, then triggers a full redraw.
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // child views are cached in a holder tag. Otherwise the holder comes back from the tag and
        // findViewById is skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lesson_list, parent, false);
            holder.iv_teacherHead = convertView.findViewById(R.id.iv_teacherHead);
            holder.iv_classImage = convertView.findViewById(R.id.iv_classImage);
            holder.tv_nickName = convertView.findViewById(R.id.tv_nickName);
            holder.tv_title = convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LearnVideoBean learnVideoBean = this.listData.get(position);
        // SimpleDraweeView is an ImageView subclass, so Glide can load straight into both image
        // slots.
        Glide.with(context).load(learnVideoBean.getUserHead()).into(holder.iv_teacherHead);
        Glide.with(context).load(learnVideoBean.getCover()).into(holder.iv_classImage);
        holder.tv_nickName.setText(learnVideoBean.getUserNick());
        holder.tv_title.setText(learnVideoBean.getTitle());
        // The listener is reset on every call, so the captured bean always matches the row's
        // current position after recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LearnVideoDetailActivity.class);
                // The whole bean travels as an extra under the key "LearnVideoDetailActivity", and
                // the detail screen must read it back with that same key.
                intent.putExtra("LearnVideoDetailActivity", learnVideoBean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    class ViewHolder {
        private SimpleDraweeView iv_teacherHead;
        private SimpleDraweeView iv_classImage;
        private TextView tv_nickName;  //老师名字
        private TextView tv_title;  //标题
    }

}
