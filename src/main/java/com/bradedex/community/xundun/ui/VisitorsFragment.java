/*
 * Collects a visitor pass request: a visit purpose from a list fetched from the server, a visit
 * day (today or tomorrow), and a house picked in ShowHouseListActivity. It then hands all of them
 * in a Bundle to OpenDoorPasswordInfoActivity and closes the host activity. Network callbacks
 * store their result or error text in fields and post a message code to a Handler, which does the
 * UI work on the Handler's thread. initView sets today as the default day and starts the purpose
 * request. The purpose response preselects the first purpose, and the house is chosen through
 * onActivityResult.
 */
package com.bradedex.community.xundun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.ToastUtil;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.control.OpenDoorPasswordInfoActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.adapter.GuestCountAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.JsonUtil;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class VisitorsFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.open_door_choice)
    ScrollViewGridView openDoorChoice;
    @Bind(R.id.open_door_time_today)
    TextView openDoorTimeToday;
    @Bind(R.id.open_door_time_tomorrow)
    TextView openDoorTimeTomorrow;
    @Bind(R.id.open_door_choice_sure)
    RelativeLayout openDoorChoiceSure;//下一步
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    /**
     * Message codes: 100 means purposes loaded, 101 means the house list is not empty, 500 means a
     * request failed (toast plus layout status), and 501 means the house list is empty (toast
     * only).
     */
    private final int MSG_100 = 100;
    private final int MSG_101 = 101;
    private final int MSG_500 = 500;
    private final int MSG_501 = 501;
    private Handler handler;
    /**
     * Filled by the purpose request callback. The isshow flag on each entry marks the single
     * selected purpose shown by the adapter.
     */
    private List<GuestCountBean> guestConuntBeen;
    private GuestCountAdapter guestCountAdapter;
    /**
     * Fixed value, forwarded unchanged to the next screen.
     */
    private String DEGREE = "一次";
    /**
     * Selection state checked by the next-step button. An empty or null value means not chosen
     * yet.
     */
    private String REASON, REASON_ID;
    private String HOSE_NAME, HOSE_ID;
    private String TIME, TIME_ID;
    /**
     * Shared between the request callbacks and the Handler. It is always written before the
     * message that reads it is sent.
     */
    private String error;
    /**
     * Start as "". The house-list result may set them to null, which the next-step bundle turns
     * back into "".
     */
    private String buildingId = "", communityId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bind right after the view is created so the annotated fields are set before anything
        // uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick({R.id.open_door_choice_sure, R.id.open_door_time_today, R.id.open_door_time_tomorrow})
    /**
     * 点击事件
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Both day branches swap the highlight drawable and text colour between the two
            // labels. They store the label text with TIME_ID "1" for today or "2" for tomorrow.
            case R.id.open_door_time_today://今天
                openDoorTimeToday.setBackground(getResources().getDrawable(R.drawable.shape_pinkffd_corner18));
                openDoorTimeTomorrow.setBackground(getResources().getDrawable(R.drawable.shape_garyf8_corner18));
                openDoorTimeToday.setTextColor(getResources().getColor(R.color.color_redE50010));
                openDoorTimeTomorrow.setTextColor(getResources().getColor(R.color.color_garyA3A3A3));
                TIME = getResources().getString(R.string.open_door_come_time_today);
                TIME_ID = "1";
                break;
            case R.id.open_door_time_tomorrow://明天
                openDoorTimeTomorrow.setBackground(getResources().getDrawable(R.drawable.shape_pinkffd_corner18));
                openDoorTimeToday.setBackground(getResources().getDrawable(R.drawable.shape_garyf8_corner18));
                openDoorTimeTomorrow.setTextColor(getResources().getColor(R.color.color_redE50010));
                openDoorTimeToday.setTextColor(getResources().getColor(R.color.color_garyA3A3A3));
                TIME = getResources().getString(R.string.open_door_come_time_tomorrow);
                TIME_ID = "2";
                break;
            case R.id.open_door_choice_sure://下一步
                // Checks run in order house, purpose, time. The first missing one shows its toast
                // and stops. The time check only fails if TIME was cleared, because initView
                // presets today.
                if (TextUtils.isEmpty(HOSE_NAME) || TextUtils.isEmpty(HOSE_ID)) {
                    ToastUtils.showLong(getActivity(), "请选择房屋");
                    return;
                }
                if (TextUtils.isEmpty(REASON) || TextUtils.isEmpty(REASON_ID)) {
                    ToastUtils.showLong(getActivity(), "请选择来访目的");
                    return;
                }
                if (TextUtils.isEmpty(TIME) || TextUtils.isEmpty(TIME_ID)) {
                    ToastUtils.showLong(getActivity(), "请选择来访时间");
                    return;
                }
                Intent intent = new Intent(getActivity(), OpenDoorPasswordInfoActivity.class);
                Bundle openDoorInfoBundle = new Bundle();
                openDoorInfoBundle.putString("HOSE_NAME", HOSE_NAME);
                openDoorInfoBundle.putString("HOSE_ID", HOSE_ID);
                openDoorInfoBundle.putString("REASON", REASON);
                openDoorInfoBundle.putString("REASON_ID", REASON_ID);
                openDoorInfoBundle.putString("TIME", TIME);
                openDoorInfoBundle.putString("TIME_ID", TIME_ID);
                openDoorInfoBundle.putString("DEGREE", DEGREE);
                // Turns a null or empty id into "" so the receiving activity always gets a string.
                openDoorInfoBundle.putString("buildingId", TextUtils.isEmpty(buildingId) ? "" : buildingId);
                openDoorInfoBundle.putString("communityId", TextUtils.isEmpty(communityId) ? "" : communityId);
                intent.putExtra("passwordInfoBundle", openDoorInfoBundle);
                AnalyUtils.addAnaly(10015);
                startActivity(intent);
                // The host activity is closed after launching the next screen, so going back skips
                // this form.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_human;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A View keeps a single click listener, so these calls replace whatever listener was on
        // the three views before.
        openDoorChoiceSure.setOnClickListener(this);
        openDoorTimeToday.setOnClickListener(this);
        openDoorTimeTomorrow.setOnClickListener(this);
        // The Handler is tied to the looper of the thread calling initView. Callbacks post codes
        // here, and view updates run on that thread.
        handler = new Handler() {
            @SuppressWarnings("all")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_100:
                        setGuestCountAdapter();
                        break;
                    case MSG_500:
                        showMsg(error);
                        break;
                    case MSG_501:
                        ToastUtils.showShort(getActivity(), error);
                        break;
                    // Opens the house chooser for a result, the same way changeHouse does. The
                    // chosen house comes back through onActivityResult.
                    case MSG_101:
                        AppConfig.trackCustomEvent(getActivity(), "open_door_next_click", "门禁－生成访客密码");
                        Intent showHouseList = new Intent(getActivity(), ShowHouseListActivity.class);
                        startActivityForResult(showHouseList, REQUEST_CODE);
                        break;
                }
            }
        };
        // Today is the default day, matching the highlighted label, so a user who never taps a day
        // still passes the time check.
        TIME = getResources().getString(R.string.open_door_come_time_today);
        TIME_ID = "1";
        purposeList();
    }

    private void setGuestCountAdapter() {
        // A null or empty list takes the showMsg path with a fixed message instead of building the
        // grid.
        if (guestConuntBeen != null && guestConuntBeen.size() > 0) {
            loadingLayout.setStatus(0);
            if (guestConuntBeen.size() > 0) {
                // The first purpose is preselected and flagged, so after a successful load REASON
                // and REASON_ID are never empty.
                REASON = guestConuntBeen.get(0).getName();
                REASON_ID = guestConuntBeen.get(0).getId();
                guestConuntBeen.get(0).setIsshow(true);
            }
            guestCountAdapter = new GuestCountAdapter(getActivity(), guestConuntBeen);
            openDoorChoice.setAdapter(guestCountAdapter);
            openDoorChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single selection: every flag is cleared and then the tapped one is set.
                    // Example: with item 0 preselected, tapping position 2 moves the flag to item
                    // 2 and REASON becomes item 2's name.
                    for (GuestCountBean countBean : guestConuntBeen) {
                        countBean.setIsshow(false);
                    }
                    guestConuntBeen.get(position).setIsshow(true);
                    REASON = guestConuntBeen.get(position).getName();
                    REASON_ID = guestConuntBeen.get(position).getId();
                    // The same list is passed back so the adapter redraws with the changed flags.
                    guestCountAdapter.setData(guestConuntBeen);
                }
            });
        } else {
            showMsg("无数据返回");
        }
    }

    /**
     * 获得目的
     */
    private void purposeList() {
        // The purpose request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        SubscriberOnNextListener<List<GuestCountBean>> onNextListener = new SubscriberOnNextListener<List<GuestCountBean>>() {
            @Override
            public void onNext(List<GuestCountBean> obj) {
                guestConuntBeen = obj;
                handler.sendEmptyMessage(MSG_100);
            }

            @Override
            public void onError(String code, String error) {
                VisitorsFragment.this.error = error;
                handler.sendEmptyMessage(MSG_500);
            }
        };
        // ProgressSubscriber wraps the listener together with the holding activity. Results arrive
        // through onNext or onError above.
        HttpXundun.getInstance().purposeList(new ProgressSubscriber<>(onNextListener, getHoldingActivity()), map);
    }

    /**
     * 获取房屋列表
     */
    private void getHouseList() {
        Map<String, String> map = new HashMap<>();
        // The request is keyed by the current user's uid, sent as unionId.
        map.put("unionId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        SubscriberOnNextListener<List<JsonObject>> onNextListener = new SubscriberOnNextListener<List<JsonObject>>() {
            @Override
            public void onNext(List<JsonObject> obj) {
                LogUtils.e(JsonUtil.toJSONString(obj));
                // Only whether the list has entries matters; its contents are only logged. A
                // non-empty list opens the house chooser through MSG_101.
                if (obj != null && obj.size() > 0) {
                    handler.sendEmptyMessage(MSG_101);
                } else {
                    // Set before posting MSG_501 so the Handler toasts this text. Unlike MSG_500,
                    // this path leaves the loading layout status as it is.
                    error = "当前房屋尚未绑定门禁！";
                    handler.sendEmptyMessage(MSG_501);
                }
            }

            @Override
            public void onError(String code, String error) {
                VisitorsFragment.this.error = error;
                handler.sendEmptyMessage(MSG_500);
            }
        };
        HttpXundun.getInstance().getHouseList(new ProgressSubscriber<>(onNextListener, getHoldingActivity()), map);
    }

    /**
     * Shared by request errors and an empty purpose list: shows the text as a toast and sets the
     * loading layout status to 3.
     */
    public void showMsg(String msg) {
        ToastUtils.showShort(getActivity(), msg);
        loadingLayout.setStatus(3);
    }

    /**
     * 换房
     */
    public void changeHouse() {
        // Goes straight to the house chooser. The result is matched on REQUEST_CODE in
        // onActivityResult.
        AppConfig.trackCustomEvent(getActivity(), "open_door_next_click", "门禁－生成访客密码");
        Intent showHouseList = new Intent(getActivity(), ShowHouseListActivity.class);
        startActivityForResult(showHouseList, REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a view event on every resume, paired with the pause call below under the same
        // page name.
        AnalyUtils.addAnaly(10013);
        AnalyUtils.setBAnalyResume(getActivity(), "访客");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "访客");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Ties the house chooser launch to its result in onActivityResult.
     */
    public static final int REQUEST_CODE = 9211;

    /**
     * 房屋列表返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // The result code is not examined; only the returned intent's contents decide what
                // happens.
                if (data == null) {
                    ToastUtil.showToast("Intent 为 null");
                    return;
                }
                Bundle bundle = data.getBundleExtra("door_list_bundle");
                if (bundle == null) {
                    return;
                }
                String stringExtra = bundle.getString("door_list_bundle_date");
                // An empty value or "success" leaves the current house unchanged. Any other value
                // is taken as the house id; for example "h12" sets HOSE_ID to "h12", with the name
                // and ids read from the other keys.
                if (!TextUtils.isEmpty(stringExtra) && !stringExtra.equals("success")) {
                    HOSE_NAME = bundle.getString("door_list_bundle_date_name");
                    HOSE_ID = bundle.getString("door_list_bundle_date");
                    buildingId = bundle.getString("door_building_id");
                    communityId = bundle.getString("door_community_id");
                    // The title shows the chosen house name only when the host is a PassActivity.
                    if (getActivity() instanceof PassActivity) {
                        ((PassActivity) getActivity()).setTitlePosition(HOSE_NAME);
                    }
                }
                break;
        }
    }


}
