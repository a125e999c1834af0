/*
 * 学习视频: the list of lesson videos from LearnVideoListPresenter.getVideo. A row opens
 * LearnVideoDetailActivity (LearnVideoListAdapter); an empty answer or a failure shows the
 * loading layout's empty or error state.
 */
package com.bradedex.community.ui.activity.video;

import android.widget.ListView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.presenter.video.LearnVideoListPresenter;
import com.bradedex.community.ui.adapter.LearnVideoListAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.LearnVideoListView;

import java.util.List;

/**
 * Also acts as the loading layout's reload listener, so the layout's retry calls the same fetch as
 * initView.
 */
public class LearnVideoListActivity extends BaseActivity<LearnVideoListView, LearnVideoListPresenter>
        implements LearnVideoListView, LoadingLayout.OnReloadListener {

    ListView listView;
    LoadingLayout loadingLayout;
    private LearnVideoListAdapter adapter;

    @Override
    public LearnVideoListPresenter initPresenter() {
        return new LearnVideoListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learn_video_list;
    }

    @Override
    protected void initView() {
        setTitle("学习视频");
        showBackwardView("", true);
        listView = findViewById(R.id.lv_video);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setOnReloadListener(this);
        adapter = new LearnVideoListAdapter(this);
        listView.setAdapter(adapter);
        // This is the first fetch; the answer arrives in getVideo, or in onFailed on failure.
        presenter.getVideo();
    }

    @Override
    public void getVideo(List<LearnVideoBean> learnVideoBeans) {
        // The adapter gets the list exactly as received, null included.
        adapter.setListData(learnVideoBeans);
        // Status 1 for a null or empty list and 0 otherwise; onFailed uses 2.
        loadingLayout.setStatus(learnVideoBeans != null && learnVideoBeans.size() > 0 ? 0 : 1);
    }

    @Override
    public void onFailed(String code, String msg) {
        // Only the status changes; rows already in the adapter stay.
        loadingLayout.setStatus(2);
    }

    @Override
    public void onReload(android.view.View v) {
        // Repeats the request made in initView.
        presenter.getVideo();
    }
}
