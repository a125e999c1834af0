/*
 * Builds and submits a property report/repair ticket. initView fills the owner fields from the
 * logged-in user and asks the presenter for the house list and the label list. The presenter
 * answers through getHouseListNext, onLabelListNext or onLabelListError, and the loading layout
 * only turns to Success once a house is known and the labels have been handled. Type, position,
 * signature and return-visit choices come back from presenter-driven choosers as ReportTypeBean
 * callbacks; the time comes from a picker, and photos come from PictureSelector into selectList.
 * Label chips insert or remove tagged text in the content editor, and a watcher unchecks chips
 * whose tag disappears. The submit click gathers these fields into presenter.addReport, whose
 * outcome arrives in onUpReportResult.
 */
package com.bradedex.community.ui.activity.newreport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.NewReportPresent;
import com.bradedex.community.ui.activity.broken.PropertyHistoryActivity;
import com.bradedex.community.ui.adapter.ImgListAdapter;
import com.bradedex.community.ui.adapter.ReportSetupLabelAdapter;
import com.bradedex.community.ui.toast.SelectReprotHouseDialog;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.REditText;
import com.bradedex.community.ui.widget.RObject;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.utils.EmptyUtil;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.INewReportView;
import com.bradedex.community.widget.ReportUpResultDailog;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import www.jinke.com.library.utils.commont.EmptyUtils;
import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.StringUtils;

/**
 * Acts as the presenter's view and also receives the house dialog's selection, taps on the photo
 * grid and delete taps from the photo adapter.
 */
public class NewReportActivity extends BaseActivity<INewReportView, NewReportPresent> implements INewReportView,
        SelectReprotHouseDialog.onSelectHouseListener,
        AdapterView.OnItemClickListener,
        ImgListAdapter.BrokeUpAdapterlistener{
    @Bind(R.id.tv_projectName)
    TextView tvProjectName;
    @Bind(R.id.tag_recyclerView)
    RecyclerView tagRecyclerView;
    @Bind(R.id.ed_property_content)
    REditText edPropertyContent;
    @Bind(R.id.tx_counter)
    TextView txCounter;
    @Bind(R.id.fill_grid_view)
    FillGridView fillGridView;

    @Bind(R.id.tx_select_type)
    TextView txSelectType;
    @Bind(R.id.tx_type)
    TextView txType;
    @Bind(R.id.rl_select_type)
    RelativeLayout rlSelectType;
    @Bind(R.id.tx_select_position)
    TextView txSelectPosition;
    @Bind(R.id.tx_position)
    TextView txPosition;
    @Bind(R.id.rl_select_position)
    RelativeLayout rlSelectPosition;
    @Bind(R.id.tx_select_label)
    TextView txSelectLabel;
    @Bind(R.id.tx_label)
    TextView txLabel;
    @Bind(R.id.rl_select_label)
    RelativeLayout rlSelectLabel;
    @Bind(R.id.tx_select_house_title)
    TextView txSelectHouseTitle;
    @Bind(R.id.tx_select)
    TextView txSelect;
    @Bind(R.id.rl_select_house)
    RelativeLayout rlSelectHouse;
    @Bind(R.id.ed_owner)
    EditText edOwner;
    @Bind(R.id.ed_owner_phone)
    EditText edOwnerPhone;
    @Bind(R.id.tx_select_time_title)
    TextView txSelectTimeTitle;
    @Bind(R.id.tx_time)
    TextView txTime;
    @Bind(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @Bind(R.id.tx_signature)
    TextView txSignature;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.rl_signature)
    RelativeLayout rlSignature;

    @Bind(R.id.tv_signature_desc)
    TextView tvSignatureDesc;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tx_back)
    TextView txBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_back_desc)
    TextView tvBackDesc;
    @Bind(R.id.tx_submit)
    TextView txSubmit;

    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.label_layout)
    LinearLayout labelLayout;

    /**
     * Stays null until a time is picked. It holds "yyyy-MM-dd HH:mm" text and is sent to addReport
     * unchanged.
     */
    private String startTime;
    private int flag = 0;
    /**
     * The house the report is filed against. It is null until setDefaultHouse finds a default
     * house or the dialog calls selectHouse. Submit refuses to run while it is null, and onReload
     * uses it to decide whether houses must be fetched again.
     */
    private HouseListBean.ListBean listBean;
    /**
     * Holds the house list already filtered to the presenter's community. While it is null, a tap
     * on the house row fetches the list again instead of opening the dialog.
     */
    private HouseListBean houseListBean;
    private BaseUserBean baseUserBean;
    /**
     * Request code matched in onActivityResult for a position result. TYPE_CODE, 188 (photos) and
     * 1001 (labels) are the other codes that method handles.
     */
    public static final int POSITION_CODE = 0X01;
    public static final int TYPE_CODE = 0X02;
    private SelectReprotHouseDialog dialog;
    private TimePickerView pvTime;
    //位置ID
    private String positionId = "2";
    private String signId = "2";
    /**
     * The value "0" selects the no-follow-up text in onSelectBack. The current value is passed as
     * the last argument of addReport.
     */
    private String BackId = "0";
    /**
     * Empty until a type is chosen. It is passed both to the label chooser and to addReport.
     */
    private String reportTypeId = "";
    private String typeBooksName = "";
    private String labelIds = "";
    /**
     * Cached report types. While the list is empty, tapping the type row fetches the types first,
     * and onGetTypeDataSuccess then opens the chooser.
     */
    private List<ReportTypeBean> typeBeanList = new ArrayList<>();


    @Override
    public NewReportPresent initPresenter() {
        return new NewReportPresent(this);
    }
    /**
     * Created on the first non-zero submit result and reused after that. onDestroy dismisses it
     * and drops the reference.
     */
    private ReportUpResultDailog decorationUFailureDailog;
    private ReportSetupLabelAdapter commentLabelAdapter;
    @Override
    protected void initView() {
        // The loading layout starts at Loading. It reaches Success only once a house is known
        // and the label data has been handled, so the house and label requests may finish in
        // either order.
        loadingLayout.setStatus(LoadingLayout.Loading);
        // Retrying re-requests only the part that is still missing, either the house list, the
        // labels or both, then returns to Loading until those callbacks report back.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if(listBean != null && !ListUtils.isEmpty(commentLabelAdapter.getAllData())){
                    loadingLayout.setStatus(LoadingLayout.Success);
                }else{
                    if(listBean == null){
                        getHouseList(false);
                    }
                    if(commentLabelAdapter == null ||ListUtils.isEmpty(commentLabelAdapter.getAllData())){
                        presenter.getLabel();
                    }
                    loadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });

        setTitle("报事报修");
        showBackwardView("", true);
        showForwardViewColor(getResources().getColor(R.color.loaclayout_color3));
        showForwardView("报事记录", true);
        // Prefills the owner name and phone from the logged-in user. setDefaultHouse later
        // replaces them with the house's first owner if that house has any.
        baseUserBean = MyApplication.getBaseUserBean();
        if (baseUserBean != null) {
            edOwner.setText(TextUtils.isEmpty(baseUserBean.getName()) ? "" : baseUserBean.getName());
            edOwnerPhone.setText(baseUserBean.getPhone());
        }
        // The content watcher added here reads commentLabelAdapter, which is only created further
        // down. It does no harm because the watcher only runs on content edits, and none happen
        // inside initView.
        initEditLayout();
        initPictureList();
        // Passes false here, while the house-row click passes true when the list is still missing.
        getHouseList(false);
        edOwner.addTextChangedListener(new EmTextWatch(edOwner,this));

        initLabelRecyclerView();
        presenter.getLabel();
    }
    /**
     * Three-column chip grid. The adapter's span lookup decides how wide each cell is, and a 16dp
     * gap (converted to px) separates the cells. Nested scrolling is turned off so the grid
     * scrolls with the page.
     */
    private void initLabelRecyclerView(){
        commentLabelAdapter = new ReportSetupLabelAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(commentLabelAdapter.obtainGridSpanSizeLookUp(3));
        SpaceDecoration labeldecoration = new SpaceDecoration(DisplayUtil.dip2px(this,16));
        labeldecoration.setPaddingEdgeSide(true);
        labeldecoration.setPaddingStart(true);
        labeldecoration.setPaddingHeaderFooter(false);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.setAdapter(commentLabelAdapter);
        tagRecyclerView.setNestedScrollingEnabled(false);
        tagRecyclerView.addItemDecoration(labeldecoration);
        // Tapping a chip flips its choose flag. Choosing inserts an RObject with rule "#" and the
        // label's name into the content; unchoosing deletes that object by name. The content
        // watcher expects the inserted object to appear in the text as "#name#".
        commentLabelAdapter.setOnSeletInterfaceListener((position)->{
            ValueListBean valueListBean = commentLabelAdapter.getAllData().get(position);
            if(valueListBean.isChoose()){
                valueListBean.setChoose(false);
                edPropertyContent.deleteObject(valueListBean.getName());
            }else{
                valueListBean.setChoose(true);
                RObject object = new RObject();
                object.setObjectRule("#");
                object.setObjectText(valueListBean.getName());
                edPropertyContent.setObject(object);
            }
            commentLabelAdapter.notifyDataSetChanged();
        });
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * The positive button opens PropertyHistoryActivity and the negative one opens
     * ReportHistoryActivity. The statistics event is sent as soon as the dialog is shown,
     * whichever button is then pressed.
     */
    @Override
    protected void onForward(View v) {
        super.onForward(v);
        DialogUtils.getInstance().showAlertDialogChoose(this, "提示", "请选择您想查看的报事信息", "历史报事", "最新报事", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        startActivity(new Intent(NewReportActivity.this, PropertyHistoryActivity.class));
                        dialogInterface.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        startActivity(new Intent(NewReportActivity.this, ReportHistoryActivity.class));
                        dialogInterface.dismiss();
                        break;
                }
            }
        });
        StatService.onEvent(this, "Property-list", "报事-报事记录");

    }

    /**
     * The adapter is built on the selectList object itself. Because onActivityResult replaces that
     * object, it must also pass the new list to the adapter through setDataList.
     */
    private void initPictureList() {
        adapter = new ImgListAdapter(this, selectList, this);
        fillGridView.setAdapter(adapter);
        fillGridView.setOnItemClickListener(this);
    }

    /**
     * The counter shows the current length against 800. For example, 25 characters display as
     * "25/800".
     */
    private void initEditLayout() {
        txCounter.setText("0/" + 800);
        edPropertyContent.addTextChangedListener(new EmTextWatch(edPropertyContent, this));
        edPropertyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // After each edit, every chip whose "#name#" token no longer appears in the text is
            // unchecked, so deleting a tag by hand clears its chip. The reverse does not happen:
            // typing "#name#" by hand never checks a chip.
            @Override
            public void afterTextChanged(Editable editable) {
                txCounter.setText(editable.length() + "/" + 800);

                for(ValueListBean valueListBean:commentLabelAdapter.getAllData()){
                    if(!edPropertyContent.getText().toString().contains("#"+valueListBean.getName()+"#")){
                        valueListBean.setChoose(false);
                    }
                }
                commentLabelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requires baseUserBean to be non-null, since its access token is the only request parameter.
     */
    private void getHouseList(boolean isDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", baseUserBean.getAccessToken());
        presenter.getHouseList(map, isDialog);
    }

    /**
     * Keeps only the houses whose community id equals presenter.getCommitId(), stores that
     * filtered list in both bean and houseListBean, and then picks the default house. If the label
     * section is visible but no labels are loaded yet, the status is left at Loading and
     * onLabelListNext finishes it.
     */
    @Override
    public void getHouseListNext(HouseListBean bean) {
        LogUtils.i("zq",presenter.getCommitId());
        LogUtils.i("zq",new Gson().toJson(bean));
        List<HouseListBean.ListBean>temp = new ArrayList<>();
        for(HouseListBean.ListBean listBean:bean.getList()){
            if(listBean.getCommunity_id().equals(presenter.getCommitId())){
                temp.add(listBean);
            }
        }
        LogUtils.i("zq",new Gson().toJson(temp));
        bean.setList(temp);

        houseListBean = new HouseListBean();
        houseListBean.setList(temp);
        setDefaultHouse();
        if(labelLayout.getVisibility() == View.VISIBLE){
            if(commentLabelAdapter == null || ListUtils.isEmpty(commentLabelAdapter.getAllData())){

            }else{
                loadingLayout.setStatus(LoadingLayout.Success);
            }
        }else{
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * An existing choice is kept. Otherwise the house whose dft_house equals 1 is chosen, and if
     * several match, the last one wins because the loop does not stop. The house row is clickable
     * and its hint shown only when the list is non-empty. With no default house, the method
     * returns and leaves the user's own name and phone in place.
     */
    public void setDefaultHouse() {
        if(listBean == null){
            for(HouseListBean.ListBean listBean:houseListBean.getList()){
                if(listBean.getDft_house() == 1){
                    this.listBean = listBean;
                }
            }
        }
        rlSelectHouse.setClickable(houseListBean.getList().size() > 0 ? true : false);
        txSelect.setVisibility(houseListBean.getList().size() > 0 ? View.VISIBLE : View.GONE);
        if(listBean == null){
            return;
        }
        tvProjectName.setText(listBean.getCommunity_name());
        txSelectHouseTitle.setText(listBean.getHouse_name());
        if (!EmptyUtils.isEmpty(listBean.getOwners())) {
            edOwner.setText(listBean.getOwners().get(0).getOwnerName());
            edOwnerPhone.setText(listBean.getOwners().get(0).getPhone());
        } else {
            if (baseUserBean != null) {
                edOwner.setText(TextUtils.isEmpty(baseUserBean.getName()) ? "" : baseUserBean.getName());
                edOwnerPhone.setText(baseUserBean.getPhone());
            }
        }
    }

    /**
     * Empty messages are dropped, so the presenter can call this with no text and nothing appears.
     */
    @Override
    public void showMsg(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            showToastMsg(msg);
        }
    }


    /**
     * Every id bound to a click handler arrives here. Each case either opens a chooser, whose
     * answer comes back through a callback or onActivityResult, or submits the form.
     */
    @OnClick({R.id.rl_select_house, R.id.tx_submit, R.id.rl_select_type, R.id.rl_select_label, R.id.rl_select_position,R.id.rl_select_time ,R.id.rl_signature,R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_house:
                if (houseListBean != null) {
                    dialog = new SelectReprotHouseDialog(this,this, houseListBean);
                    dialog.show();
                } else {
                    getHouseList(true);
                }
                break;
            case R.id.rl_select_type:
                if(EmptyUtils.isEmpty(typeBeanList)){
                    presenter.getTypeList();
                }else{
                    presenter.chooseType(typeBeanList);
                }
                break;
            case R.id.rl_select_position:
                    presenter.choosePosition();
                break;
            case R.id.rl_select_label:
                // Opens the label chooser for result code 1001, passing the current type, position
                // and label ids so it can show the current selection.
                ReportSetupLabelChoseActivity.startActivity(this,reportTypeId,positionId,labelIds,1001,"报事标签");
                break;
            case R.id.rl_select_time:
                showDateDialog();
                break;
            case R.id.rl_signature:
                presenter.chooseSign();
                break;
            case R.id.rl_back:
                presenter.chooseBack();
                break;
            case R.id.tx_submit:
                if (listBean == null) {
                    showMsg("选择房屋为空");
                    return;
                }
                // Removes each tag marker together with a single space next to it, then any '#'
                // still left. For example, "pipe #Leak#" becomes "pipeLeak".
                String content = edPropertyContent.getText().toString().trim().replace("# ","")
                        .replace(" #","").replace("#","");
                // houseId receives the house name and roomId the house id; they are passed to
                // addReport in that order.
                String houseId = listBean.getHouse_name();
                String roomId = listBean.getHouse_id();
                String wroomId = listBean.getCommunity_id();
                String name = edOwner.getText().toString().trim();
                String phone = edOwnerPhone.getText().toString().trim();
                // Joins the valueIds of the checked chips, each one followed by a comma. For
                // example, ids 3 and 7 give "3,7,", and no checked chip gives "".
                StringBuilder reporLabelIds =  new StringBuilder();
                if(!ListUtils.isEmpty(commentLabelAdapter.getAllData())){
                    for(ValueListBean valueListBean:commentLabelAdapter.getAllData()){
                        if(valueListBean.isChoose()){
                            reporLabelIds.append(valueListBean.getValueId())
                                    .append(",");
                        }
                    }
                }
                presenter.addReport(selectList, content, reportTypeId,positionId, houseId, name, phone,startTime,typeBooksName,wroomId,roomId,reporLabelIds.toString(),BackId);
                break;

        }
    }

    @Override
    public void onUpReportResult(int code, String msg) {
        showReportResultDailog(code, msg);

    }

    @Override
    public void onSelectPosition(ReportTypeBean dataBean) {
        positionId = dataBean.getTypeId();
        txSelectPosition.setText(dataBean.getLabelName());
    }

    /**
     * A type id of "0" shows the text saying no follow-up call will be made; any other id shows
     * the text saying a follow-up call will come.
     */
    @Override
    public void onSelectBack(ReportTypeBean dataBean) {
        BackId = dataBean.getTypeId();
        tvBack.setText(dataBean.getLabelName());
        if(BackId.equals("0") ){
            tvBackDesc.setText("当报事工单处理完成后，物业或维保单位不会对其进行回访（你不会接收到回访电话！）");
        }else{
            tvBackDesc.setText("当报事工单处理完成后，物业或维保单位将对本次工单的处理结果进行回访，届时你将会接收到回访电话！");
        }
    }
    @Override
    public void onSelectSign(ReportTypeBean dataBean) {
        signId = dataBean.getTypeId();
        tvSignature.setText(dataBean.getLabelName());
    }

    @Override
    public void onGetTypeDataSuccess(List<ReportTypeBean> list) {
        this.typeBeanList = list;
        presenter.chooseType(typeBeanList);
    }

    /**
     * Stores the type id for submission and for the label chooser, shows the label name, and keeps
     * the type name, which is sent to addReport as typeBooksName.
     */
    @Override
    public void onSelectType(ReportTypeBean dataBean) {
            reportTypeId = dataBean.getTypeId();
            txSelectType.setText(dataBean.getLabelName());
            typeBooksName = dataBean.getTypeName();
    }

    /**
     * Replaces the chip data and hides the label section when the list is empty. It only sets
     * Success if a house is already known; otherwise getHouseListNext sets it later.
     */
    @Override
    public void onLabelListNext(List<ValueListBean> valueListBeans) {
        commentLabelAdapter.clear();
        commentLabelAdapter.addAll(valueListBeans);
        Log.e("zq","----onLabelListNext");
        if(ListUtils.isEmpty(commentLabelAdapter.getAllData())){
            labelLayout.setVisibility(View.GONE);
        }else{
            labelLayout.setVisibility(View.VISIBLE);
        }
        if(listBean != null){
            loadingLayout.setStatus(LoadingLayout.Success);
        }

    }

    /**
     * Switches to the No_Network state, from which the reload listener retries the missing
     * requests.
     */
    @Override
    public void onLabelListError(String code, String msg) {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * The allowed range runs from the current moment to the same moment three years later, so past
     * times cannot be picked. The type flags show year, month, day, hour and minute and hide
     * seconds. A new picker is built on every tap.
     */
    public void showDateDialog() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();//系统当前时间
        startDate.setTimeInMillis(System.currentTimeMillis());

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());
        int year = endDate.get(Calendar.YEAR);
        endDate.set(Calendar.YEAR, year + 3);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = getTimes(date);
                txSelectTimeTitle.setText(startTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(startDate, endDate).build();
        pvTime.show();

    }

    /**
     * Formats the date with the device's default locale and time zone, to minute precision.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Status 0 shows the message as a toast only. Any other status creates the dialog if needed;
     * its continue button opens ReportHistoryActivity, records the event and closes this screen.
     * The dialog is shown unless it is already showing.
     */
    private void showReportResultDailog(int status, String msg) {
        if (status == 0) {
            showMsg(msg);
            return;
        } else {
            if(decorationUFailureDailog == null){
                decorationUFailureDailog = new ReportUpResultDailog(this);
                decorationUFailureDailog.setOnClickContinueListener(new ReportUpResultDailog.OnClickContinueListener() {
                    @Override
                    public void onContinue() {
                        startActivity(new Intent(NewReportActivity.this, ReportHistoryActivity.class));
                        StatService.onEvent(NewReportActivity.this, "Property-list", "报事-报事记录");
                        finish();
                    }
                });
            }
        }
        if (status == 0) {
            decorationUFailureDailog.setText("工单提交失败",msg);
            showMsg(msg);
        }
        if (decorationUFailureDailog.isShowing()) {
            return;
        }
        decorationUFailureDailog.show();
    }

    /**
     * Closes the form once the presenter reports success.
     */
    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog(false + "");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    //选择房间
    @Override
    public void selectHouse(HouseListBean.ListBean list) {
        this.listBean = list;
        tvProjectName.setText(listBean.getCommunity_name());
        txSelectHouseTitle.setText(listBean.getHouse_name());
        if (!EmptyUtils.isEmpty(listBean.getOwners())) {
            edOwner.setText(list.getOwners().get(0).getOwnerName());
            edOwnerPhone.setText(list.getOwners().get(0).getPhone());
        } else {
            if (baseUserBean != null) {
                edOwner.setText(TextUtils.isEmpty(baseUserBean.getName()) ? "" : baseUserBean.getName());
                edOwnerPhone.setText(baseUserBean.getPhone());
            }
        }
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_new_report;
    }


    //--------------------------------------------------------------------图片--------------------------------------------------------------------------//
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImgListAdapter adapter;

    /**
     * Removing from selectList is enough because the adapter reads that same list object.
     * notifyDataSetChanged then redraws the grid.
     */
    @Override
    public void onDeletePicture(int position) {
        if(adapter == null){
            return;
        }
        selectList.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards the permission result so PermissionGen can dispatch to its annotated handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 注意权限回调需添加此行代码
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * The extra "add" cell sits at index selectList.size() and exists only while there are fewer
     * than 6 photos. For example, with 2 photos, tapping index 2 requests storage and camera
     * permissions and opens the picker; taps on indexes 0 and 1 preview those photos.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean navigation = ((i == selectList.size() && selectList.size() != 6));
        if (navigation) {
            AppConfig.trackCustomEvent(this, "BrokeUpActivity_click", "选择添加图片");
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits a single true only when every requested permission is granted.
            // Any refusal leads to the toast instead of the picker.
            rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        addPic();
                    } else {
                        ToastUtils.toast("权限获取失败，请前往应用权限管理中进行授权!");

                    }
                }
            });

        } else {
            PictureSelector.create(this).externalPicturePreview(i, selectList, 0);
        }
    }

    /**
     * Opens the gallery with up to 6 items and the current selection preselected. The result comes
     * back under request code 188.
     */
    public void addPic() {
        PictureSelector.create(NewReportActivity.this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWithVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
                .isUseCustomCamera(false)//是否使用自定义相机
                .isOriginalImageControl(false)//是否支持原图
                .isWeChatStyle(false)//是否是微信预览风格所有操作一致
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作,只针对 .isEnableCrop(); .isCompress(); 有效,默认处理
                .isMultipleSkipCrop(false)//多选时是否跳过裁剪
                .isMultipleRecyclerAnimation(false)//图片列表点击 缩放效果 默认true
                .maxSelectNum(6)//选择照片张数
                .maxVideoSelectNum(6)//选择视频张数
                .imageSpanCount(4)//列表每行的数量
                .isReturnEmpty(false)//不选中图片让按钮不可点击
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .previewImage(true)//是否可预览图片
                .previewVideo(true)//是否可预览视频
                .enablePreviewAudio(false) //是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .selectionMedia(selectList)//是否传入已选图片
                .imageFormat(".png")// 拍照保存图片Url路径格式后缀,只jpeg、png
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30)//录制视频秒数 默认60s
                .queryMaxFileSize(200)
                .synOrAsy(true)////同步true或异步false 压缩 默认同步
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }
    /**
     * Results that are not RESULT_OK, including cancellations, are ignored before any extra is
     * read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setDataList(selectList);

                break;
            case POSITION_CODE:
                ReportTypeBean positionBean = (ReportTypeBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                positionId = positionBean.getTypeId();
                txSelectPosition.setText(positionBean.getLabelName());
                break;

            case TYPE_CODE:
                ReportTypeBean bean = (ReportTypeBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                reportTypeId = bean.getTypeId();
                txSelectType.setText(bean.getLabelName());
                typeBooksName = bean.getTypeName();
                break;
            // Joins the valueIds of the checked rows with commas and no trailing comma, for
            // example "3,7", or gives "" when nothing is checked. The string is stored in labelIds
            // and handed to the chooser the next time it opens.
            case 1001:
                List<TypeListBean.RowsBean> typeList = (List<TypeListBean.RowsBean>) data.getSerializableExtra("REPORT_LABEL_RESULT_DATA");
                data.getIntExtra("type",0);
                String tempReportLabelIds = "";
                if(!EmptyUtil.isEmpty(typeList)){
                    for (TypeListBean.RowsBean rowsBean : typeList) {
                        if(rowsBean.isChecked){
                            if(TextUtils.isEmpty(tempReportLabelIds)){
                                tempReportLabelIds = rowsBean.valueId;
                            }else{
                                tempReportLabelIds = tempReportLabelIds + ","+ rowsBean.valueId;
                            }
                        }

                    }
                }
                labelIds = tempReportLabelIds;
                break;

        }
    }

    /**
     * Starts page statistics for this title. onPause ends them, so the two calls stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    /**
     * Dismisses the result dialog if it is showing, so its window is not left attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(decorationUFailureDailog != null){
            if (decorationUFailureDailog.isShowing()) {
                decorationUFailureDailog.dismiss();
            }
            decorationUFailureDailog = null;
        }

    }
}
