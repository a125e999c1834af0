/*
 * Feeds a list with the goods lines of one access detail record. setData swaps in a new list and
 * triggers a redraw, and getCount reports zero until then. getView fills each row with the goods
 * name, a times sign and the quantity, plus the item description, and reuses inflated rows through
 * a tagged ViewHolder.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.AccessDetailsData;

import java.util.List;

/**
 * 访客详情适配器
 */

public class AccessDetailsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AccessDetailsData.ResultBean.PdPassGoodsListBean> list;

    public AccessDetailsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public void setData(List<AccessDetailsData.ResultBean.PdPassGoodsListBean> data){
        list = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list means no data has been set yet, so the list shows no rows instead of
        // failing.
        return list==null
                ?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated only when no recycled view is offered. A recycled view carries its
        // ViewHolder in its tag, so the findViewById lookups run once per row view.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_access_details,null);
            holder.goodsName = view.findViewById(R.id.id_tv_goods_name);
            holder.content = view.findViewById(R.id.id_tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // For example, an item named A with number 3 is shown as A×3.
        holder.goodsName.setText(list.get(i).getName()+"×"+list.get(i).getNum());
        holder.content.setText(list.get(i).getDescription());

        return view;
    }
    class ViewHolder{
        TextView goodsName;
        TextView content;
    }
}
