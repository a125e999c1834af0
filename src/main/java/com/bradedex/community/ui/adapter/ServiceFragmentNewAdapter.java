/*
 * Adapts a list of service categories for an Android list, one row per category. Each row shows
 * the category name above a four-column grid of its children, built by a fresh
 * ServiceFragmentSecondAdapter. The lifeItemClick callback given to the constructor is handed to
 * every grid, so a tap on any child in any category reaches the same listener. The category list
 * is kept by the reference the caller passed in.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;

import com.bradedex.community.R;
import com.bradedex.community.bean.ServiceFragmentNewBean;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragmentNewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ServiceFragmentNewBean> info;
    private ServiceFragmentSecondAdapter.ILifeItemClick lifeItemClick;
    private int parentHeight;


    public ServiceFragmentNewAdapter(Context context, ArrayList<ServiceFragmentNewBean> info, int parentHeight, ServiceFragmentSecondAdapter.ILifeItemClick lifeItemClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.info = info;
        this.lifeItemClick = lifeItemClick;
        this.parentHeight = parentHeight;
    }

    @Override
    public int getCount() {
        // A null category list shows no rows; getItem and getView are only reached for positions
        // below this count.
        return info == null ? 0 : info.size();
    }

    @Override
    public Object getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Child views are looked up once per inflated row and kept in the tag for recycled rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_service_fragment_new, null);
            viewHolder.title = convertView.findViewById(R.id.id_title);
            viewHolder.recyclerView = convertView.findViewById(R.id.rv_service);
            viewHolder.emptyView = convertView.findViewById(R.id.empty_view);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(info.get(position).getName());

        // The layout manager and the grid adapter are recreated on every bind, recycled rows
        // included. This keeps a reused grid from showing the previous category's children, at the
        // cost of a new adapter per call.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        ServiceFragmentSecondAdapter serviceFragmentSecondAdapter = new ServiceFragmentSecondAdapter(context, lifeItemClick);
        viewHolder.recyclerView.setAdapter(serviceFragmentSecondAdapter);
        // Called after setAdapter so the grid adapter's notifyDataSetChanged refreshes the
        // attached view. A null children list gives an empty grid because getItemCount treats null
        // as zero.
        serviceFragmentSecondAdapter.setData(info.get(position).getChildren());


        return convertView;
    }


    /**
     * 得到 emptyView 的 高度
     */
    private int getEmptyViewHeight(List<ServiceFragmentNewBean.ChildrenBean> beanList) {
        int height1 = UiUtils.dp2px(context, 22);
        Log.d("TAG", "getEmptyViewHeight: " + beanList.size() / 4 + " " + (beanList.size() % 4 > 0 ? 1 : 0));
        int height2 = (beanList.size() / 4 + (beanList.size() % 4 > 0 ? 1 : 0)) * UiUtils.dp2px(context, 73);  //每一行条目的高度
        int height3 = UiUtils.dp2px(context, 30);
        return parentHeight - height2 - height1 - height3;
    }


    /**
     * Holds the title and grid looked up at inflation, stored in the row's tag.
     */
    class ViewHolder {
        TextView title;
        FillRecyclerView recyclerView;
        View emptyView;
    }
}
