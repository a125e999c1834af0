/*
 * Shows the second-level categories under the first result entry as titled sections. Each section
 * holds a grid built by ArticlesGrantedChooseGoodsSecondAdapter over the same ArticlesGrantedData.
 * A grid click marks exactly one leaf item as checked across all sections and redraws, and the
 * rebuilt grids read the check flags back. The shared data object is the only record of the
 * selection.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ArticlesGrantedData;
import com.bradedex.community.ui.widget.ScrollViewGridView;

/**
 * 二级列表适配器
 */

public class ArticlesGrantedChooseGoodsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArticlesGrantedData data;

    public ArticlesGrantedChooseGoodsAdapter(Context context, ArticlesGrantedData data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Only result index 0 is used. A null result list, a null first entry or a null children
        // list all count as zero sections.
        return data.getResult() == null
                ?0:data.getResult().get(0)==null?0:data.getResult().get(0).getChildren()==null?0:data.getResult().get(0).getChildren().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getResult().get(0).getChildren().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_articles_granted_choose_goods,null);
            holder.title = view.findViewById(R.id.id_title);
            holder.gridView = view.findViewById(R.id.open_door_choice);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(data.getResult().get(0).getChildren().get(position).getDicName());

        // A new grid adapter bound to this section's position is created on every bind. The grid
        // therefore shows the current check flags after each notifyDataSetChanged.
        ArticlesGrantedChooseGoodsSecondAdapter adapter = new ArticlesGrantedChooseGoodsSecondAdapter(context, position, data);
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Walks every leaf in every section. The clicked leaf, at this section position
                // and grid index i, is checked, and all others are cleared, so selection is single
                // across the whole tree. For example, clicking item 1 in section 0 checks [0][1]
                // and clears [0][0] and every item in section 1.
                for (int j = 0; j < data.getResult().get(0).getChildren().size(); j++) {
                    for (int k = 0; data.getResult().get(0).getChildren().get(j).getChildren() != null && k < data.getResult().get(0).getChildren().get(j).getChildren().size(); k++) {
                        if (j == position){
                            if (i == k){
                                data.getResult().get(0).getChildren().get(j).getChildren().get(k).setCheck(true);
                            }else {
                                data.getResult().get(0).getChildren().get(j).getChildren().get(k).setCheck(false);
                            }
                        }else {
                            data.getResult().get(0).getChildren().get(j).getChildren().get(k).setCheck(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder{
        TextView title;
        ScrollViewGridView gridView;
    }
}
