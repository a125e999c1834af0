/*
 * Shows one visitor pass and lets the user approve or refuse it. initView reads passCodeId from
 * the intent and asks the presenter for the pass. The presenter answers through
 * getGoodsPass(GoodsPassInfo), which fills the text fields, builds a thumbnail grid from a
 * comma-separated URL string, and picks a status icon. Tapping agree or refuse sends an audit
 * request. The presenter then calls editStatus, which reloads the same pass, so the screen always
 * redraws from server data rather than updating itself locally.
 */
package com.bradedex.community.ui.activity.gate;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.GoodsPassInfo;
import com.bradedex.community.presenter.GateVerifyPresenter;
import com.bradedex.community.ui.activity.preview.PhotoActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.adapter.BrokenDetailsAdapter;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.view.GateVerifyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GateVerifyActivity extends BaseActivity<GateVerifyView, GateVerifyPresenter> implements GateVerifyView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.img_statu)
    ImageView img_statu;
    @BindView(R.id.reasonDetail)
    TextView reasonDetail;
    @BindView(R.id.gridBox)
    LinearLayout gridBox;
    @BindView(R.id.layout_handler)
    LinearLayout layout_handler;
    @BindView(R.id.fill_grid_view)
    FillGridView fillGridView;
    BaseUserBean userBean;
    /**
     * Taken from the intent once in initView and reused as "passCodeId" when loading and as "id"
     * when auditing.
     */
    String passCodeId;
    /**
     * Rebuilt on every thumbnail tap, so it always reflects the current on-screen positions.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    private BrokenDetailsAdapter adapter = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gate_verify;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public GateVerifyPresenter initPresenter() {
        return new GateVerifyPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("拜访信息");
        showBackwardView(R.string.empty, true);
        userBean = MyApplication.getBaseUserBean();
        passCodeId = getIntent().getStringExtra("passCodeId");
        getGoodsPass(passCodeId);
    }

    @OnClick({R.id.agree, R.id.refuse})
    public void onClick(View view) {
        // Stays null for any other view id, and the emptiness check below then skips the request.
        String status = null;
        switch (view.getId()) {
            case R.id.agree:
                // "1" means approved and "5" means refused, matching the codes that getGoodsPass
                // maps to icons.
                status = "1";
                break;
            case R.id.refuse:
                status = "5";
                break;
        }
        if (!TextUtils.isEmpty(status)) {
            editByIdStatus(status);
        }
    }

    private void getGoodsPass(String passCodeId) {
        Map<String, String> map = new HashMap<>();
        map.put("passCodeId", passCodeId);
        presenter.getGoodsPass(map);
    }

    private void editByIdStatus(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("id", passCodeId);
        map.put("status", status);
        // A missing real name is sent as an empty string instead of null; the uid is sent in text
        // form.
        map.put("auditPeople", TextUtils.isEmpty(userBean.getTruename()) ? "" : userBean.getTruename());
        map.put("auditId", String.valueOf(userBean.getUid()));
        presenter.editByIdStatus(map);
    }


    /**
     * Masks digits in an ID-like string and requires a non-null argument. Eighteen characters keep
     * the first and last three with twelve stars between them. Any other length over 6 keeps the
     * first and last three and puts exactly four stars in the middle, for example 13812345678
     * becomes 138****678. Input that is not all digits fails the regex and comes back unchanged,
     * as does input of 6 characters or fewer.
     */
    private String setCardNumber(String cardNumber) {
        if (cardNumber.length() == 18) {
            //这个是身份证
            return cardNumber.replaceAll("(\\d{3})\\d{12}(\\d{3})", "$1************$2");
        } else {
            if (cardNumber.length() > 6) {
                return cardNumber.replaceAll("(\\d{3})\\d{" + (cardNumber.length() - 6) + "}(\\d{3})", "$1****$2");
            }
        }
        return cardNumber;
    }

    @Override
    public void getGoodsPass(GoodsPassInfo obj) {
        // Hidden first so that only a pass whose status is not 1, 2 or 5 shows the approve/refuse
        // buttons again at the end.
        layout_handler.setVisibility(View.GONE);
        GoodsPassInfo.ResultBean result = obj.getResult();
        name.setText(result.getVisitorName());
        phone.setText(result.getVisitorPhone());
        project.setText(result.getProjectName());
        house.setText(result.getHouseName());
        reason.setText(result.getVisitObjective());
        reasonDetail.setText(result.getVisitReason());
        date.setText(result.getEffectiveStart() + "-" + result.getEffectiveEnd());
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(result.getTakeAwayUrl())) {
            String[] pics = result.getTakeAwayUrl().split(",");
            for (int i = 0; i < pics.length; i++) {
                imgList.add(pics[i]);
            }
        }
        adapter = new BrokenDetailsAdapter(this, R.layout.item_property_details, imgList);
        fillGridView.setAdapter(adapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds are measured at tap time because on-screen positions depend on the
                // current layout and scroll.
                computeBoundsBackward(imgList, fillGridView);
                PhotoActivity.startActivity(GateVerifyActivity.this, mThumbViewInfoList, position);
            }
        });
        gridBox.setVisibility(imgList.size() == 0 ? View.GONE : View.VISIBLE);

        if (result.getStatus() == 1) {
            img_statu.setImageResource(R.mipmap.icon_agree);
        } else if (result.getStatus() == 2) {
            img_statu.setImageResource(R.mipmap.icon_expired);
        } else if (result.getStatus() == 5) {
            img_statu.setImageResource(R.mipmap.icon_refuse);
        } else {
            layout_handler.setVisibility(View.VISIBLE);
        }

    }

    // 记录每张缩略图在屏幕上的位置，供图片预览使用
    private void computeBoundsBackward(List<String> picUrl, FillGridView itemGridView) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < picUrl.size(); i++) {
            // Grid child i is paired with URL i. A child that is not present leaves its entry with
            // an empty Rect instead of measured bounds.
            View itemView = itemGridView.getChildAt(i);
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(picUrl.get(i));
            Rect bounds = new Rect();

            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.simpleImage);
                thumbView.getGlobalVisibleRect(bounds);
                thumbViewInfo.setBounds(bounds);
            }
            mThumbViewInfoList.add(thumbViewInfo);
        }
    }

    /**
     * The response content is ignored; reloading the pass redraws the status icon and hides the
     * buttons once the pass is decided.
     */
    @Override
    public void editStatus(String content) {
        getGoodsPass(passCodeId);
    }
}
