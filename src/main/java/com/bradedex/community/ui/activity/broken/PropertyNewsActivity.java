/*
 * Older property-report form. onCreate binds the views, creates and attaches
 * PropertyNewsPresenter, prefills the house label from the application's default house and keeps a
 * live character counter under the content box. onClick checks the content first, then the owner
 * name and phone, and shows a toast for the first empty one; only when all three are filled does
 * it pass their trimmed text to presenter.addPostIt. The presenter answers through the
 * IPropertyNewsView callbacks, where addPostItNext toasts and closes the screen. onDestroy
 * detaches the presenter before the views are unbound.
 */
package com.bradedex.community.ui.activity.broken;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.TitleActivity;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.PropertyNewsPresenter;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.view.IPropertyNewsView;

/**
 * 物业报事 (the older report screen; TripartiteConfig opens it when the new report is off).
 * Submitting checks the form and posts the report through PropertyNewsPresenter.
 */
public class PropertyNewsActivity extends TitleActivity implements IPropertyNewsView {

    EditText edContent;
    TextView txCounter;
    FillGridView fillGridView;
    RelativeLayout rlSelectHouse;
    TextView txTitle;
    TextView txSelect;
    EditText edOwner;
    EditText edOwnerPhone;
    /**
     * Created and attached in onCreate and detached in onDestroy, so calls through it are only
     * made between those two points.
     */
    private PropertyNewsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_news);
        // Views must be bound before txSelect and edContent are used a few lines down.
        ButterKnife.bind(this);
        presenter = new PropertyNewsPresenter(this);
        // Paired with dettach in onDestroy.
        presenter.attach(this);
        setTitle(getString(R.string.news_property_title));
        showBackwardView("", true);
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        // With no default house the select label keeps whatever text the layout gives it.
        if (house != null) {
            // Community and house names joined by one space.
            txSelect.setText(house.getCommunity_name() + " " + house.getHouse_name());
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example, 35 characters read "35/200".
                txCounter.setText(s.length() + "/200");
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; ids not listed fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The house row click is accepted but triggers nothing here.
            case R.id.rl_select_house:
                break;
            case R.id.tx_submit:
                // Trimming first means content of only spaces counts as empty and blocks the
                // submit.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    Toast.makeText(this, R.string.news_content_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edOwner.getText().toString().trim())
                        || TextUtils.isEmpty(edOwnerPhone.getText().toString().trim())) {
                    // Either contact field being blank gives the same single message.
                    Toast.makeText(this, R.string.news_contact_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // Arguments go in the order content, owner, phone, each trimmed just as in the
                    // checks above.
                    presenter.addPostIt(edContent.getText().toString().trim(), edOwner.getText().toString().trim(),
                            edOwnerPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void showMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addPostItNext(PropertyBean.ListBean listBean) {
        // Closing right after the toast means a success leaves the form and its input behind.
        Toast.makeText(this, R.string.core_news_submitted, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getConfigNext(CommunityBean communityBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hindLoading() {
    }

    @Override
    public void getConfigError() {
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    protected void onDestroy() {
        // Detached before the activity's own teardown; views are unbound last.
        presenter.dettach();
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
