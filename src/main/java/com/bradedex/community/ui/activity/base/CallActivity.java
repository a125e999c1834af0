/*
 * Shows the property service phone and a grouped list of convenience phones for one community. On
 * every resume it works out the community from the saved selection, falling back to the default
 * house. It then asks CallPresenter for both lists, and the presenter answers through the CallView
 * callbacks. Taps can open community selection, pass a shown number to the system dialer, or open
 * online service.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;
import com.bradedex.community.presenter.CallPresenter;
import com.bradedex.community.ui.adapter.ConvenientAdapter;
import com.bradedex.community.ui.widget.MyExpandableListView;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.CallView;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 物业电话：服务中心、管家电话和便民电话
 */
public class CallActivity extends BaseActivity<CallView, CallPresenter> implements CallView {

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_convenient)
    RelativeLayout rlConvenient;
    @BindView(R.id.address_txw)
    TextView txAddress;
    @BindView(R.id.tx_select)
    TextView txSelect;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.tx_call_hot_line)
    TextView txCallHotLine;
    @BindView(R.id.tx_keeper_name)
    TextView txKeeperName;
    @BindView(R.id.rl_housekeeper)
    RelativeLayout rlHousekeeper;
    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;

    /**
     * Created on the first non-empty list and refilled after that, so the ExpandableListView keeps
     * one adapter across resumes.
     */
    private ConvenientAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_call;
    }

    @Override
    public CallPresenter initPresenter() {
        return new CallPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.call_title));
        showBackwardView("", true);
    }

    /**
     * 选择的小区（"名称,id"），没有选择时为默认房屋所在小区；回到本页时重新查询
     */
    @Override
    protected void onResume() {
        super.onResume();
        String name = "";
        String communityId = "";
        // The saved value is "name,id". Splitting at the last comma keeps commas inside the name:
        // "A,B Garden,12" gives name "A,B Garden" and id "12".
        String selected = SharedPreferencesUtils.getCommunityId(this);
        if (!TextUtils.isEmpty(selected) && selected.contains(",")) {
            name = selected.substring(0, selected.lastIndexOf(','));
            communityId = selected.substring(selected.lastIndexOf(',') + 1);
        } else {
            // With no saved value, or one without a comma, the default house decides; with no
            // default house both stay empty and the presenter still gets an empty id.
            DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
            if (house != null) {
                name = house.getCommunity_name();
                communityId = house.getCommunity_id();
            }
        }
        txAddress.setText(name);
        // Runs on every resume, so a community selection saved while another screen was open is
        // picked up here.
        presenter.getPhone(communityId);
        presenter.getConvenient(communityId);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                startActivity(new Intent(this, SelectCommunityActivity.class).putExtra("last_activity", "call"));
                break;
            case R.id.tx_phone:
                // Dials whatever the view shows, which is empty until getPhoneNext has run.
                dial(txPhone.getText().toString());
                break;
            case R.id.tx_call_hot_line:
                dial(txCallHotLine.getText().toString());
                break;
            case R.id.img_service:
                MainActivity.consultService(this, "", getString(R.string.call_title));
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; an empty
     * number shows a toast instead.
     */
    private void dial(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, getString(R.string.call_no_phone));
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void getPhoneNext(CallCenterBean address) {
        // The service phone set here is the number the tx_phone tap dials.
        txPhone.setText(address.getServicePhone());
    }

    @Override
    public void getConvenientNext(ConvenientPhoneBean convenientPhoneBean) {
        // A null bean, a null list or an empty list hides the whole convenience section instead of
        // showing an empty list.
        if (convenientPhoneBean == null || convenientPhoneBean.getList() == null || convenientPhoneBean.getList().isEmpty()) {
            rlConvenient.setVisibility(View.GONE);
            return;
        }
        rlConvenient.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new ConvenientAdapter(this, convenientPhoneBean.getList());
            expandableListView.setAdapter(adapter);
        } else {
            adapter.setData(convenientPhoneBean.getList());
        }
    }

    @Override
    public void getConvenientError(String info) {
        // A failed load hides the section too, so an earlier list does not stay visible.
        rlConvenient.setVisibility(View.GONE);
    }

    @Override
    public void getPhoneError(String error) {
        ToastUtils.showShort(this, error);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
}
