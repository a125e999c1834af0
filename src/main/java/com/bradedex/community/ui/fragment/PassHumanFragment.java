/*
 * Collects a visitor pass request made of a house, a visit purpose and a visit day, then hands it
 * to OpenDoorPasswordInfoActivity. initView asks OpenDoorPasswordPresenter for the purposes, which
 * arrive in onReasonBean; that fills the grid with the first purpose preselected, and grid taps
 * change it in onItemClick. changeHouse requests the house list, and a non-empty list opens
 * ShowHouseListActivity, whose result sets the house fields in onActivityResult. Confirm checks
 * that the house, the purpose and the day are all set, then starts the info screen and finishes
 * the host activity.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.HouseListInfo;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.OpenDoorPasswordPresenter;
import com.bradedex.community.xundun.ui.ShowHouseListActivity;
import com.bradedex.community.ui.activity.control.OpenDoorPasswordInfoActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.adapter.GuestCountAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.IOpenDoorPasswordView;

import java.util.HashMap;
import java.util.List;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Serves as the presenter's view callback and as the grid's item listener; the current selection
 * is kept in the string fields below, not in the views.
 */
public class PassHumanFragment extends BaseFragment<IOpenDoorPasswordView,OpenDoorPasswordPresenter> implements AdapterView.OnItemClickListener, IOpenDoorPasswordView {

    /**
     * Tags the ShowHouseListActivity launch so onActivityResult can tell its result apart.
     */
    public static final int REQUEST_CODE = 9211;

    @Bind(R.id.open_door_choice)
    ScrollViewGridView openDoorChoice;

    @Bind(R.id.open_door_time_today)
    TextView openDoorTimeToday;

    @Bind(R.id.open_door_time_tomorrow)
    TextView openDoorTimeTomorrow;

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Null until onReasonBean runs; onItemClick indexes into it directly, and that listener is
     * attached only in onReasonBean.
     */
    private List<GuestCountBean> guestConuntBeen;
    private GuestCountAdapter guestCountAdapter;
    /**
     * Holds the house, purpose and day, each as display text plus an id. buildingId and
     * communityId start empty and are filled from the house picker result.
     */
    private String HOSE_NAME, HOSE_ID, REASON, REASON_ID, TIME, TIME_ID, DEGREE,buildingId="",communityId="";

    public PassHumanFragment() {
        // DEGREE is set here and never changed in this class, so every bundle carries the same
        // value.
        DEGREE = "一次";
    }

    @Override
    public OpenDoorPasswordPresenter initPresenter() {
        return new OpenDoorPasswordPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_human;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Today is the default, matching TIME_ID "1"; the day buttons switch between "1" and "2".
        TIME = getResources().getString(R.string.open_door_come_time_today);
        TIME_ID = "1";

        // An empty parameter map is sent; the purposes come back through onReasonBean.
        HashMap<String,String> params=new HashMap<>();
        presenter.getPurposeListDate(params);



    }

    @OnClick({R.id.open_door_time_today, R.id.open_door_time_tomorrow, R.id.open_door_choice_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_door_time_today:
                // The two day buttons work as a pair: the chosen one gets the pink background and
                // red text, the other goes back to grey, and TIME and TIME_ID follow the choice.
                openDoorTimeToday.setBackground(getResources().getDrawable(R.drawable.shape_pinkffd_corner18));
                openDoorTimeTomorrow.setBackground(getResources().getDrawable(R.drawable.shape_garyf8_corner18));
                openDoorTimeToday.setTextColor(getResources().getColor(R.color.color_redE50010));
                openDoorTimeTomorrow.setTextColor(getResources().getColor(R.color.color_garyA3A3A3));
                TIME = getResources().getString(R.string.open_door_come_time_today);
                TIME_ID = "1";
                break;
            case R.id.open_door_time_tomorrow:
                openDoorTimeTomorrow.setBackground(getResources().getDrawable(R.drawable.shape_pinkffd_corner18));
                openDoorTimeToday.setBackground(getResources().getDrawable(R.drawable.shape_garyf8_corner18));
                openDoorTimeTomorrow.setTextColor(getResources().getColor(R.color.color_redE50010));
                openDoorTimeToday.setTextColor(getResources().getColor(R.color.color_garyA3A3A3));
                TIME = getResources().getString(R.string.open_door_come_time_tomorrow);
                TIME_ID = "2";
                break;
            case R.id.open_door_choice_sure:
                // Checks run in order (house, then purpose, then day) and stop at the first
                // missing value with a toast. The day always passes after initView, because today
                // is preset.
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
                Bundle bundle = new Bundle();
                bundle.putString("HOSE_NAME", HOSE_NAME);
                bundle.putString("HOSE_ID", HOSE_ID);
                bundle.putString("REASON", REASON);
                bundle.putString("REASON_ID", REASON_ID);
                bundle.putString("TIME", TIME);
                bundle.putString("TIME_ID", TIME_ID);
                bundle.putString("DEGREE", DEGREE);
                // A picker result without these keys leaves them null, so they are sent as empty
                // strings.
                bundle.putString("buildingId", TextUtils.isEmpty(buildingId)?"":buildingId);
                bundle.putString("communityId", TextUtils.isEmpty(communityId)?"":communityId);
                // The receiving screen reads every value from the single "passwordInfoBundle"
                // extra.
                intent.putExtra("passwordInfoBundle", bundle);
                AnalyUtils.addAnaly(10015);
                startActivity(intent);
                // Finishing the host activity means going back from the info screen does not
                // return to this form.
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only one purpose is marked at a time. All flags are cleared, the tapped one is set, and
        // the adapter gets the list again so it can redraw.
        for (GuestCountBean bean : guestConuntBeen) {
            bean.setIsshow(false);
        }
        guestConuntBeen.get(position).setIsshow(true);
        REASON = guestConuntBeen.get(position).getName();
        REASON_ID = guestConuntBeen.get(position).getId();
        guestCountAdapter.setData(guestConuntBeen);
    }

    @Override
    public void getHouseListDateNext(final HouseListInfo houseListInfo) {
        // A null info or null list does nothing. An empty list shows the same not-bound toast as
        // getHouseListDateError.
        if (houseListInfo != null && houseListInfo.getListDate() != null) {
            if (houseListInfo.getListDate().size() > 0) {
                AppConfig.trackCustomEvent(getActivity(),"open_door_next_click","门禁－生成访客密码");
                Intent intent = new Intent(getActivity(), ShowHouseListActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                ToastUtils.showShort(getActivity(), "当前房屋尚未绑定门禁！");
            }
        }
    }

    @Override
    public void getHouseListDateError() {
        ToastUtils.showShort(getActivity(), "当前房屋尚未绑定门禁！");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Other request codes and results without data are ignored; resultCode is not checked.
        if (REQUEST_CODE == requestCode && data != null){
            Bundle houseBundle = data.getBundleExtra("door_list_bundle");
            // The house id comes under "door_list_bundle_date". If that value is null or the
            // literal "success", the current house is left unchanged.
            if (houseBundle != null && houseBundle.getString("door_list_bundle_date") != null && !"success".equals(houseBundle.getString("door_list_bundle_date"))) {
                HOSE_NAME = houseBundle.getString("door_list_bundle_date_name");
                HOSE_ID = houseBundle.getString("door_list_bundle_date");
                buildingId=houseBundle.getString("door_building_id");
                communityId=houseBundle.getString("door_community_id");
                // The chosen house name becomes the host's title only when the host is a
                // PassActivity.
                if (getActivity() instanceof PassActivity) {
                    ((PassActivity) getActivity()).setTitlePosition(HOSE_NAME);
                }
            }
        }
    }

    /**
     * Starts the house picker flow; the list comes back through getHouseListDateNext or
     * getHouseListDateError.
     */
    public void changeHouse() {
        HashMap<String,String> params=new HashMap<>();
        presenter.getHouseList(params);
    }


    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(getActivity(), msg);
        loadingLayout.setStatus(3);
    }

    @Override
    public void onReasonBean(List<GuestCountBean> guestConuntBeen) {
        this.guestConuntBeen=guestConuntBeen;
        loadingLayout.setStatus(0);
        // The first purpose is preselected so confirm works without a tap. An empty list leaves
        // REASON unset, and confirm then asks for a purpose.
        if (this.guestConuntBeen.size()>0){
            REASON = guestConuntBeen.get(0).getName();
            REASON_ID = guestConuntBeen.get(0).getId();
        }
        // A new adapter is built for each response and replaces any earlier one on the grid.
        guestCountAdapter = new GuestCountAdapter(getActivity(), guestConuntBeen);
        openDoorChoice.setAdapter(guestCountAdapter);
        openDoorChoice.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-enter call here pairs with the page-leave call in onPause under the same page
        // name.
        AnalyUtils.addAnaly(10013);
        AnalyUtils.setBAnalyResume(getActivity(), "访客");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "访客");
    }


}
