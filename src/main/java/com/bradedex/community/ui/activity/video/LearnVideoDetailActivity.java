/*
 * Plays one teaching video passed in the intent, shows its title, play count and introductions,
 * and lets the user share a link to it. initView fills the player and texts from the
 * LearnVideoBean and registers a start listener that reports each play to the server through
 * uploadData. The share action in the title bar opens a share-method popup. method maps the chosen
 * option to a social platform, and the share library reports the result back to this activity. A
 * back press goes first to the player, then to the popup, and only then to the activity.
 */
package com.bradedex.community.ui.activity.video;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.toast.ShareMethodWindow;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.widget.MyJzvdStd;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class LearnVideoDetailActivity extends BaseActivity implements ShareMethodWindow.OnMethodSelectedListener, UMShareListener {

    @Bind(R.id.jz_video)
    MyJzvdStd jzVideo;
    @Bind(R.id.ll_Root)
    LinearLayout ll_Root;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_videoIntroduce)
    TextView tv_videoIntroduce;
    @Bind(R.id.iv_lessonShow)
    ImageView iv_lessonShow;
    @Bind(R.id.tv_projectIntroduce)
    TextView tv_projectIntroduce;

    private ShareMethodWindow shareMethodWindow;
    /**
     * Intent extra key for the serialized LearnVideoBean.
     */
    public static final String VIDEO_DATA = "LearnVideoDetailActivity";
    /**
     * Set from the bean in initView and used for both the play report and the share link. It stays
     * null if no bean was passed.
     */
    private String videoId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learn_video_detil;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("示例课堂");
        showBackwardView("", true);
        showForwardView(getString(R.string.activity_share), true);
        LearnVideoBean bean = (LearnVideoBean) getIntent().getSerializableExtra(VIDEO_DATA);
        if (bean != null) {
            jzVideo.setUp(bean.getVideoUrl(), bean.getTitle(), 0);
            // The cover image is loaded into the player's thumbnail view.
            Glide.with(LearnVideoDetailActivity.this)
                    .load(bean.getCover())
                    .into(jzVideo.thumbImageView);
            String synopsisUrl = bean.getSynopsisUrl();
            // The lesson image is shown only when a synopsis image URL exists; otherwise the view
            // takes no space.
            if (!TextUtils.isEmpty(synopsisUrl)) {
                Glide.with(this)
                        .load(synopsisUrl)
                        .into(iv_lessonShow);
                iv_lessonShow.setVisibility(View.VISIBLE);//显示课程图
            } else {
                iv_lessonShow.setVisibility(View.GONE);//隐藏课程图
            }
            tv_title.setText(bean.getTitle());
            tv_videoIntroduce.setText(bean.getSynopsisStart());
            tv_projectIntroduce.setText(bean.getSynopsisEnd());
            String playNum = bean.getPlayNum();
            // The label is always set, and the next line hides the view when playNum is null or
            // empty. For example, "12" shows 播放次数12.
            tv_number.setText("播放次数" + playNum);
            tv_number.setVisibility(TextUtils.isEmpty(playNum) ? View.GONE : View.VISIBLE);
            videoId = bean.getId();
            // Each time the player reports a start, one play-count upload is sent.
            jzVideo.setListener(new MyJzvdStd.IStartVideoListener() {
                @Override
                public void startVideo() {
                    uploadData();
                }
            });
        }
    }


    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The popup is created once and reused on later taps, and its listener is set again each
        // time it is shown.
        if (shareMethodWindow == null) {
            shareMethodWindow = new ShareMethodWindow(this);
        }
        shareMethodWindow.showPopWindow(ll_Root);
        shareMethodWindow.setListener(this);
    }

    @Override
    protected void onBackward(View v) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player has handled the back press itself, for
        // example by leaving full screen. Nothing else happens in that case.
        if (Jzvd.backPress()) {
            return;
        }
        // An open share popup is closed first. Only when no popup is showing does the back press
        // close the activity.
        if (shareMethodWindow != null && shareMethodWindow.isShowing()) {
            shareMethodWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen pauses, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

    private void uploadData() {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        // Both callbacks are empty, so this screen ignores the play report's result and any error.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean object) {

            }

            @Override
            public void onError(String e, String msg) {

            }
        };
        // The request is signed over the same params map that is sent, so both hold only videoId.
        HttpMethodsV5.getInstance().eduPlayNum(new ProgressSubscriber<>(onNextListener, this), params,
                MyApplication.creatSign(params));
    }


    /**
     * Dismissing the popup without a choice does nothing here.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void method(String type) {
        SHARE_MEDIA shareMedia;
        // "1" maps to WEIXIN, "2" to WEIXIN_CIRCLE and "3" to QQ. Any other value falls through to
        // QZONE.
        if (StringUtils.equals("1", type)) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (StringUtils.equals("2", type)) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (StringUtils.equals("3", type)) {
            shareMedia = SHARE_MEDIA.QQ;
        } else {
            shareMedia = SHARE_MEDIA.QZONE;
        }
        // Every share uses the app logo as its image rather than the video cover.
        UMImage umImage = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        // Title and text are taken from the displayed views and trimmed, so they match what
        // initView showed. The link ends with videoId.
        new ShareAction(this).setPlatform(shareMedia)
                .withTitle(tv_title.getText().toString().trim())
                .withText(tv_videoIntroduce.getText().toString().trim())
                .withMedia(umImage)
                .withTargetUrl("http://manager.example/education/index.html#/detail?id=" + videoId)
                .setCallback(this).share();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Called by the share library when a share succeeds. onError handles failures, and
        // onCancel stays silent.
        ToastUtils.toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.toast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

}
