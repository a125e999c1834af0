/*
 * Form row for attaching audio files. It wraps layout_node_action_view_audio, shows a title, a
 * required marker and a limit hint, and hands picking, limits and results to the
 * ReportFileAudioView inside. The host passes in the activity, the limits and the accepted types,
 * forwards its onActivityResult here, and reads the chosen files back with getFile.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ess.filepicker.model.EssFile;
import com.bradedex.community.R;

import java.util.List;

public class NodeAudioView extends FrameLayout {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.file_view)
    ReportFileAudioView fileView;
    @Bind(R.id.tv_is_must)
    TextView tvIsMust;

    public NodeAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // The view is inflated with no parent and then added, so its root gets FrameLayout's
        // default MATCH_PARENT size instead of its XML layout parameters. Binding runs before
        // addView, so the fields are set before the view is attached.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_audio, null);
        ButterKnife.bind(this, v);
        addView(v);
    }


    public List<EssFile> getFile() {
        return fileView.getFile();
    }

    public void setActivity(FragmentActivity activity) {
        fileView.setActivity(activity);
    }

    public void setData(String title, boolean isMust) {
        tvTitle.setText(title);
        // The required marker is removed with GONE, so it takes no space when the row is optional.
        if (isMust) {
            tvIsMust.setVisibility(VISIBLE);
        } else {
            tvIsMust.setVisibility(GONE);
        }
    }

    /**
     * The minimum appears only when minNum is above 0 and isMustUpload is true. For example, (9,
     * 1, true) gives （最多9个文件,最少1个文件）, while (9, 1, false) and (9, 0, true) show only the maximum
     * of 9.
     */
    public void setTvContent(int maxNum, int minNum, boolean isMustUpload) {
        if (minNum > 0) {
            if (isMustUpload) {
                tvContent.setText("（最多" + maxNum + "个文件,最少" + minNum + "个文件）");

            } else {
                tvContent.setText("（最多" + maxNum + "个文件）");
            }
        } else {
            tvContent.setText("（最多" + maxNum + "个文件）");

        }
    }

    public void setMaxNum(int maxNum) {
        fileView.setMaxNum(maxNum);
    }

    public void setPicType(String... type) {
        fileView.setPicType(type);
    }

    /**
     * A view receives no activity results of its own, so the host must forward them here for the
     * inner file view to receive picked files.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileView.onActivityResult(requestCode, resultCode, data);
    }
}
