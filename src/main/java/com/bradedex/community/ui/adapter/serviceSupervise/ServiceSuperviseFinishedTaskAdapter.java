/*
 * Lists finished supervise tasks. Each row shows the task name, "+value" points and a notice built
 * from the same value, plus a warning marker when exeShow is true. The divider is hidden under the
 * last row. Tapping a row opens TaskItemActivity with the bound task's code and situation code and
 * the flag true. The flag is the only argument that differs from the pending-task list.
 */
package com.bradedex.community.ui.adapter.serviceSupervise;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.ui.activity.serviceSupervise.TaskItemActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceSuperviseFinishedTaskAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Replaced by the constructor argument, which must be non-null because getItemCount calls size
     * on it.
     */
    private List<ServiceSuperviseTaskBean> mBeanList = new ArrayList<>();

    public ServiceSuperviseFinishedTaskAdapter(Context context, List<ServiceSuperviseTaskBean> beanList) {
        mContext = context;
        mBeanList = beanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_service_supervise_task_finishend, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        viewHolder.showData(position);
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }


    private class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvPoints, tvDesc, tvDividerLine, tvWarning;
        private ServiceSuperviseTaskBean mTaskBean;

        public TaskViewHolder(View itemView) {
            super(itemView);
            tvDividerLine = itemView.findViewById(R.id.tv_divider_line);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            tvDesc = itemView.findViewById(R.id.tv_task_desc);
            tvWarning = itemView.findViewById(R.id.tv_warning);

            // The context is cast to Activity, so the adapter must be created with an Activity.
            // mTaskBean is read at click time, giving the task last bound to this holder.
            itemView.setOnClickListener(v -> TaskItemActivity.startActivity((Activity) mContext,
                    mTaskBean.getTask_code(),
                    mTaskBean.getSituation_code(),
                    true,
                    100));
        }

        public void showData(int pos) {
            mTaskBean = mBeanList.get(pos);
            tvName.setText(mTaskBean.getTask_name());
            // A task value of 5 shows as "+5".
            tvPoints.setText("+" + mTaskBean.getTask_value());
            // The value is substituted into the task_golden_notice format string.
            tvDesc.setText(mContext.getString(R.string.task_golden_notice, mTaskBean.getTask_value()));

            // With 3 tasks only pos 2 hides its divider. INVISIBLE keeps the space so row heights
            // stay equal. Both branches set visibility because holders are recycled.
            if (pos == mBeanList.size() - 1) {
                tvDividerLine.setVisibility(View.INVISIBLE);
            } else {
                tvDividerLine.setVisibility(View.VISIBLE);
            }

            // INVISIBLE rather than GONE, so rows with and without the warning keep the same
            // layout.
            if (mTaskBean.exeShow()) {
                tvWarning.setVisibility(View.VISIBLE);
            } else {
                tvWarning.setVisibility(View.INVISIBLE);
            }
        }
    }
}
