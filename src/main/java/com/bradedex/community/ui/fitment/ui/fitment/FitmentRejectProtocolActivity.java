/*
 * Shows a protocol document the reviewer rejected, with the reviewer's comments. The document's
 * HTML is loaded through LoadData's getProtocol call, using project, house and document type.
 * Submit reopens FitmentProtocolActivity in modify mode for the same type. A RESULT_OK from it
 * finishes this screen with RESULT_OK too.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FitmentRejectProtocolActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Loads the protocol list; its listener renders the result once the request completes.
     */
    private LoadData<List<NoticeEntity>> loadData;
    private FitmentApplyInfoEntity.OwnerMaterialsBean data;
    private String projectId;
    private String houseId;

    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        // The material must be present in the intent; its comments, status and type are read
        // without checks.
        data = (FitmentApplyInfoEntity.OwnerMaterialsBean) getIntent().getSerializableExtra(Intent.ACTION_ATTACH_DATA);
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        final String auditStatus = getIntent().getStringExtra("auditStatus");
        tvMessage.setText(data.comments);
        setTitle(title);
        // Only unqualified can show submit, and only when the caller's auditStatus extra is not
        // "unaudited".
        switch (data.auditStatus) {
            case "unaudited":
                tvSubmit.setVisibility(View.GONE);
                break;
            case "unqualified":
                if (TextUtils.equals(auditStatus, "unaudited"))
                    tvSubmit.setVisibility(View.GONE);
                else tvSubmit.setVisibility(View.VISIBLE);
                break;
            case "approved":
                tvSubmit.setVisibility(View.GONE);
                break;
        }

        showBackwardView("", true);
        loadData = new LoadData<>(LoadData.Api.getProtocol, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                // Only the first entity's content is rendered, so the result must hold at least
                // one entry.
                webView.loadDataWithBaseURL(null, result.getData().get(0).content, "text/html", "UTF-8", null);
            }
        });
        // The query keys use dotted names; "types" carries data.type, the same value later sent as
        // EXTRA_TYPE.
        Map<String, String> map = new HashMap<>();
        map.put("uniqueInfo.projectId", projectId);
        map.put("uniqueInfo.houseId", houseId);
        map.put("types", data.type);
        loadData._refreshData(map);
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // With EXTRA_MODIFY true, the protocol screen sends add=false and finishes after
            // submitting. It never reaches the step that reads house and project names, so those
            // names are not passed.
            startActivityForResult(new Intent(this, FitmentProtocolActivity.class).putExtra(FitmentProtocolActivity.EXTRA_MODIFY, true)
                    .putExtra("EXTRA_HOURSE_ID", houseId)
                    .putExtra("EXTRA_PROJECT_ID", projectId)
                    .putExtra(FitmentProtocolActivity.EXTRA_TYPE, data.type), 0x0B);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the modification's success on to this screen's caller.
        if (0x0B == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; loading goes through loadData instead.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_reject_protocol;
    }
}
