/*
 * Screen for filing a property report or consultation: the user picks a house, labels, typed text,
 * voice recordings, up to six pictures or videos, a location and whether a callback is wanted, and
 * then submits. initView sets up each list and adapter and then asks the presenter for the house
 * list and the labels. The presenter answers through getHouseListNext, onLabelListNext and
 * onLabelListError, and the loading layout only switches to Success once both a house and, where
 * the label section is shown, the labels are present. submitReport checks the form, builds
 * key-sorted params and hands them to presenter.stepOne together with the media; the result comes
 * back through onUpReportResult. onCreate runs through ScreenAspect's around advice, which calls
 * BaseActivity.onCreate and then ButterKnife.bind; initView reads the fields that bind sets.
 */
package com.bradedex.community.ui.activity.newreport;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.ReportAudioBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.ReportSetupPresent;
import com.bradedex.community.ui.activity.broken.PropertyHistoryActivity;
import com.bradedex.community.ui.adapter.ImgListAdapter;
import com.bradedex.community.ui.adapter.ReportAudioAdapter;
import com.bradedex.community.ui.adapter.ReportSetupLabelAdapter;
import com.bradedex.community.ui.toast.SelectReprotHouseDialog;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.REditText;
import com.bradedex.community.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.community.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.MediaPlayerManager;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.AudioRecorderDialog;
import com.bradedex.community.view.IReportSetupView;
import com.bradedex.community.widget.ReportUpResultDailog;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 报事报修填写界面
 */
public class ReportSetupActivity extends BaseActivity<IReportSetupView, ReportSetupPresent> implements IReportSetupView
        , AdapterView.OnItemClickListener, ImgListAdapter.BrokeUpAdapterlistener, SelectReprotHouseDialog.onSelectHouseListener {

    /**
     * Static description of the onCreate execution join point; it is built once in ajc$preClinit
     * and passed to Factory.makeJP on every onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.tv_house_code)
    TextView tvHouseCode;
    @Bind(R.id.tv_change_house)
    TextView tvChangeHouse;
    @Bind(R.id.tag_recyclerView)
    NestedRecyclerView tagRecyclerView;
    @Bind(R.id.et_content)
    REditText etContent;
    @Bind(R.id.img_audio)
    ImageView imgAudio;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rb_indoor)
    RadioButton rbIndoor;
    @Bind(R.id.rb_public_area)
    RadioButton rbPublicArea;
    @Bind(R.id.rg_position)
    RadioGroup rgPosition;
    @Bind(R.id.fill_grid_view)
    FillGridView fillGridView;
    @Bind(R.id.tv_report_person)
    TextView tvReportPerson;
    @Bind(R.id.rb_yes)
    RadioButton rbYes;
    @Bind(R.id.rb_no)
    RadioButton rbNo;
    @Bind(R.id.rg_callback)
    RadioGroup rgCallback;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.label_layout)
    LinearLayout labelLayout;
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.audio_recyclerView)
    RecyclerView audioRecyclerView;
    @Bind(R.id.rb_report)
    RadioButton rbReport;
    @Bind(R.id.rb_consult)
    RadioButton rbConsult;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_name)
    EditText etName;
    /**
     * Media chosen for the report and shown in the picture grid; onItemClick treats the index
     * equal to its size as the add slot, and picker results replace it as a whole.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImgListAdapter adapter;
    private SelectReprotHouseDialog dialog;
    /**
     * House the report is filed against; null until setDefaultHouse finds a default or the user
     * picks one, and submitReport refuses to send while it is null.
     */
    private HouseListBean.ListBean listBean;
    /**
     * Houses filtered to the presenter's community; while it is null, tapping change-house
     * requests the list again instead of opening the dialog.
     */
    private HouseListBean houseListBean;
    private ReportSetupLabelAdapter commentLabelAdapter;
    /**
     * All three permissions are requested together before the picker opens, because it can take
     * photos as well as read storage.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Null until a location radio button is checked; "2" means indoor and "1" means public area,
     * and submitReport requires a value.
     */
    private String fitRange;
    private BaseUserBean baseUserBean;
    private ReportAudioAdapter audioAdapter;
    private AudioRecorderDialog audioRecorderDialog;
    /**
     * "0" is a report and "1" a consultation; the value is used both for label requests and as the
     * submitted types param.
     */
    private String types = "0";
    /**
     * "1" when the user asks for a callback, "0" otherwise; sent unchanged as isBack.
     */
    private String isBack = "0";//是否有回访
    /**
     * Created on the first non-zero result and then reused, so its continue listener is attached
     * only once.
     */
    private ReportUpResultDailog decorationUFailureDialog;

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready by the time the first onCreate
        // needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReportSetupActivity.java", ReportSetupActivity.class);
        // Describes onCreate(Bundle) of this class as a method-execution join point for
        // ScreenAspect.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.newreport.ReportSetupActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 462);
    }

    @Override
    public ReportSetupPresent initPresenter() {
        return new ReportSetupPresent(this);
    }

    @Override
    protected void initView() {
        setTitle("报事报修");
        showBackwardView("", true);
        showForwardViewColor(getResources().getColor(R.color.color_D71438));
        showForwardView("报事记录", true);
        // baseUserBean is dereferenced here and in getHouseList, so a logged-in user must already
        // exist when this screen opens.
        baseUserBean = MyApplication.getBaseUserBean();
        etName.setText(TextUtils.isEmpty(baseUserBean.getTruename()) ? "" : baseUserBean.getTruename());
        tvReportPerson.setText(baseUserBean.getPhone());
        // The loading layout is set up first and the two requests are made last, so every adapter
        // the result callbacks fill already exists.
        initLoadingLayout();
        initEditLayout();
        initPictureList();
        initLabelRecyclerView();
        initAudioRecyclerView();
        initRadioGroupListener();
        getHouseList(false);
        // Labels for the default type "0"; the type radio group requests them again with true as
        // the second argument.
        presenter.getLabel(types, false);
    }

    private void initLoadingLayout() {
        // Starts in Loading, the same status onReload sets while it re-requests data.
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Success needs both a house and labels; otherwise only the missing part is
                // requested again and the spinner stays up.
                if (listBean != null && !ListUtils.isEmpty(commentLabelAdapter.getAllData())) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    if (listBean == null) {
                        getHouseList(false);
                    }
                    if (commentLabelAdapter == null || ListUtils.isEmpty(commentLabelAdapter.getAllData())) {
                        presenter.getLabel(types, false);
                    }
                    loadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });
    }

    private void initRadioGroupListener() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An unmatched id leaves types unchanged, but the labels are still fetched again.
                switch (checkedId) {
                    case R.id.rb_report:
                        types = "0";
                        break;
                    case R.id.rb_consult:
                        types = "1";
                        break;
                }
                // onLabelListNext replaces the whole label list, so labels chosen under the
                // previous type are dropped.
                presenter.getLabel(types, true);
            }
        });
        rgCallback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        isBack = "1";
                        // tvBack explains the chosen callback option; the text changes only on a
                        // check change, so its initial text comes from the layout.
                        tvBack.setText("当报事工单处理完成后，物业或维保单位将对本次工单的处理结果进行回访，届时您将会接收到回访电话！");
                        break;
                    case R.id.rb_no:
                        isBack = "0";
                        tvBack.setText("当报事工单处理完成后，物业或维保单位不会对其进行回访（您不会接收到回访电话！）");
                        break;
                }
            }
        });
        rgPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Until either button is checked, fitRange stays null and submission is blocked.
                switch (checkedId) {
                    case R.id.rb_indoor:
                        fitRange = "2";//户内
                        break;
                    case R.id.rb_public_area:
                        fitRange = "1";//公区
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice playback started from the audio list before the screen loses focus.
        pause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // BUTTON_POSITIVE opens PropertyHistoryActivity and BUTTON_NEGATIVE opens
        // ReportHistoryActivity; any other button does nothing and leaves the dialog open.
        DialogUtils.getInstance().showAlertDialogChoose(this, "提示", "请选择您想查看的报事信息", "历史报事", "最新报事", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        startActivity(new Intent(ReportSetupActivity.this, PropertyHistoryActivity.class));
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        startActivity(new Intent(ReportSetupActivity.this, ReportHistoryActivity.class));
                        dialog.dismiss();
                        break;

                }
            }
        });
    }


    private void initEditLayout() {
        // The counter starts at 0 because the watcher below only updates it when the text changes.
        tvNum.setText("0");
        // EmTextWatch is given the field and this activity; its change callback is empty here, so
        // only its own handling of the text applies.
        etContent.addTextChangedListener(new EmTextWatch(etContent, this, new EmTextWatch.EmTextWatchListener() {
            @Override
            public void EmTextWatchChanged() {

            }
        }));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the whole field's length in UTF-16 chars rather than the changed span;
                // typing "abc" shows 3.
                tvNum.setText(etContent.getText().toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAudioRecyclerView() {
        audioAdapter = new ReportAudioAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRecyclerView.setLayoutManager(linearLayoutManager);
        audioAdapter.bindToRecyclerView(audioRecyclerView);
        // The white divider, 5 dp high, works as spacing between recordings.
        audioRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.white), DisplayUtil.dip2px(this, 5f)));
        audioRecyclerView.setAdapter(audioAdapter);
        audioRecyclerView.setNestedScrollingEnabled(false);
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ReportAudioBean audioBean = audioAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.img_play:
                        // Stops current playback and resets the icon of every row to ic_voice
                        // before the tapped row starts; rows with no view are skipped by the null
                        // check.
                        pause();
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            ImageView voiceImg = (ImageView) adapter.getViewByPosition(j,R.id.img_audio);
                            if (voiceImg != null){
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        }
                        // With no view for the tapped row, nothing is played, because the
                        // completion callback would have no icon to reset.
                        ImageView voiceImg = (ImageView) adapter.getViewByPosition(i,R.id.img_audio);
                        if (voiceImg == null) {
                            return;
                        }
                        Glide.with(ReportSetupActivity.this)
                                .load(ContextCompat.getDrawable(ReportSetupActivity.this, R.drawable.ic_voice))
                                .into(voiceImg);
                        // The bean's content is the recorded file's path; when playback ends, that
                        // row's icon goes back to ic_voice.
                        MediaPlayerManager.playSound(audioBean.getContent(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        });
                        break;
                    case R.id.img_delete:
                        // Deletes the file at the same path used for playback, then removes the
                        // row, so the recording is gone from disk as well as from the submitted
                        // list.
                        FileUtils.delete(audioBean.getContent());
                        adapter.remove(i);
                        break;
                }
            }
        });
        audioRecorderDialog = new AudioRecorderDialog(this);
        audioRecorderDialog.setOnFinishInterFaceInterfaceListener(new AudioRecorderDialog.onFinishInterFace() {
            @Override
            public void onFinishInterFace(float audioTime, String path) {
                // New recordings are inserted at index 0, so the newest is listed first; the bean
                // carries the recording length and file path from the dialog.
                audioAdapter.addData(0, new ReportAudioBean(true, audioTime, path, false));
                Log.e("zq", new Gson().toJson(audioAdapter.getData()));
            }
        });
    }

    public void pause() {
        // Goes through MediaPlayerManager, the same player that playSound uses, so this stops
        // whatever the list started.
        MediaPlayerManager.pause();
    }

    public void release() {
        MediaPlayerManager.release();
    }

    /**
     * 初始化备注标签
     */
    private void initLabelRecyclerView() {
        commentLabelAdapter = new ReportSetupLabelAdapter(this);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(), 8)));
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.setAdapter(commentLabelAdapter);
        tagRecyclerView.setNestedScrollingEnabled(false);
        // Tapping a label toggles its chosen flag and redraws the list; submitReport later passes
        // this adapter to presenter.getCommunityLabelId.
        commentLabelAdapter.setOnSeletInterfaceListener((position) -> {
            ValueListBean bean = commentLabelAdapter.getAllData().get(position);
            if (bean.isChoose()) {
                bean.setChoose(false);
            } else {
                bean.setChoose(true);
            }
            commentLabelAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 获取业主房产信息
     */
    private void getHouseList(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // Only the access token is sent; isLoadMore is false at startup and on reload, and true
        // when change-house is tapped before any list has arrived.
        params.put("accessToken", baseUserBean.getAccessToken());
        presenter.getHouseList(params, isLoadMore);
    }


    /**
     * 初始化图片列表
     */
    private void initPictureList() {
        // The grid reports picture deletions back through this activity's onDeletePicture.
        adapter = new ImgListAdapter(this, selectList, this);
        fillGridView.setAdapter(adapter);
        fillGridView.setOnItemClickListener(this);
    }


    static final void onCreate_aroundBody0(ReportSetupActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate 经 ScreenAspect 环绕执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this as both caller and target, with savedInstanceState as
            // its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The closure carries this activity, the Bundle and the join point, so the advice can
            // run the original body when it proceeds.
            aspect.around(new ReportSetupActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The caught Throwable is rethrown as it is, not wrapped, even when it is a checked
            // exception.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add slot comes after the last picture; with 2 pictures, tapping position 2 asks for
        // permissions and opens the picker, while positions 0 and 1 open a preview. At 6 pictures,
        // the picker's maximum, that position goes to preview instead.
        if (position == selectList.size() && selectList.size() != 6) {
            AppConfig.trackCustomEvent(this, "BrokeUpActivity_click", "选择添加图片");
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true only if every requested permission was
                            // granted.
                            if (aBoolean) {
                                addPic();
                            } else {
                                ToastUtils.toast("权限获取失败，请前往应用权限管理中进行授权!");
                            }
                        }
                    });
        } else {
            PictureSelector.create(this).externalPicturePreview(position, selectList, 0);
        }
    }

    public void addPic() {
        // Request code 188 is matched in onActivityResult, and selectionMedia seeds the picker
        // with the current list, so its result is the full new selection of at most 6 items.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())// 全部类型
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isUseCustomCamera(false)// 是否使用自定义相机样式
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isMultipleSkipCrop(false)// 多图裁剪时是否支持跳过
                .isMultipleRecyclerAnimation(false)// 多图裁剪底部列表显示动画效果
                .maxSelectNum(6)// 图片最多选择数
                .maxVideoSelectNum(6)//视频最多选择数
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .isSingleDirectReturn(false)// PictureConfig.SINGLE模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .selectionMedia(selectList)// 传入已选图片
                .imageFormat(".png")//拍照格式
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30)//录制视频秒数
                .queryMaxFileSize(200)//视频最大选择 单位M
                .synOrAsy(true)//同步true或异步false 压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setDataList(selectList);
                break;
        }
    }


    @Override
    public void onDeletePicture(int position) {
        // Ignores deletions until the grid adapter exists.
        if (adapter == null) {
            return;
        }
        // Removes by index and redraws the grid; position must be a valid index into selectList.
        selectList.remove(position);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are dropped, so callers can pass a server message without
        // checking it.
        if (!StringUtils.isEmpty(msg)) {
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
    public void onSuccess() {

    }

    @Override
    public void getHouseListNext(HouseListBean houseData) {
        // Keeps only houses whose community id equals presenter.getCommitId(); of 3 houses with 1
        // in the current community, the list keeps 1.
        List<HouseListBean.ListBean> list = new ArrayList<>();
        for (HouseListBean.ListBean bean :
                houseData.getList()) {
            if (bean.getCommunity_id().equals(presenter.getCommitId())) {
                list.add(bean);
            }
        }
        LogUtils.i("zq", new Gson().toJson(list));
        houseData.setList(list);
        houseListBean = new HouseListBean();
        houseListBean.setList(list);
        // Runs after houseListBean is set, because setDefaultHouse iterates it.
        setDefaultHouse();
        // While the label section is visible, Success waits for the labels as well; when it is
        // hidden, the house list alone is enough.
        if (labelLayout.getVisibility() == View.VISIBLE) {
            if (commentLabelAdapter != null && !ListUtils.isEmpty(commentLabelAdapter.getAllData())) {
                loadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void onLabelListNext(List<ValueListBean> list) {
        // Clears before adding, so each response replaces the labels, including any earlier
        // choices.
        commentLabelAdapter.clear();
        commentLabelAdapter.addAll(list);
        // An empty label list hides the whole section, and getHouseListNext then no longer waits
        // for labels.
        if (ListUtils.isEmpty(commentLabelAdapter.getAllData())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
        }
        // Success here also needs a chosen house, which mirrors the check in getHouseListNext.
        if (listBean != null) {
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void onLabelListError(String msg, String userCommunityId) {
        // No_Network exposes the reload action, and onReload requests again whatever is still
        // missing.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onUpReportResult(int code, String msg) {
        showReportResultDialog(code, msg);
    }

    /**
     * 显示报事结果对话框
     *
     * @param code 结果码
     * @param msg  提示消息
     */
    private void showReportResultDialog(int code, String msg) {
        // Code 0 only shows the message and returns, so no dialog is created.
        if (code == 0) {
            showMsg(msg);
            return;
        }
        // Any other code opens the result dialog; its continue action opens ReportHistoryActivity,
        // logs a StatService event and closes this screen.
        if (decorationUFailureDialog == null) {
            decorationUFailureDialog = new ReportUpResultDailog(this);
            decorationUFailureDialog.setOnClickContinueListener(new ReportUpResultDailog.OnClickContinueListener() {
                @Override
                public void onContinue() {
                    startActivity(new Intent(ReportSetupActivity.this, ReportHistoryActivity.class));
                    StatService.onEvent(ReportSetupActivity.this, "Property-list", "报事-报事记录");
                    finish();
                }
            });
        }
        if (code == 0) {
            decorationUFailureDialog.setText("工单提交失败", msg);
            showMsg(msg);
        }
        // Checking isShowing keeps repeated results from calling show on a dialog that is already
        // open.
        if (!decorationUFailureDialog.isShowing()) {
            decorationUFailureDialog.show();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_setup_report;
    }

    /**
     * 设置默认房产信息
     */
    public void setDefaultHouse() {
        // A house already chosen is kept across refetches; otherwise the loop scans every house,
        // so the last one with Dft_house equal to 1 wins, for example the second of two flagged
        // houses.
        if (listBean == null) {
            for (HouseListBean.ListBean bean :
                    houseListBean.getList()) {
                if (bean.getDft_house() == 1) {
                    listBean = bean;
                }
            }
        }
        // With no default house, the label keeps its layout text and listBean stays null until the
        // user picks one.
        if (listBean != null) {
            tvHouseCode.setText(listBean.getHouse_name());
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_change_house, R.id.img_audio})
    public void onViewClicked(View view) {
        // Only the three ids bound in the view binder reach this switch.
        switch (view.getId()) {
            case R.id.tv_submit:
                submitReport();
                break;
            case R.id.tv_change_house://修改房产信息
                // Without a house list yet, the tap only requests one; the user taps again to get
                // the dialog.
                if (houseListBean != null) {
                    dialog = new SelectReprotHouseDialog(this, this, houseListBean);
                    dialog.show();
                } else {
                    getHouseList(true);
                }
                break;
            case R.id.img_audio:
                // A finished recording comes back through the listener set in
                // initAudioRecyclerView.
                audioRecorderDialog.show();
                break;
        }
    }

    private void submitReport() {
        // Checks run in order and the first failure shows its message and stops: house, then
        // content, then location, then name and phone.
        if (listBean == null) {
            showMsg("请选择房屋");
            return;
        }
        // Content may come in any one form, a chosen label, typed text or a recording; only all
        // three empty is rejected.
        if (TextUtils.isEmpty(presenter.getCommunityLabelId(commentLabelAdapter)) && TextUtils.isEmpty(etContent.getText().toString()) && ListUtils.isEmpty(audioAdapter.getData())) {
            showMsg("请输入报事内容或录入语音");
            return;
        }
        if (TextUtils.isEmpty(fitRange)) {
            showMsg("请选择报事位置");
            return;
        }
        // The same message covers an empty trimmed name and an empty phone text, since the phone
        // comes from the user profile.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(tvReportPerson.getText().toString())){
            showMsg("请输入报事人姓名");
            return;
        }
        // A TreeMap keeps the params in key order for presenter.stepOne.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("fitRange", fitRange);
        params.put("room", listBean.getHouse_name());
        params.put("houseId", listBean.getHouse_id());
        // The trimmed name is sent both as matterUser and as submitUserName, and the phone both as
        // userTel and as submitUserTel.
        params.put("matterUser", etName.getText().toString().trim());
        params.put("userTel", tvReportPerson.getText().toString());
        // Appending "" turns the uid into the string value the map needs.
        params.put("submitUser", baseUserBean.getUid() + "");
        params.put("submitUserName", etName.getText().toString().trim());
        params.put("submitUserTel", tvReportPerson.getText().toString());
        params.put("communityLabelId", presenter.getCommunityLabelId(commentLabelAdapter));
        params.put("isBack", isBack);
        // issueNote is left out when the text is empty, since a label or recording can stand in
        // for it.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            params.put("issueNote", etContent.getText().toString());
        }
        // projectId is the same id that getHouseListNext uses to filter houses.
        params.put("projectId", presenter.getCommitId());
        params.put("types", types);
        // Pictures, recordings and fields go together; the outcome comes back through
        // onUpReportResult.
        presenter.stepOne(selectList, audioAdapter.getData(), params);
    }

    @Override
    public void selectHouse(HouseListBean.ListBean listBean) {
        // Called by SelectReprotHouseDialog; once set, listBean also stops setDefaultHouse from
        // replacing the choice on later refetches.
        this.listBean = listBean;
        tvHouseCode.setText(this.listBean.getHouse_name());
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes out
     * undeclared; the RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
