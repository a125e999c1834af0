/*
 * Shows the bill for a paid service report and lets the resident pay it. The bill covers the
 * material, labor and total fees, the description, the signing time, the signature image, and
 * attached images, videos and audio clips. initView reads the event id from the "postId" extra and
 * asks the presenter for data, and onResume fetches again whenever that id is set. Paying runs as
 * a chain of presenter callbacks: btn_pay asks for pay methods, the chosen method triggers a
 * project list request and then pay, and getPaySuccess hands the result to Alipay, WeChat pay or a
 * WeChat mini-program. matterId and isProject are the state these steps share.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.CustomBetaltOrderResponse;
import com.bradedex.community.bean.ParameterBean;
import com.bradedex.community.bean.ReportAudioBean;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.bean.ReportPayMethodBean;
import com.bradedex.community.presenter.ReportPaidPresent;
import com.bradedex.community.ui.activity.broken.VideoPlayActivity;
import com.bradedex.community.ui.activity.newreport.PayUtils.AliPayUtils;
import com.bradedex.community.ui.activity.newreport.PayUtils.PayInterface;
import com.bradedex.community.ui.activity.newreport.PayUtils.WeChatPayUtils;
import com.bradedex.community.ui.adapter.ReportAudioAdapter;
import com.bradedex.community.ui.adapter.ReportListImgAdapter1;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bradedex.community.ui.image.ui.ImagePreviewDelActivity;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.JudgeFileType;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.MathUtil;
import com.bradedex.community.utils.MediaPlayerManager;
import com.bradedex.community.utils.WXShapeUtil;
import com.bradedex.community.view.IReportPaidView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 支付页面
 */
public class ReportPaidActivity extends BaseActivity<IReportPaidView, ReportPaidPresent> implements IReportPaidView {

    @BindView(R.id.ll_msg)
    LinearLayout llMsg;

    @BindView(R.id.fill_grid_view)
    FillGridView fillGridView;

    @BindView(R.id.tv_materialFee)
    TextView tvMaterialFee;  //材料费

    @BindView(R.id.tv_laborCost)
    TextView tvLaborCost;    //人工费
    @BindView(R.id.tv_total)
    TextView tvTotal;  //总费用

    @BindView(R.id.tv_content)
    TextView tvContent;    //账单描述
    @BindView(R.id.tv_time)
    TextView tvTime;    //时间
    @BindView(R.id.img_sign)
    ImageView imgSign;    //签名
    @BindView(R.id.ll_sign)
    LinearLayout llSign;    //签名布局
    @BindView(R.id.btn_pay)
    TextView btnPay;    //支付按钮
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.audio_recyclerView)
    RecyclerView audioRecyclerView;
    /**
     * Shows the audio attachments and handles play and delete taps on their rows.
     */
    private ReportAudioAdapter audioAdapter;

    /**
     * Replaced by whatever list getPayMethodNext receives, even an empty one, and read by the pay
     * method dialog.
     */
    private List<ReportPayMethodBean> payMethodBeans=new ArrayList<>();//支付方式
    /**
     * Created again on every onSuccess and set on fillGridView.
     */
    private ReportListImgAdapter1 adapter =null;

    /**
     * Cleared and refilled by onSuccess with the attachments whose file type isn't "2";
     * reportAudioBeans gets the type "2" ones.
     */
    private List<ReportFilesBean> reportFilesBeans = new ArrayList<>();
    private List<ReportAudioBean> reportAudioBeans = new ArrayList<>();

    /**
     * Used for every fetch and for pay, and passed on as "keepId" after a successful payment.
     */
    private String matterId;//事件id


    @Override
    protected int getContentViewId() {
        return R.layout.activity_paid_report;
    }

    @Override
    public ReportPaidPresent initPresenter() {
        return new ReportPaidPresent(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only once initView has stored an id.
        if(!TextUtils.isEmpty(matterId)){
            presenter.getData(matterId);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("有偿报事");
        showBackwardView("",true);
        // Status 4 stays until onSuccess sets 0 or onError sets 3.
        loadingLayout.setStatus(LoadingLayout.Loading);
        matterId=getIntent().getStringExtra("postId");
        // The audio list must exist before getData, because onSuccess fills audioAdapter.
        initAudioRecyclerView();
        presenter.getData(matterId);
    }

    private void initAudioRecyclerView() {
        audioAdapter = new ReportAudioAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRecyclerView.setLayoutManager(layoutManager);
        audioAdapter.bindToRecyclerView(audioRecyclerView);
        audioRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.white), DisplayUtil.dip2px(this, 5)));
        audioRecyclerView.setAdapter(audioAdapter);
        audioRecyclerView.setNestedScrollingEnabled(false);
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReportAudioBean audio = audioAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_play:
                        // Stops any playing clip, then resets the icon of every row that has a
                        // view, so only the tapped row plays.
                        pause();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            ImageView voiceImg = (ImageView) adapter.getViewByPosition(i, R.id.img_audio);
                            if (voiceImg != null) {
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        }
                        ImageView voiceImg = (ImageView) adapter.getViewByPosition(position, R.id.img_audio);
                        // Nothing plays if the tapped row has no view.
                        if (voiceImg == null) return;
                        Glide.with(ReportPaidActivity.this).load(ContextCompat.getDrawable(ReportPaidActivity.this, R.drawable.ic_voice)).into(voiceImg);
                        // Plays from the clip's content address and puts the idle icon back when
                        // playback completes.
                        MediaPlayerManager.playSound(audio.getContent(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        });


                        break;
                    case R.id.img_delete:
                        // Deletes the file at the clip's address, then removes the row from the
                        // adapter.
                        FileUtils.delete(audio.getContent());
                        adapter.remove(position);
                        break;
                }

            }
        });
    }

    public void pause() {
        MediaPlayerManager.pause();
    }
    @Override
    public void showMsg(String msg) {
        // Null or empty messages are dropped, so callers can pass a server message unchecked.
        if (!StringUtils.isEmpty(msg)){
            showToastMsg(msg);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void onSuccess(CustomBetaltOrderResponse info, List<ReportFilesBean> reportFilesBeans) {
        this.reportFilesBeans.clear();
        reportAudioBeans.clear();
        if (!ListUtils.isEmpty(reportFilesBeans)) {
            for (ReportFilesBean fileBean : reportFilesBeans) {
                // getFileType must be non-null here, or equals throws.
                if (!fileBean.getFileType().equals("2")) {
                    this.reportFilesBeans.add(fileBean);
                } else {
                    // The row starts at 1 second; getTime prepares the clip in the background and
                    // puts its length in the row once it is known.
                    ReportAudioBean audio = new ReportAudioBean(true, 1, fileBean.getFileAddress(), true);
                    reportAudioBeans.add(audio);
                    getTime(audio);
                }
            }
        }
        audioAdapter.setNewData(reportAudioBeans);
        adapter = new ReportListImgAdapter1(this, R.layout.report_item_img_video, this.reportFilesBeans);
        fillGridView.setAdapter(adapter);
        // A video opens the video player; for anything else the image attachments are collected in
        // order and the preview opens at the tapped one.
        fillGridView.setOnItemClickListener((parent, view, position, id) -> {
            String url = this.reportFilesBeans.get(position).getFileAddress();
            if (JudgeFileType.JudgeFileType(url).equals(JudgeFileType.Video)) {
                Intent intent = new Intent(ReportPaidActivity.this, VideoPlayActivity.class);
                intent.putExtra(VideoPlayActivity.EXTRA_VIDEO_PATH, url);
                startActivity(intent);
                return;
            }
            ArrayList<ImageItem> images = new ArrayList<>();
            for (ReportFilesBean bean : this.reportFilesBeans) {
                if (JudgeFileType.JudgeFileType(bean.getFileAddress()).equals(JudgeFileType.Image)) {
                    ImageItem item = new ImageItem();
                    item.path = bean.getFileAddress();
                    images.add(item);
                }

            }
            // Example: with attachments [video, a.jpg, b.jpg] and a tap on b.jpg, images holds
            // a.jpg and b.jpg and currentItem becomes 1. If no image path matches, the preview
            // starts at 0, and with duplicate paths the last match wins.
            int currentItem = 0;
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).path.equals(this.reportFilesBeans.get(position).getFileAddress())) {
                    currentItem = i;
                }
            }
            Intent intent = new Intent(ReportPaidActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("selected_image_position", currentItem);
            intent.putExtra("hiden_del", 1);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("extra_image_items", images);
            startActivity(intent);
        });
        // The grid is hidden when the list is null or empty.
        fillGridView.setVisibility(this.reportFilesBeans.size() == 0 ? View.GONE : View.VISIBLE);
        tvMaterialFee.setText(MathUtil.formatNumber(info.getMaterialFee()) + "元");
        tvLaborCost.setText(MathUtil.formatNumber(info.getLaborCost()) + "元");
        tvTotal.setText(MathUtil.formatNumber(info.getTotalFee()));

        // A non-empty note gets its #…# runs colored by setTextView; a null or empty note clears
        // the view.
        if(!TextUtils.isEmpty(info.getIssueNote())){
            tvContent.setText(setTextView(info.getIssueNote(), tvContent));
        }else{
            tvContent.setText("");
        }
        tvTime.setText(info.getSignDate());
        Glide.with(this).load(info.getSignAddress()).placeholder(R.drawable.icon_main_lib).error(R.drawable.icon_main_lib).into(imgSign);
        // The pay button is shown for any isPay value other than 1.
        if(info.getIsPay()==1){
            btnPay.setVisibility(View.GONE);
        }else{
            btnPay.setVisibility(View.VISIBLE);
        }
        // Replaces the loading status set in initView.
        loadingLayout.setStatus(LoadingLayout.Success);
    }
    /**
     * Colors every # text # run in value and returns the spanned copy; the text between the marks
     * must be one or more characters that are not #, | or a period. Example: in "fix #pipe# now"
     * the match starts at 5, so the span runs from 4 up to 10 (exclusive) and covers "#pipe#". The
     * edit argument is not used.
     */
    private CharSequence setTextView(String value, TextView edit) {
        String regex = "#([^\\#|.]+)#"; //给定正则表达式
        Pattern pa = Pattern.compile(regex);
        final SpannableString spannableString = new SpannableString(value);
        Matcher ma = pa.matcher(value);
        // After find and reset the matcher is back at the start, so the loop below still sees
        // every match.
        if (ma.find()) {
            ma.reset();
        }
        while (ma.find()) {
            final String phone = "#" + ma.group(1) + "#";
            // ma.group(1)为每一个正则表达式的表达的结果
            final int start = ma.start(1) - 1;
            final int end = start + phone.length();
            ClickableSpan colorsapn = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#507daf"));
                    ds.setUnderlineText(false);//去除下划线
                }

                @Override
                public void onClick(View widget) {

                }
            };
            spannableString.setSpan(colorsapn, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * Sets a clip's length in whole seconds, rounded down and at least 1, once its source is
     * prepared in the background, and shows it in the audio list. Example: 2500 ms gives 2, 400 ms
     * gives 1, and a source that can't be read keeps the 1 the row starts with.
     */
    public void getTime(ReportAudioBean audio) {//以秒为单位
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audio.getContent());
            mediaPlayer.setOnPreparedListener(mp -> {
                int time = mp.getDuration() / 1000;
                audio.setTime(time < 1 ? 1 : time);
                mp.release();
                audioAdapter.notifyDataSetChanged();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.prepareAsync();// 进行缓冲
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    public void onError() {
        // Status 3 replaces the loading status when the fetch fails.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void getPayMethodNext(List<ReportPayMethodBean> bean) {
        // Stored before the empty check, so an empty result also replaces the previous list.
        payMethodBeans=bean;
        if (ListUtils.isEmpty(bean)){
            showMsg("支付中心暂无可匹配支付通道");
            return;
        }

        // Any non-empty list opens the chooser.
        showChooseReportPayDialog();
    }
    private void showChooseReportPayDialog() {//支付方式
        DialogUtils.getInstance().showChooseReportPayDialog(this, payMethodBeans, new DialogUtils.OnChooseReportPayInterFace() {
            @Override
            public void checkReportPay(ReportPayMethodBean payMethodBean) {
                // Whichever method is picked, the project list is requested with the user's access
                // token and payType "wxappay". The picked method is passed along so getProjectList
                // can pay with it.
                Map<String,String> parameters = new HashMap<>();
                parameters.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                parameters.put("payType", "wxappay");
                presenter.getProjectList(parameters,payMethodBean);
            }
        });
    }

    public boolean isProject = false;
    @Override
    public void getProjectList(List<String> data,ReportPayMethodBean payMethodBean) {
        if (data.contains(MyApplication.getInstance().getDefaultHouse().getCommunity_id())) {
            isProject = true;
        } else {
            isProject = false;
        }
        presenter.pay(matterId,payMethodBean.getPayModeCode(),payMethodBean.getPayModeName(),payMethodBean.getPayWayCode(),payMethodBean.getPayWayName());
    }

    @Override
    public void getPayMethodError(String code, String msg) {
        showMsg(msg);
    }
    @Override
    public void getPaySuccess(ParameterBean bean, String payWayName) {
        if (payWayName.equals("支付宝")){
            AliPayUtils.getInstance().setAliPay(this, bean.getAliPay(),payInterface);
        }else {
            if (isProject){
                // The whole parameter bean is turned into JSON and URL-encoded as UTF-8, so it can
                // travel in the str query parameter of the mini-program path.
                String jsonString = JSON.toJSONString(bean);
                Log.e("LOG消息-Error", "jsonString: " + jsonString);
                String encode = null;
                try {
                    encode = URLEncoder.encode(jsonString, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // reached.
                    throw new RuntimeException(e);
                }
                String path = "/pages/appPay/index?str="+encode;
                Log.e("LOG消息-Error", "onClick: "+path );

                // getUrlCode 2 selects the first mini-program id; any other value selects the
                // second.
                if (MyApplication.getUrlCode()==2){
                    WXShapeUtil.toMinApp(this,"gh_placeholder_1",path);
                }else {
                    WXShapeUtil.toMinApp(this,"gh_placeholder_2",path);
                }
            }else{
                WeChatPayUtils.getInstance().setWeChatPay(bean,payInterface,this);
            }
        }
    }

    @Override
    public void getPayError(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * On success it shows a toast, opens the report details with matterId as "keepId" and closes
     * this page; failure and cancel only show a toast.
     */
    PayInterface payInterface = new PayInterface() {
        @Override
        public void paySuccess(String pay_method) {
            showMsg("支付成功");
            startActivity(new Intent(ReportPaidActivity.this,NewReportDetailsActivity.class).putExtra("keepId",matterId));
            finish();
        }

        @Override
        public void payError() {
            showMsg("支付失败");
        }

        @Override
        public void payCancel() {
            showMsg("支付取消");
        }
    };

    @OnClick(R.id.btn_pay)
    public void onClick() {
        presenter.getPayMethod();
    }
}
