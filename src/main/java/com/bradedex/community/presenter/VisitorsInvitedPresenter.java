/*
 * Backs the visitor invitation screen. It loads visit purposes, ID document types, the user's
 * houses and a list of temporary parking garages from backend services, and keeps the lists it
 * needs in fields. The choose methods later show single-column wheel pickers built from those
 * cached lists, and pass the picked label and its id back to the view. Each picker also remembers
 * the last label picked so it can preselect that row next time. Each load should finish before its
 * picker opens; otherwise the picker shows a toast or a fixed fallback list. savePassCode creates
 * a pass code and then either shows it at once or passes it on to addAppointment to book a parking
 * space.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AppointmentBean;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.NewGarageData;
import com.bradedex.community.bean.VisitorsInvitedBean;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.adapter.GuestCountAdapter;
import com.bradedex.community.view.VisitorsInvitedView;
import com.bradedex.community.xundun.bean.HouseListBean;
import com.bradedex.community.xundun.http.HttpXundun;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.charmhome.utils.L;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Acts as the screen's listener for picker and request actions, and also as the click listener for
 * the purpose grid through onItemClick.
 */
public class VisitorsInvitedPresenter extends BasePresenter<VisitorsInvitedView> implements VisitorsInvitedView.VisitorsInvitedListener, AdapterView.OnItemClickListener {
    private Context context;
    /**
     * Purpose options built by getPurposeListDate and read by choosePurpose and onItemClick. The
     * field stays null until a response with a non-empty result arrives.
     */
    private List<GuestCountBean> guestConuntBeen;
    /**
     * Created together with guestConuntBeen so that onItemClick can push selection changes back
     * into it.
     */
    private GuestCountAdapter guestCountAdapter;
    //临停车库列表
    private NewGarageData bean;
    /**
     * Set by getCardType. While it or its result is null, chooseCardType uses its built-in list
     * instead.
     */
    private CardTypeBean cardTypeBean;
    /**
     * These hold the last label picked in each picker. An empty string means nothing has been
     * picked yet, so the picker preselects row 0.
     */
    private String cardType = "";
    private String chooseTime = "";
    private String choosePurpose = "";
    private String parkingName = "";
    private String msg = "";

    /**
     * The context is used for toasts, colour resources, the picker builders, the adapter and the
     * request subscribers.
     */
    public VisitorsInvitedPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取来访目的列表
     */
    @Override
    public void getPurposeListDate(int state) {
        Map<String, String> params = new HashMap<>();
        // getCardType calls the same endpoint with condition "6"; this value is the only
        // difference between the two requests.
        params.put("condition", "2");
        SubscriberOnNextListener getPurPoseListData = new SubscriberOnNextListener<CardTypeBean>() {
            @Override
            public void onNext(CardTypeBean requestResultContent) {
                // If the result is null or empty, the previous list and adapter are kept
                // unchanged.
                if (requestResultContent != null && requestResultContent.getResult() != null && requestResultContent.getResult().size() > 0) {
                    List<GuestCountBean> data = new ArrayList<>();
                    //state 为 1 时排除 id 为 88 的目的
                    for (int i = 0; i < requestResultContent.getResult().size(); i++) {
                        // For example, result ids 87, 88 and 90 give two entries when state is 1
                        // and three entries otherwise.
                        if (state == 1) {
                            if (requestResultContent.getResult().get(i).getId() != 88) {
                                data.add(new GuestCountBean(requestResultContent.getResult().get(i).getDicName(), false,
                                        String.valueOf(requestResultContent.getResult().get(i).getId())));
                            }
                        } else {
                            data.add(new GuestCountBean(requestResultContent.getResult().get(i).getDicName(), false,
                                    String.valueOf(requestResultContent.getResult().get(i).getId())));
                        }
                    }
                    //默认选中第一项
                    if (data.size() != 0) {
                        // The size check is needed because filtering can leave nothing; a result
                        // holding only id 88 with state 1 produces an empty list, and
                        // choosePurpose then shows its toast.
                        data.get(0).setIsshow(true);
                    }

                    // Each successful load replaces both the list and the adapter, so earlier
                    // isshow flags are lost.
                    guestConuntBeen = data;
                    guestCountAdapter = new GuestCountAdapter(context, guestConuntBeen);
                }
            }

            // Failures are ignored, so guestConuntBeen keeps its earlier value, which may still be
            // null.
            @Override
            public void onError(String Code, String Msg) {
            }
        };
        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber<>(getPurPoseListData, context), params);
    }

    public void getHouseList() {
        Map<String, String> param = new HashMap<>();
        // The logged-in user's uid is sent as the unionId parameter.
        param.put("unionId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        SubscriberOnNextListener<List<HouseListBean>> getProjectList = new SubscriberOnNextListener<List<HouseListBean>>() {
            @Override
            public void onNext(List<HouseListBean> requestResultContent) {
                // The view is updated only when exactly one house comes back; an empty list or
                // several houses leave it unchanged.
                if (requestResultContent != null && requestResultContent.size() == 1) {
                    mView.setProMessage(requestResultContent.get(0));
                }
            }

            @Override
            public void onError(String Code, String Msg) {
            }
        };
        // Unlike the dictionary calls, this request goes through ProgressSubscriber and the Xundun
        // client.
        HttpXundun.getInstance().getHouseList(new ProgressSubscriber<>(getProjectList, context), param);
    }

    /**
     * @param type       为 1 时直接展示通行码，否则携带通行码预约车位
     * @param map        请求参数
     * @param jsonObject 预约参数
     * @param isTianqi   预约成功后是否展示通行码
     */

    @Override
    public void savePassCode(final int type, Map<String, String> map, final JSONObject jsonObject, final boolean isTianqi) {
        L.ee("1 savePassCode map=" + map);
        L.ee("2 vsavePassCode map=" + new JSONObject(map));
        SubscriberOnNextListener getPurPoseListData = new SubscriberOnNextListener<VisitorsInvitedBean>() {
            @Override
            public void onNext(VisitorsInvitedBean requestResultContent) {
                // When type is 1, the pass code is shown right away. Any other type fills
                // jsonObject and chains into addAppointment.
                if (type == 1) {
                    if (requestResultContent != null && requestResultContent.getResult() != null && requestResultContent.getResult().getPassCode() != null) {
                        mView.toPassCode(requestResultContent.getResult().getPassCode(), String.valueOf(requestResultContent.getResult().getPdPassCodeId()));
                    } else {
                        ToastUtils.showShort(context, "服务器返回异常");
                    }
                    // In this branch the dialog is hidden here. In the other branch it stays open
                    // until addAppointment's response handler hides it.
                    mView.hideDialog();
                } else {
                    if (requestResultContent == null || requestResultContent.getResult() == null) {
                        ToastUtils.showShort(context, "服务器返回异常");
                        mView.hideDialog();
                        return;
                    }
                    try {
                        // This changes the caller's JSONObject in place, adding the new pass code
                        // and its id before it is sent as the appointment body.
                        jsonObject.put("passCode", requestResultContent.getResult().getPassCode());
                        jsonObject.put("passCodeId", String.valueOf(requestResultContent.getResult().getPdPassCodeId()));
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked and is not turned into a toast.
                        throw new RuntimeException(e);
                    }

                    // The code and id are passed along so that addAppointment can open the pass
                    // code view when isTianqi is true.
                    addAppointment(jsonObject, String.valueOf(requestResultContent.getResult().getPdPassCodeId()), requestResultContent.getResult().getPassCode(), isTianqi);
                }

            }

            @Override
            public void onError(String Code, String Msg) {
                // Shows the server's message and closes the loading dialog, so no appointment
                // request is made.
                ToastUtils.showShort(context, Msg);
                mView.hideDialog();
            }
        };
        // The signature is computed from the same parameter map that is sent.
        HttpMethodsRelease.getInstance().savePassCode(new ReleaseSubscriber<>(getPurPoseListData, context), map, MyApplication.creatSign(map));
    }

    /**
     * 选择证件类型
     */
    @Override
    public void chooseCardType() {
        // cardNames and id are parallel lists: the label at index i belongs with the id at index
        // i.
        List<String> cardNames = new ArrayList<>();
        final List<String> id = new ArrayList<>();
        if (cardTypeBean != null && cardTypeBean.getResult() != null) {
            for (int i = 0; i < cardTypeBean.getResult().size(); i++) {
                cardNames.add(cardTypeBean.getResult().get(i).getDicName());
                id.add(String.valueOf(cardTypeBean.getResult().get(i).getSerialNo()));
            }
        } else {
            // Fixed fallback used when the server list is unavailable; the ids "1" to "5" follow
            // the order of the labels.
            cardNames.add("身份证");
            cardNames.add("港澳通行证");
            cardNames.add("军官证");
            cardNames.add("台湾通行证");
            cardNames.add("护照");
            id.add("1");
            id.add("2");
            id.add("3");
            id.add("4");
            id.add("5");
        }
        // The preselected row is the last label equal to cardType, or 0 when nothing matches. For
        // example, cardType "护照" in the fallback list gives row 4.
        int defaultOption = 0;
        for (int i = 0; i < cardNames.size(); i++) {
            //默认选中
            if (!cardType.isEmpty() && cardType.equals(cardNames.get(i))) {
                defaultOption = i;
            }
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cardType = cardNames.get(options1);
                mView.changeCardType(cardType, id.get(options1));
            }
        }).setTitleText("请选择证件类型")//标题
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(26)//设置滚轮文字大小
                .setTitleColor(context.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setSelectOptions(defaultOption, defaultOption + 1)  //设置选择的三级单位
                .setCancelColor(context.getResources().getColor(R.color.color_6d7278))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.color_e70020))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setCyclic(false, false, false)//循环与否
                .build();

        pvOptions.setPicker(cardNames);//一级选择器
        pvOptions.show();
    }

    /**
     * 获取临停车库列表
     */
    @Override
    public void getZtProjectGarageList(JSONObject jsonObject) {
        // POSTs the caller's JSON to the PARKMS garage-list endpoint with caching turned off.
        OkGo.<String>post(UrlConfig.getPARKMS() + "innerCar/getZtProjectGarageList")
                .upJson(jsonObject)

                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The dialog is hidden before parsing, so it closes whatever the code
                            // value is.
                            mView.hideDialog();
                            Log.e("eee", "GarageList==" + s);
                            //处理返回的结果
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            // A non-zero code, or any parse exception that the empty catch
                            // swallows, leaves bean as it was, and chooseGarage then works with
                            // the old list or null.
                            if (code == 0) {

                                Gson gson = new Gson();
                                bean = gson.fromJson(s, NewGarageData.class);
                            }
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Apart from the base callback, the failure is logged and the dialog is
                        // hidden; bean is not changed here.
                        super.onError(call, response, e);
                        mView.hideDialog();
                        Log.i("eee", "getChangeType=" + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void addAppointment(JSONObject jsonObject, final String codeId, final String code, final boolean isTianqi) {
        // POSTs the appointment JSON (filled by savePassCode) to the PARKMS appointment endpoint.
        OkGo.<String>post(UrlConfig.getPARKMS() + "innerCar/addAppointment")
                .upJson(jsonObject)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                        // The dialog is hidden first, so it closes whether the booking succeeds or
                        // fails.
                        mView.hideDialog();
                        AppointmentBean bean = GsonUtils.parseFromJson(s, AppointmentBean.class);
                        // Code 0 means success. isTianqi then decides between showing the pass
                        // code and going to the records screen with a confirmation toast.
                        if (bean.getCode() == 0) {
                            if (isTianqi) {
                                mView.toPassCode(code, codeId);
                            } else {
                                mView.toReecord();
                                ToastUtils.showShort(context, "预约成功，到访后车辆可直接进入预约停车场");
                            }

                        } else {
                            // On a non-zero code the server's msg is shown and the view stays
                            // where it is.
                            ToastUtils.showShort(context, bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mView.hideDialog();
                        ToastUtils.showShort(context, "服务器返回异常");
                        Log.i("eee", "getChangeType=" + e.getLocalizedMessage());
                    }
                });
    }


    /**
     * 获取证件列表
     */
    @Override
    public void getCardType() {
        Map<String, String> params = new HashMap<>();
        params.put("condition", "6");
        SubscriberOnNextListener getPurPoseListData = new SubscriberOnNextListener<CardTypeBean>() {
            @Override
            public void onNext(CardTypeBean requestResultContent) {
                // The whole response is stored even if its result is null; chooseCardType checks
                // the result before using it.
                cardTypeBean = requestResultContent;

            }

            // Errors are ignored, so chooseCardType keeps using its built-in list.
            @Override
            public void onError(String Code, String Msg) {
            }
        };
        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber<>(getPurPoseListData, context), params);
    }

    /**
     * 选择生效时间
     */
    @Override
    public void chooseEffectiveTime(boolean isCar) {
        // isCar gives three labels (today, tomorrow and the day after, each with a prefix);
        // otherwise the list has seven plain labels starting with today.
        final List<String> timePoints = getDate(isCar);
        int defaultOption = 0;
        for (int i = 0; i < timePoints.size(); i++) {
            //默认选中
            if (!chooseTime.isEmpty() && chooseTime.equals(timePoints.get(i))) {
                defaultOption = i;
            }
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chooseTime = timePoints.get(options1);
                mView.changeTimeContent(timePoints.get(options1));
            }
        }).setTitleText("请选择开始时间")//标题
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(26)//设置滚轮文字大小
                .setTitleColor(context.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setSelectOptions(defaultOption, defaultOption + 1)  //设置选择的三级单位
                .setCancelColor(context.getResources().getColor(R.color.color_6d7278))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.color_e70020))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setCyclic(false, false, false)//循环与否
                .build();

        pvOptions.setPicker(timePoints);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择来访目的
     */
    @Override
    public void choosePurpose() {
        // Stops here if purposes never loaded, or if filtering left none, so the picker never
        // opens empty.
        if (guestConuntBeen == null || guestConuntBeen.size() == 0) {
            ToastUtils.showShort(context, "来访目的数据失败，请重新进入此界面");
            return;
        }
        final List<String> purposeNames = new ArrayList<>();
        int defaultOption = 0;
        // One pass builds the label list and finds the row to preselect, which is the last name
        // equal to choosePurpose.
        for (int i = 0; i < guestConuntBeen.size(); i++) {
            //默认选中
            if (!choosePurpose.isEmpty() && choosePurpose.equals(guestConuntBeen.get(i).getName())) {
                defaultOption = i;
            }
            purposeNames.add(guestConuntBeen.get(i).getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                choosePurpose = purposeNames.get(options1);
                // purposeNames mirrors guestConuntBeen index for index, so options1 gives the matching
                // purpose id.
                mView.changePurpose(choosePurpose, guestConuntBeen.get(options1).getId());
            }
        }).setTitleText("请选择来访目的")//标题
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(26)//设置滚轮文字大小
                .setTitleColor(context.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setSelectOptions(defaultOption, defaultOption + 1)  //设置选择的三级单位
                .setCancelColor(context.getResources().getColor(R.color.color_6d7278))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.color_e70020))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setCyclic(false, false, false)//循环与否
                .build();

        pvOptions.setPicker(purposeNames);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择车库
     */

    public void chooseGarage() {
        // The garage list must have loaded successfully through getZtProjectGarageList; otherwise
        // only a toast is shown.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            ToastUtils.showShort(context, "该车场暂未开通车辆放行功能");
            return;
        }
        final List<String> garageNames = new ArrayList<>();
        int defaultOption = 0;
        for (int i = 0; i < bean.getData().size(); i++) {

            //默认选中
            if (!parkingName.isEmpty() && parkingName.equals(bean.getData().get(i).getZtGarageName())) {
                defaultOption = i;
            }
            garageNames.add(bean.getData().get(i).getZtGarageName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(
                    int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                parkingName = garageNames.get(options1);
                // bean is read again when the user picks, so it reflects the most recently stored
                // garage list.
                if (bean != null && bean.getData() != null) {
                    NewGarageData.DataBean garage = bean.getData().get(options1);
                    if (garage != null) {

                        // Sends the garage name with its project id, garage code and QR-code flag
                        // taken from the same entry.
                        mView.setChooseGarage(parkingName, garage.getProjectEsId(), garage.getZtGarageCode(), garage.isShowQrCode());
                    }
                }


            }
        }).setTitleText("请选择临停车库")//标题
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(26)//设置滚轮文字大小
                .setTitleColor(context.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setSelectOptions(defaultOption, defaultOption + 1)  //设置选择的三级单位
                .setCancelColor(context.getResources().getColor(R.color.color_6d7278))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.color_e70020))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setCyclic(false, false, false)//循环与否
                .build();

        pvOptions.setPicker(garageNames);//一级选择器
        pvOptions.show();
    }

    /**
     * Builds date labels in the format yyyy年MM月dd日, starting with today and adding one day each
     * step. The Calendar rolls over month and year ends on its own.
     */
    public List<String> getDate(boolean isCar) {
        List<String> tPoints = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String time = formatter.format(calendar.getTime());
        // Only the car list marks the day with a prefix; the plain list starts with the bare date.
        if (isCar) tPoints.add("(今天) " + time);
        else tPoints.add(time);
        if (isCar) {
            // Two more days are added, labelled tomorrow and the day after, for three entries in
            // total.
            int count = 2;
            for (int i = 0; i < count; i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String time1 = formatter.format(calendar.getTime());
                if (i == 0) {
                    tPoints.add("(明天) " + time1);
                } else {
                    tPoints.add("(后天) " + time1);
                }
            }
        } else {
            // Six more days are added, for seven entries covering today and the following six
            // days.
            int count = 6;
            for (int i = 0; i < count; i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String time1 = formatter.format(calendar.getTime());
                tPoints.add(time1);
            }
        }
        return tPoints;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: every flag is cleared before the clicked item is marked, so exactly
        // one purpose is highlighted.
        for (GuestCountBean guestCountBean : guestConuntBeen) {
            guestCountBean.setIsshow(false);
        }
        guestConuntBeen.get(position).setIsshow(true);
        // The updated list is passed back to the adapter so the grid redraws the new selection.
        guestCountAdapter.setData(guestConuntBeen);
    }
}
