/*
 * Pages through a list of agreement documents, each carried as HTML, in one web view. The list and
 * an optional message come from the intent. step holds the current index, and the previous and
 * next texts are shown or hidden around it. loadUrl renders the page at step.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FitmentSupplementalAgreementActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.nested)
    ConsecutiveScrollerLayout nested;
    @Bind(R.id.tv_before)
    TextView tvBefore;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    /**
     * Replaced in initView by the list sent under the "android.intent.action.ATTACH_DATA" key.
     */
    private List<FitmentApplyInfoEntity.OwnerMaterialsBean> ssaList = new ArrayList<>();
    /**
     * Zero-based index of the page in view.
     */
    private int step = 0;

    @Override
    protected void initView() {
        ssaList = (List<FitmentApplyInfoEntity.OwnerMaterialsBean>) getIntent().getSerializableExtra("android.intent.action.ATTACH_DATA");
        String stringExtra = getIntent().getStringExtra("message");
        // The message bar appears only when a non-empty message was passed.
        if (!TextUtils.isEmpty(stringExtra)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(stringExtra);
        } else
            tvMessage.setVisibility(View.GONE);
        setTitle("补充协议");
        showBackwardView("", true);
        initData();
    }

    private void initData() {
        step = 0;
        // With one page or none there is nowhere to go, so next stays hidden; previous always
        // starts hidden at page 0.
        if (ssaList.size() > 1) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
        tvBefore.setVisibility(View.GONE);
        loadUrl();
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @OnClick({R.id.tv_before, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // Example with three pages: next moves 0 to 1 with both shown, and next again
                // reaches 2 and hides next. Previous from 2 goes to 1 with both shown, and
                // previous from 1 returns to 0 and hides previous.
                if (step == 1) {
                    step = 0;
                    tvBefore.setVisibility(View.GONE);
                } else {
                    step--;
                    tvBefore.setVisibility(View.VISIBLE);
                }
                tvNext.setVisibility(View.VISIBLE);
                loadUrl();
                break;
            case R.id.tv_next:
                step++;
                if (step + 1 == ssaList.size()) {
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                }
                loadUrl();
                break;
        }
    }

    private void loadUrl() {
        // The bound check skips loading when the list is empty or step is past its end.
        if (step < ssaList.size())
            webView.loadDataWithBaseURL(null, ssaList.get(step).html, "text/html", "UTF-8", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_supplement_agreement;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
