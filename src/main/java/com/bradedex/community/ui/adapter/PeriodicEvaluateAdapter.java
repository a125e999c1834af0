/*
 * Binds periodic evaluation entries for a fragment's screen. Each row picks an icon from the
 * entry's object code and shows either a go-evaluate panel or a view-evaluation link, depending on
 * the entry's status. Both controls open WebEvaluationActivity with the entry's URL and name,
 * started from the hosting fragment for a result. setDataList replaces the whole list reference
 * without copying it and redraws every row.
 */
package com.bradedex.community.ui.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-评价
 */

public class PeriodicEvaluateAdapter extends RecyclerView.Adapter<PeriodicEvaluateAdapter.ViewHolder> {
    /**
     * 上下文对象
     */
    private Fragment context;
    /**
     * Replaced by the constructor and by setDataList, then read by getItemCount and
     * onBindViewHolder, so it must not become null.
     */
    private List<PeriodicEvaluationBean> list = new ArrayList<>();

    public PeriodicEvaluateAdapter(Fragment context, List<PeriodicEvaluationBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDataList(List<PeriodicEvaluationBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation goes through the fragment's activity, so rows can only be created while the
        // fragment is attached to one.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_index_evaluation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PeriodicEvaluationBean bean = list.get(position);

        // objectCode must be non-null because equals is called on it. Only EVALUATE_OBJECT_PM gets
        // the first icon, and every other code gets the second.
        if (bean.objectCode.equals("EVALUATE_OBJECT_PM")) {
            holder.img.setImageResource(R.mipmap.ic_index_wuye);
        } else {
            holder.img.setImageResource(R.mipmap.ic_index_guanjia);
        }
        holder.tv_type.setText(bean.objectName);

        // A true status shows only the view link, and false shows only the go-evaluate panel. Both
        // visibilities are set each time so that a recycled row does not keep the previous entry's
        // state.
        if (bean.status) {
            holder.ll_go_evaluation.setVisibility(View.GONE);
            holder.tv_look_evaluation.setVisibility(View.VISIBLE);
        } else {
            holder.ll_go_evaluation.setVisibility(View.VISIBLE);
            holder.tv_look_evaluation.setVisibility(View.GONE);
        }

        holder.ll_go_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), WebEvaluationActivity.class);
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.objectName);
                // Starting from the fragment instead of its activity sends the result, with
                // request code 10021, back to the fragment's onActivityResult.
                context.startActivityForResult(intent, 10021);

            }
        });

        holder.tv_look_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same URL, title and request code as the go-evaluate panel, so both
                // paths return to the fragment the same way.
                Intent intent = new Intent(context.getActivity(), WebEvaluationActivity.class);
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.objectName);
                context.startActivityForResult(intent, 10021);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv_type;
        LinearLayout ll_go_evaluation;
        TextView tv_look_evaluation;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tv_type = view.findViewById(R.id.tv_type);
            ll_go_evaluation = view.findViewById(R.id.ll_go_evaluation);
            tv_look_evaluation = view.findViewById(R.id.tv_look_evaluation);
        }
    }

}
