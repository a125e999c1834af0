/*
 * Lists the execution steps of one task. Each row shows the step name, a finished marker and a
 * warning when executionShow is true. The divider is dropped under the last row. Each row also
 * shows either a change label or an arrow, chosen by the adapter-wide taskFinished flag: finished
 * steps get the alert text and unfinished ones the comment text. Tapping any row passes the bound
 * bean to the presenter's startDetail.
 */
package com.bradedex.community.ui.adapter.serviceSupervise;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.presenter.serviceSupervise.TaskListPresenter;

import java.util.List;

public class TaskItemAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction for the whole list; when true every row hides the change label and
     * shows the arrow instead.
     */
    private boolean taskFinished;

    public TaskItemAdapter(Context context, List<TaskExecutionBean> beanList, TaskListPresenter presenter, boolean isFinished) {

        mContext = context;
        mBeanList = beanList;
        mPresenter = presenter;
        taskFinished = isFinished;
    }

    private Context mContext;
    private List<TaskExecutionBean> mBeanList;
    private TaskListPresenter mPresenter;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_supervise_task_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.showContent(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size is called without a check.
        return mBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvFinished, tvWarning, tvDividerLine, tvChange;
        private TaskExecutionBean taskItemBean;
        private ImageView imvArrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvTaskName);
            tvFinished = itemView.findViewById(R.id.tvFinished);
            tvWarning = itemView.findViewById(R.id.tv_warning);
            tvDividerLine = itemView.findViewById(R.id.tv_divider_line);
            tvChange = itemView.findViewById(R.id.tv_change);
            imvArrow = itemView.findViewById(R.id.imv_arrow);

            // Reads taskItemBean at click time, so the detail opened is the step last bound to
            // this holder; a null presenter ignores taps.
            itemView.setOnClickListener(v -> {
                if (mPresenter != null)
                    mPresenter.startDetail(taskItemBean);
            });
        }

        public void showContent(int pos) {
            taskItemBean = mBeanList.get(pos);
            tvName.setText(taskItemBean.getExecution_name());
            // The finished marker uses INVISIBLE to keep its space, while the warning uses GONE
            // and collapses.
            tvFinished.setVisibility(taskItemBean.isFinished() ? View.VISIBLE : View.INVISIBLE);
            tvWarning.setVisibility(taskItemBean.executionShow() ? View.VISIBLE : View.GONE);
            // With 4 steps only pos 3 drops its divider, and GONE removes its height too.
            tvDividerLine.setVisibility(pos == mBeanList.size() - 1 ? View.GONE : View.VISIBLE);

            // The text is set even when taskFinished will hide the label below, so the label's
            // visibility alone decides what is seen.
            if (taskItemBean.isFinished()) {
                tvChange.setText(mContext.getString(R.string.task_alert));
            } else {
                tvChange.setText(mContext.getString(R.string.task_comment));
            }

            // The list-wide flag overrides the per-step label. INVISIBLE keeps the label's space,
            // so the name does not shift when the arrow appears.
            if (taskFinished) {
                tvChange.setVisibility(View.INVISIBLE);
                imvArrow.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.VISIBLE);
                imvArrow.setVisibility(View.GONE);
            }
        }
    }
}
