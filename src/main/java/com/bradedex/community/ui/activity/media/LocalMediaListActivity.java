/*
 * Lets the user pick local images or videos and returns the selection to the caller. startActivity
 * encodes the media type as a byte and the selection limit as an int. initView reads both and
 * hands them to the presenter, which loads the media and calls back onLoadMediaListSuccess to fill
 * a two-column grid. Selection changes update the forward button's label. Tapping forward asks the
 * presenter to compress, and onCompressSuccess returns the selected beans under "beans" with
 * RESULT_OK.
 */
package com.bradedex.community.ui.activity.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.presenter.LocalMediaListPresenter;
import com.bradedex.community.ui.adapter.LocalMediaAdapter;
import com.bradedex.community.view.ILocalVideoListView;

import java.util.List;

public class LocalMediaListActivity
        extends BaseActivity<ILocalVideoListView, LocalMediaListPresenter> implements ILocalVideoListView {

    /**
     * Both media type constants are bytes, so the ternary in startActivity is a byte and picks the
     * byte overload of putExtra. initView must therefore read the extra with getByteExtra to get
     * the value back.
     */
    private static byte ARG_MEDIA_TYPE_IMAGE = 1;
    private static byte ARG_MEDIA_TYPE_VIDEO = 0;
    private static String ARG_MEDIA_TYPE = "mediaType";
    private static String ARG_MAX_COUNT = "maxCount";
    @Bind(R.id.recycle_media_local)
    RecyclerView recycle_media_local;

    /**
     * The same presenter instance is returned by initPresenter and called directly throughout the
     * activity.
     */
    private LocalMediaListPresenter mListPresenter = new LocalMediaListPresenter();

    public static void startActivity(Activity activity, int requestCode, boolean isVideo, int maxCount) {
        Intent intent = new Intent(activity, LocalMediaListActivity.class);
        intent.putExtra(ARG_MEDIA_TYPE, isVideo ? ARG_MEDIA_TYPE_VIDEO : ARG_MEDIA_TYPE_IMAGE);
        intent.putExtra(ARG_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public LocalMediaListPresenter initPresenter() {
        return mListPresenter;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to image, so the list shows pictures unless a caller asked
        // for video.
        byte mediaType = getIntent().getByteExtra(ARG_MEDIA_TYPE, ARG_MEDIA_TYPE_IMAGE);
        mListPresenter.loadLocalMedia(this, mediaType == ARG_MEDIA_TYPE_VIDEO);
        showBackwardView("", true);
        // The title follows the presenter's own flag, set by the loadLocalMedia call just above,
        // rather than the local mediaType.
        setTitle(mListPresenter.loadVideoList() ? R.string.local_video_list : R.string.local_pic_list);
        // With no extra the limit is 3.
        int maxCount = getIntent().getIntExtra(ARG_MAX_COUNT, 3);
        mListPresenter.setMaxCount(maxCount);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_local_media_list;
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onLoadMediaListSuccess(List<LocalMediaBean> mediaBeen) {
        LocalMediaAdapter mediaAdapter = new LocalMediaAdapter(this, mediaBeen, mListPresenter);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycle_media_local.setLayoutManager(layoutManager);
        recycle_media_local.setAdapter(mediaAdapter);
    }

    @Override
    public void onPreviewBean(LocalMediaBean item) {
        MediaPreviewActivity.startActivity(this, item.getRealPath(), item.isVideo());
    }

    @Override
    public void onSelectCountChange(int current, int max) {
        // For example, with 1 selected out of 3, the button text is formatted from
        // R.string.ip_select_complete with arguments 1 and 3.
        showForwardView(getString(R.string.ip_select_complete, current, max), true);
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        mListPresenter.compressVideo();
    }

    @Override
    public void onCompressSuccess() {
        List<LocalMediaBean> beans = mListPresenter.getCurrentSelect();

        Intent intent = new Intent();
        // toArray with a zero-length array returns a new array sized to the selection, sent to the
        // caller under the key "beans".
        intent.putExtra("beans", beans.toArray(new LocalMediaBean[0]));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
