/*
 * Shows one report order: it takes the order id from the intent, asks the presenter for the
 * details and fills the screen from the onGetDetailSuccess callback. That fill splits the order's
 * files into audio rows (file type "2") and an image/video grid, builds the step list and a
 * horizontal node header, and picks the action panel from the handProgress code. Taps on the three
 * bound buttons place a call, open the signature or comment screen, or open the urge screen. A
 * signature coming back is saved, compressed with Luban and uploaded through the presenter; the
 * details are then reloaded. onCreate runs inside ScreenAspect's around advice, and audio playback
 * through MediaPlayerManager is paused on resume and released on destroy.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.EvaluatePostBean;
import com.bradedex.community.bean.HasItBeanEvaluationBean;
import com.bradedex.community.bean.ReportAudioBean;
import com.bradedex.community.bean.ReportCommentBean;
import com.bradedex.community.bean.ReportDetailBean;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.bean.ReportStepDetailBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodPJXT;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.presenter.NewReportDetailsPresenter;
import com.bradedex.community.ui.activity.broken.VideoPlayActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.adapter.ReportAudioAdapter;
import com.bradedex.community.ui.adapter.ReportListImgAdapter;
import com.bradedex.community.ui.adapter.ReportProcessHeadAdapter;
import com.bradedex.community.ui.adapter.ReportStepAdapter;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bradedex.community.ui.image.ui.ImagePreviewDelActivity;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.CenterLayoutManager;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.JudgeFileType;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.MediaPlayerManager;
import com.bradedex.community.utils.PictureUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.NewReportDetailsView;
import com.bradedex.community.widget.CommentStarView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.selsaza.core.utils._Files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class NewReportDetailsActivity extends BaseActivity<NewReportDetailsView, NewReportDetailsPresenter> implements NewReportDetailsView {
    /**
     * Static description of onCreate's execution, built once by ajc$preClinit and passed to
     * Factory.makeJP on every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class is loaded, so ajc$tjp_0 is set before any instance's onCreate can
        // build a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewReportDetailsActivity.java", NewReportDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.newreport.NewReportDetailsActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 824);
    }

    @Override
    public NewReportDetailsPresenter initPresenter() {
        // Passes this activity, which implements NewReportDetailsView, to the presenter.
        return new NewReportDetailsPresenter(this);
    }

    @Bind(R.id.tx_housekeeper)
    TextView txHousekeeper;
    @Bind(R.id.tx_post_id)
    TextView txPostId;
    @Bind(R.id.tv_projectName)
    TextView tvProjectName;
    @Bind(R.id.tx_time)
    TextView txTime;
    @Bind(R.id.tx_post_house)
    TextView txPostHouse;
    @Bind(R.id.tx_post_person)
    TextView txPostPerson;
    @Bind(R.id.tx_content)
    TextView txContent;
    @Bind(R.id.fill_grid_view)
    FillGridView fillGridView;
    @Bind(R.id.ll_report_container)
    LinearLayout llReportContainer;
    @Bind(R.id.recycle_progress)
    FillRecyclerView recycleProgress;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tx_to_score)
    TextView txToScore;
    @Bind(R.id.rl_please_comment)
    LinearLayout rlPleaseComment;
    @Bind(R.id.commentStarView)
    CommentStarView commentStarView;
    @Bind(R.id.tx_satisfaction)
    TextView txSatisfaction;
    @Bind(R.id.tx_comment)
    TextView txComment;
    @Bind(R.id.rl_comment)
    LinearLayout rlComment;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Rebuilt from scratch by computeBoundsBackward, one ThumbViewInfo per image path, in path
     * order.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    private ReportListImgAdapter adapter = null;
    private ReportDetailBean reportBean;
    private ReportStepAdapter progressAdapter = null;
    /**
     * Read from the "keepId" extra or a VIEW uri, and used for every detail request, the urge
     * screen, the signature upload and the evaluation's serviceCode. A VIEW uri without an orderId
     * parameter sets it to null, because getQueryParameter returns null in that case.
     */
    private String orderId = "";
    private ReportProcessHeadAdapter headAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Index of the current node in the header list; if a load has no current node, the value from
     * the previous load (initially 0) is kept.
     */
    private int position = 0 ;
    @Bind(R.id.head_recyclerView)
    RecyclerView headRecyclerView;


    private CharSequence setTextView(String content, TextView tv) {
        // Matches a run of one or more characters other than '#', '|' and '.' that is enclosed by
        // two '#' characters, so "a #bc# d" yields one match with group "bc".
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        final SpannableString ss = new SpannableString(content);
        Matcher m = p.matcher(content);
        if (m.find()) {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so it is
            // set only when at least one tag is found.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            m.reset();// 重置指针，上面的 find 已移动了匹配位置
        }
        while (m.find()) {
            final String s = "#" + m.group(1) + "#";
            // start steps back one character from the group to include the opening '#', and end
            // adds the full tag length; for "a #bc# d" the group starts at 3, so start is 2 and
            // end is 2 + 4 = 6, covering "#bc#".
            int start = m.start(1) - 1;
            int end = start+s.length();
            ss.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // A tap only logs the tag; nothing else happens.
                    Log.e("MyClickSpan", "onClick-----" + s);
                }

                // 超链接的样式
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#507daf"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is the same id lookup as initView: the extra is read first, then a VIEW uri's
        // orderId overwrites it, so the uri wins when both are present.
        String action = intent.getAction();
        if (intent.hasExtra("keepId")) {
            orderId = intent.getStringExtra("keepId");
        }
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                orderId = uri.getQueryParameter("orderId");
            }
        }
        // Reloads the details for the new id, reusing the views and adapters that initView
        // created.
        presenter.getReportDetail(orderId);
            PictureUtils.initImagePickerLoader();
    }

    @Override
    protected void initView() {
        setTitle("我的报事");
        showBackwardView("", true);
        Intent intent = getIntent();
        //设置加载控件
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingLayout.setStatus(LoadingLayout.Loading);
                presenter.getReportDetail(orderId);
            }
        });

        String action = intent.getAction();
        if (intent.hasExtra("keepId")) {
            orderId = intent.getStringExtra("keepId");
        }
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                orderId = uri.getQueryParameter("orderId");
            }
        }
        // This horizontal manager is kept in a field because setHeadRecyclerView scrolls the
        // header through it to the current node.
        centerLayoutManager = new CenterLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        headRecyclerView.setLayoutManager(centerLayoutManager);
        // Nested scrolling is turned off here, so this list does not take part in nested scrolling
        // with its parent.
        headRecyclerView.setNestedScrollingEnabled(false);
        headAdapter = new ReportProcessHeadAdapter(this);
        headRecyclerView.setAdapter(headAdapter);

        // The audio list is set up before the first request, so audioAdapter exists by the time
        // setReportData passes it the audio rows.
        initAudioRecyclerView();
        presenter.getReportDetail(orderId);
        PictureUtils.initImagePickerLoader();
    }


    private ReportAudioAdapter audioAdapter;
    private List<ReportFilesBean> reportFilesBeans = new ArrayList<>();
    private List<ReportAudioBean> reportAudioBeans = new ArrayList<>();
    @Bind(R.id.audio_recyclerView)
    RecyclerView audioRecyclerView;
    private  void initAudioRecyclerView() {
        audioAdapter = new ReportAudioAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRecyclerView.setLayoutManager(manager);
        audioAdapter .bindToRecyclerView(audioRecyclerView);
        // This divider is 5 dp high and uses the white color between audio rows.
        audioRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.white), DisplayUtil.dip2px(this,5)));
        audioRecyclerView.setAdapter(audioAdapter);
        audioRecyclerView.setNestedScrollingEnabled(false);
        // Inside this lambda, adapter is the listener's parameter for the audio adapter, not the
        // image-grid field of the same name.
        audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReportAudioBean audioBean = audioAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.img_play:
                    // Stops whatever clip is playing before a new one starts, so only one row
                    // plays at a time.
                    pause();
                    // Resets the icon of every row to ic_voice; getViewByPosition returns null for
                    // rows that have no view on screen, and those rows are skipped.
                    for (int index = 0; index<adapter.getData().size(); index++){
                        ImageView postImg = (ImageView) adapter.getViewByPosition(index, R.id.img_audio);
                        if(postImg != null)
                            postImg.setImageResource(R.drawable.ic_voice);
                    }
                    ImageView voiceImg = (ImageView) adapter.getViewByPosition(position, R.id.img_audio);
                    // If the tapped row has no view, playback is not started, even though the
                    // previous clip was already paused.
                    if (voiceImg == null) return;
                    Glide.with(NewReportDetailsActivity.this).load(ContextCompat.getDrawable(NewReportDetailsActivity.this, R.drawable.ic_voice)).into(voiceImg);
                    // The callback given to playSound sets the tapped row's icon back to ic_voice.
                    MediaPlayerManager.playSound(audioBean.getContent(), v -> voiceImg.setImageResource(R.drawable.ic_voice));

                    break;
                case R.id.img_delete:
                    // Deletes the file at the row's path, then removes the row from the adapter.
                    FileUtils.delete(audioBean.getContent());
                    adapter.remove(position);
                    break;
            }
        });

    }
    // 暂停播放
    public void pause(){
        MediaPlayerManager.pause();
    }
    // 停止
    public void release() {
        // Called from onDestroy to free the shared player.
        MediaPlayerManager.release();
    }

    /**
     * Sets the clip length in whole seconds, rounded down with a floor of 1, once the source is
     * prepared in the background, and shows it in the audio list. For 2500 ms it sets 2; for
     * 400 ms it sets 1, and when the source cannot be read the row keeps the 1 it starts with.
     */
    public void getTime(ReportAudioBean audioBean) {
        MediaPlayer ring = new MediaPlayer();

        try {
            ring.setDataSource(audioBean.getContent());
            // prepareAsync() returns at once; the length is read when the clip is prepared.
            ring.setOnPreparedListener(mp -> {
                int second = mp.getDuration() / 1000;
                audioBean.setTime(second < 1 ? 1 : second);
                mp.release();
                audioAdapter.notifyDataSetChanged();
            });
            // Returning true marks the error as handled; the player is released and the row's
            // length is left unchanged.
            ring.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            ring.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If setDataSource throws, the player is released at once and neither listener runs.
            ring.release();
        }
    }


    @Override
    public void onGetDetailSuccess(ReportDetailBean reportDetailBean,List<ReportFilesBean> reportFilesBeans) {
        // Both lists are cleared first, so a reload (retry, new intent, return from urge, upload
        // success) replaces the rows rather than adding to them.
        this.reportFilesBeans.clear();
        this.reportAudioBeans.clear();
        this.reportBean = reportDetailBean;

        // The parameter shadows the field of the same name: files are read from the parameter and
        // written into the field.
        if (!ListUtils.isEmpty(reportFilesBeans)) {
            for (ReportFilesBean beans : reportFilesBeans) {
                if (!beans.getFileType().equals("2")){
                    this.reportFilesBeans.add(beans);
                }else {
                    // The row starts at 1 second; getTime fills in the length once the clip is
                    // prepared.
                    ReportAudioBean audioBean = new ReportAudioBean(true, 1, beans.getFilePath(), true);
                    this.reportAudioBeans.add(audioBean);
                    getTime(audioBean);
                }
            }
        }
        // The views are filled before the status becomes Success, so the content is in place when
        // the loading layout shows it.
        setReportData();
        //数据加载完成
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onGetDetailError(String error) {
        //加载失败
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    /**
     * 点评数据
     */
    private void setComment() {
        if (reportBean == null) return;
        ReportCommentBean commentBean = reportBean.getMatterCommentResponse();
        // With no comment on the order, the comment views keep whatever they showed before.
        if (commentBean == null) return;
        txComment.setText(commentBean.getCommentContent());
        String satisfaction = "";
        // Stars "1" to "4" pick their own label, and any other value uses the fifth label; for
        // example "3" gives satisfaction3 and three stars, and "5" gives satisfaction5 and five
        // stars.
        switch (commentBean.getCommentStar()) {
            case "1":
                satisfaction = getResources().getString(R.string.activity_comment_satisfaction1);
                break;
            case "2":
                satisfaction = getResources().getString(R.string.activity_comment_satisfaction2);
                break;
            case "3":
                satisfaction = getResources().getString(R.string.activity_comment_satisfaction3);
                break;
            case "4":
                satisfaction = getResources().getString(R.string.activity_comment_satisfaction4);
                break;
            default:
                satisfaction = getResources().getString(R.string.activity_comment_satisfaction5);
                break;
        }
        txSatisfaction.setText(satisfaction);

        commentStarView.setStars(Integer.valueOf(commentBean.getCommentStar()));
    }

    /**
     * Takes View visibility constants, the first for the comment block and the second for the
     * please-comment panel.
     */
    private void setVisibility(int rl_comment, int rl_please) {
        rlComment.setVisibility(rl_comment);
        rlPleaseComment.setVisibility(rl_please);
    }

    @Bind(R.id.tx_to_urge)
    TextView txToUrge;
    @Bind(R.id.urge_layout)
    RelativeLayout urgeLayout;
    @Bind(R.id.tv_text)
    TextView tvText;

    private void setReportData() {
        if (reportBean == null) return;
        tvProjectName.setText(reportBean.getProjectName());
        // A non-empty parentId is shown as the order number; otherwise reportNo is shown, or an
        // empty string.
        if (!TextUtils.isEmpty(reportBean.getParentId())) {
            txPostId.setText(reportBean.getParentId());
        } else {
            txPostId.setText(StringUtils.isEmpty(reportBean.getReportNo()) ? "" : reportBean.getReportNo());
        }
        txTime.setText(reportBean.getReportTime());
        txPostHouse.setText(reportBean.getReportRoom());
        txPostPerson.setText(reportBean.getReportUserInfo());
        if(!TextUtils.isEmpty(reportBean.getReportContent())){
            // Non-empty content goes through setTextView, so #tags# are colored and clickable.
            txContent.setText(setTextView(reportBean.getReportContent(),txContent));
        }else
            txContent.setText("");

        // audioAdapter receives the field list that onGetDetailSuccess filled with the audio rows.
        audioAdapter.setNewData(reportAudioBeans);
            // A new grid adapter is built on every load over the same reportFilesBeans list
            // object, which holds only the non-audio files.
            adapter = new ReportListImgAdapter(this, R.layout.report_item_img_video, reportFilesBeans);

            fillGridView.setAdapter(adapter);
            //点击GridView item
            fillGridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                String fileUrl = reportFilesBeans.get(position).getFilePath();
                // Videos open in the player; any other tap opens the image preview.
                if (JudgeFileType.JudgeFileType(fileUrl).equals(JudgeFileType.Video)) {
                    Intent intent = new Intent(NewReportDetailsActivity.this, VideoPlayActivity.class);
                    intent.putExtra(VideoPlayActivity.EXTRA_VIDEO_PATH, fileUrl);
                    startActivity(intent);
                } else {
                    ArrayList<ImageItem> dataList = new ArrayList<>();
                    // The preview gets only the files that JudgeFileType reports as Image, so
                    // video positions are left out of the index.
                    for (ReportFilesBean bean : reportFilesBeans) {
                        if (JudgeFileType.JudgeFileType(bean.getFilePath()).equals(JudgeFileType.Image)) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = bean.getFilePath();
                            dataList.add(imageItem);
                        }
                    }
                    int selectPosition = 0;
                    // Finds the tapped path in the image-only list; the last match wins, and 0 is
                    // kept if the path is not there. For files [A image, V video, B image],
                    // tapping B (position 2) gives dataList [A, B] and selectPosition 1.
                    for (int b = 0; b < dataList.size(); b++) {
                        if (dataList.get(b).path.equals(reportFilesBeans.get(position).getFilePath())) {
                            selectPosition = b;
                        }
                    }

                    Intent intent = new Intent(NewReportDetailsActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("selected_image_position", selectPosition);
                    // These extras put the preview into view-only mode with the image list passed
                    // in.
                    intent.putExtra("hiden_del", 1);
                    intent.putExtra("extra_from_items", true);
                    intent.putExtra("extra_image_items", dataList);
                    startActivity(intent);
                }
            });

            // The grid is hidden when the order has no image or video files.
            fillGridView.setVisibility(reportFilesBeans == null || reportFilesBeans.size() == 0 ? View.GONE : View.VISIBLE);

        setProgress();
        setHeadRecyclerView();

        String prog = "";
        // Both panels start hidden, so an empty, "null" or unlisted handProgress leaves them
        // hidden and the status text blank; rlComment is never shown by this method.
        setVisibility(View.GONE, View.GONE);
        if (!StringUtils.isEmpty(reportBean.getHandProgress()) && !"null".equals(reportBean.getHandProgress())) {
            switch (reportBean.getHandProgress()) {
                case "0":
                      prog = getResources().getString(R.string.activity_property_progress1);
                    break;
                case "1":
                    prog = getResources().getString(R.string.activity_property_progress2);
                    break;
                case "2":
                    prog = getResources().getString(R.string.activity_property_progress3);
                    // In state "2" the panel asks for an evaluation, and onClick sends its button
                    // to the comment screen.
                    setVisibility(View.GONE, View.VISIBLE);
                    tvDesc.setText("请您对这次服务进行评价");
                    txToScore.setText("评价");

                    break;
                case "3":
                    prog = getResources().getString(R.string.activity_property_progress4);
                    setVisibility(View.GONE, View.GONE);
                    break;
                case "5":
                    prog = "待签字，请签字确认";
                    // In state "5" the same panel asks for a signature; onClick checks for "5" to
                    // open the signature screen instead of the comment screen.
                    setVisibility(View.GONE, View.VISIBLE);
                    tvDesc.setText("请您签字确认");
                    txToScore.setText("签字确认");
                    break;
                case "4":
                    prog = getResources().getString(R.string.activity_property_progress_finish);
                    break;
            }
        }
        tvText.setText(prog);
        // The urge panel appears only when the order is flagged for urging.
        if (reportBean.urgeMatter) {
            urgeLayout.setVisibility(View.VISIBLE);
        } else {
            urgeLayout.setVisibility(View.GONE);
        }
    }

    private void setHeadRecyclerView(){
        headAdapter.clear();
        // The header list is replaced, not added to, on each load.
        headAdapter.addAll(reportBean.getNodeLocationList());
        for (int i = 0; i < reportBean.getNodeLocationList().size();i++){
            // Stops at the first node marked current.
            if(reportBean.getNodeLocationList().get(i).current){
                position = i;
                break;
            }
        }
        // Waits 300 ms after the new items are added, then smooth-scrolls the header to position.
        headRecyclerView.postDelayed(()-> centerLayoutManager.smoothScrollToPosition(headRecyclerView, new RecyclerView.State(), position), 300);
    }

    private void setProgress() {
        List<ReportStepDetailBean> progressBeans = new ArrayList<>();
        // The first row is always a fixed "waiting" step stamped with the report time, and the
        // server's nodes follow it; two server nodes give three rows.
        ReportStepDetailBean postProgress = new ReportStepDetailBean();
        postProgress.setActionTime(reportBean.getReportTime());
        postProgress.setActionDesc(getString(R.string.activity_property_wait_deal));
        progressBeans.add(postProgress);
        // The list is made visible in both branches; only whether server nodes are appended
        // differs.
        if (reportBean == null || reportBean.getUserMatterOrderDetailNodeResponseList() == null || reportBean.getUserMatterOrderDetailNodeResponseList().size() <= 0) {
            recycleProgress.setVisibility(View.VISIBLE);
        } else {
            progressBeans.addAll(reportBean.getUserMatterOrderDetailNodeResponseList());
            recycleProgress.setVisibility(View.VISIBLE);
        }
        progressAdapter = new ReportStepAdapter(this, progressBeans);
        recycleProgress.setLayoutManager(new LinearLayoutManager(this));
        recycleProgress.setAdapter(progressAdapter);
    }

    @OnClick({R.id.tx_to_score, R.id.tx_housekeeper, R.id.tx_to_urge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_housekeeper:
                ACache mACache = ACache.get(this);
                // The phone number comes from the cached CallCenterBean when its servicePhone is
                // non-empty; otherwise the fixed number above is dialed.
                CallCenterBean mCenterBean = (CallCenterBean) mACache.getAsObject("CallCenterBean");
                String mCenterPhone = "400 000 0000";
                if (mCenterBean != null && !StringUtils.isEmpty(mCenterBean.getServicePhone())) {
                    mCenterPhone = mCenterBean.getServicePhone();
                }
                AndroidUtils.callPhone(this, mCenterPhone);
                break;
            case R.id.tx_to_score:
                // Handling state "5" opens the signature screen with request code 11, whose result
                // onActivityResult uploads; any other state opens the comment screen with the
                // report number.
                if(reportBean.getHandProgress().equals("5")){
                    Intent intent1 = new Intent(this, ReportSignatureActivity.class);
                    startActivityForResult(intent1,11);
                }else{
                    startActivity(new Intent(this, ReportCommentActivity.class).putExtra("postId", reportBean.getReportNo()));
                }
                break;
            case R.id.tx_to_urge:
                Intent intent = new Intent(this, UrgeActivity.class);
                intent.putExtra("matterId", orderId);
                // Request code 12 makes onActivityResult reload the details when the urge screen
                // returns RESULT_OK.
                startActivityForResult(intent,12);
                break;
        }
    }

    private void getHasItBeenEvaluate(){
        SubscriberOnNextListener getHasItBeenEvaluate = new SubscriberOnNextListener<HasItBeanEvaluationBean>() {
            @Override
            public void onNext(HasItBeanEvaluationBean hasItBeanEvaluationBean) {

                // Any successful answer goes straight to evaluation(); the returned bean is not
                // read, and errors are ignored.
                evaluation();
            }

            @Override
            public void onError(String error, String msg) {

            }
        };
        HttpMethodPJXT.getInstance().getHasItBeenEvaluate(  new ReportProgressSubscriber(getHasItBeenEvaluate, mContext),"111111111111");
    }
    private ACache aCache;
    private HouseListBean houseListBean;
    /**
     * Cached across calls: once a default house has been found, later evaluations reuse it without
     * reading the cache again.
     */
    private HouseListBean.ListBean listBean;
    private void evaluation() {
        aCache = ACache.get(this);
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        //获取默认房屋详情
        if (listBean == null) {
            // Picks the house with dft_house == 1; if several match, the last one wins.
            for (HouseListBean.ListBean listBean1 : houseListBean.getList()) {
                if (listBean1.getDft_house() == 1) {
                    listBean = listBean1;
                }
            }
        }
        EvaluatePostBean postBean = new EvaluatePostBean();
        postBean.systemCode = "system_code_pay";
        postBean.objectCode = "evaluate_object_pm";
        postBean.serviceCode = orderId;
        //评价时拿默认房屋归属的物业
        postBean.organizationId = getCommitId();//需要传物业 id
        postBean.userName = MyApplication.getBaseUserBean().getNickName();
        postBean.userPhone = MyApplication.getBaseUserBean().getPhone();
        postBean.roomNumber = "3-3-3";  //房间号
        //获取默认房屋信息
        if (listBean != null) {
            String houseName = listBean.getHouse_name();
            // The default house's name replaces the preset room number only when a default house
            // was found.
            postBean.roomNumber = houseName;
        }
        postBean.housekeeperOrPropertyId = "2222222222222222";
        postBean.headPortrait = MyApplication.getBaseUserBean().getAvatar();
        postBean.name = "测试";
        postBean.title = "示例服务";

        SubscriberOnNextListener evaluation = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(String error, String msg) {

            }
        };
        // The result and any error of the evaluation request are ignored.
        HttpMethodPJXT.getInstance().evaluation(new ReportProgressSubscriber(evaluation, mContext), postBean);
    }

    public String getCommitId() {
        String communityId;
        // When no community id is stored but a default house exists, the default house's
        // community_id is used.
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(mContext)) && SharedPreferencesUtils.getDefaultHouseInfo(mContext) != null) {
            communityId = SharedPreferencesUtils.getDefaultHouseInfo(mContext).getCommunity_id();
        } else {
            communityId = SharedPreferencesUtils.getCommunityId(mContext);
            // Keeps the text after the last comma: "a,b,c" gives "c", and "c" alone gives "c"
            // because lastIndexOf returns -1 and the substring starts at 0.
            communityId = communityId.substring(communityId.lastIndexOf(",") + 1);
        }
        return communityId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK is handled; a cancelled signature or urge screen changes nothing.
        if (resultCode == RESULT_OK){
            if(requestCode == 11){
                // The signature screen returns the image as a byte array in the "data" extra; it
                // is decoded and written as a .jpg named after the current time in the external
                // cache directory.
                byte[] b = data.getByteArrayExtra("data");
                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                File imageFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                String path = imageFile.getPath();
                _Files.saveToFile(bitmap,path);

                Luban.with(this)
                        .load(path)                     //传入要压缩的图片
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {            //压缩成功后调用，返回压缩后的图片文件
                                // Uploads the compressed file, with orderId and the loaded order's
                                // version number.
                                presenter.uploadData(file.getPath(),orderId,reportBean.getVersionNum());
                            }

                            @Override
                            public void onError(Throwable e) {          //当压缩过程出现问题时调用
                                // If compression fails, the uncompressed file at path is uploaded
                                // instead, so a signature is still sent.
                                presenter.uploadData(path,orderId,reportBean.getVersionNum());
                            }
                        })
                        .launch();
            }else if (requestCode == 12){
                presenter.getReportDetail(orderId);
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // finish() is called after the base handler, so this screen always closes on back.
        finish();
    }

    private void computeBoundsBackward(List<String> imgs, FillGridView gridView) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < imgs.size(); i++) {
            // getChildAt(i) returns null past the last child, so those entries keep an empty Rect.
            View itemView = gridView.getChildAt(i);
            ThumbViewInfo info = new ThumbViewInfo(imgs.get(i));
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.simpleImage);
                thumbView.getGlobalVisibleRect(bounds);
                info.setBounds(bounds);
            }

            mThumbViewInfoList.add(info);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setBAnalyResume in onResume, using the same page title.
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before the base class tears the activity down.
        release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pauses any clip still playing when the screen comes back to the front.
        pause();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped, not shown as a blank toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void uploadDataSuccess() {
        presenter.getReportDetail(orderId);
        // reportBean still holds the order loaded before this reload, so the comment screen gets
        // that report number.
        startActivity(new Intent(this, ReportCommentActivity.class).putExtra("postId", reportBean.getReportNo()));
    }

    static final void onCreate_aroundBody0(NewReportDetailsActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // ButterKnife.bind runs after super.onCreate has returned, so the bound fields are filled
        // only after the base class's onCreate.
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate 经 ScreenAspect 环绕执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Packs this, the Bundle and the join point into the state array read by
            // NewReportDetailsActivity$AjcClosure1; the aspect decides when to run that closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new NewReportDetailsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected int getContentViewId() {
        // Names the layout that holds every id bound in this class.
        return R.layout.activity_new_report_details;
    }

    @Override
    public void uploadDataError() {

    }

    /**
     * The unchecked cast to T lets a checked Throwable leave onCreate without a throws clause; the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static body cannot call super, so this instance method calls BaseActivity's onCreate for
     * it.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
