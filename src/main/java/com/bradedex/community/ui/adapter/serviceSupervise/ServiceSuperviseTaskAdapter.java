/*
 * Lists supervise tasks that can be accepted or continued. Each row shows the name, "+value"
 * points, a notice built from the value, and an action label chosen by isAccepted. While a task is
 * not yet accepted, tapping the label asks the presenter to accept it using the task code and org
 * id. Once accepted, tapping it opens TaskItemActivity with the flag false. Only the label is
 * clickable, not the whole row.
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
import com.bradedex.community.presenter.serviceSupervise.ServiceSupervisePresenter;
import com.bradedex.community.ui.activity.serviceSupervise.TaskItemActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceSuperviseTaskAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Overwritten by the constructor argument; it must be non-null because getItemCount calls size
     * on it.
     */
    private List<ServiceSuperviseTaskBean> mBeanList = new ArrayList<>();
    /**
     * May be null, in which case tapping a not-yet-accepted task does nothing.
     */
    private ServiceSupervisePresenter mServiceSupervisePresenter;

    public ServiceSuperviseTaskAdapter(Context context, List<ServiceSuperviseTaskBean> beanList, ServiceSupervisePresenter presenter) {
        mContext = context;
        mBeanList = beanList;
        mServiceSupervisePresenter = presenter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_service_supervise_task, parent, false);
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
        private TextView tvName, tvPoints, tvDesc, tvTask;
        private ServiceSuperviseTaskBean mTaskBean;

        public TaskViewHolder(View itemView) {
            super(itemView);
            tvTask = itemView.findViewById(R.id.tv_task);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            tvDesc = itemView.findViewById(R.id.tv_task_desc);


            // Tests the same isAccepted flag that showData used for the label, so the text and the
            // action agree. mTaskBean is read at click time.
            tvTask.setOnClickListener(v -> {
                if (!mTaskBean.isAccepted()) {
                    if (mServiceSupervisePresenter != null)
                        mServiceSupervisePresenter.acceptTask(mTaskBean.getTask_code(), mTaskBean.getOrg_id());
                } else {
                    //跳到任务详情
                    TaskItemActivity.startActivity((Activity) mContext,
                            mTaskBean.getTask_code(),
                            mTaskBean.getSituation_code(),
                            false,
                            100);
                }

            });
        }

        public void showData(int pos) {
            mTaskBean = mBeanList.get(pos);
            tvName.setText(mTaskBean.getTask_name());
            tvPoints.setText("+" + mTaskBean.getTask_value());
            tvDesc.setText(mContext.getString(R.string.task_golden_notice, mTaskBean.getTask_value()));
            // The label changes only when this row is bound again, so after an accept the list has
            // to be rebound before "to finish" appears.
            if (!mTaskBean.isAccepted()) {
                tvTask.setText(R.string.receive_points);
            } else {
                tvTask.setText(R.string.to_finish_task);
            }
        }
    }
}
