/*
 * Shows the photos the owner submitted for one material, with the reviewer's comments, in a
 * ViewPager. Tapping a photo opens a full-screen viewer. The submit button opens
 * FitmentInfoPhotoModifyActivity to replace the material. When that screen returns RESULT_OK, this
 * one finishes with RESULT_OK too. No presenter is used.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.selsaza.core.adapter._BasePagerAdapter;
import com.selsaza.core.utils._Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档审核被驳回详情
 */
public class FitmentRejectActivity extends BaseActivity {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from the intent under ACTION_ATTACH_DATA and needed as non-null, since initView reads
     * its comments, auditStatus and url lists straight away.
     */
    private FitmentApplyInfoEntity.OwnerMaterialsBean data;
    private String title;
    private String projectId;
    private String houseId;

    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        data = (FitmentApplyInfoEntity.OwnerMaterialsBean) getIntent().getSerializableExtra(Intent.ACTION_ATTACH_DATA);

        // A separate status from the caller, used only in the unqualified case to hide submit when
        // it equals "unaudited".
        final String auditStatus = getIntent().getStringExtra("auditStatus");
        tvMessage.setText(data.comments);
        List<String> list = new ArrayList<>();
        setTitle(title);
        // For example, unqualified with an empty processedUrls shows originalUrls, with submit
        // visible unless the extra says "unaudited". Any other status keeps the empty list and the
        // layout's own submit visibility.
        switch (data.auditStatus) {
            case "unaudited":
                list = data.originalUrls;
                tvSubmit.setVisibility(View.GONE);
                break;
            case "unqualified":
                list = data.processedUrls;
                if (_Lists.isEmpty(list))
                    list = data.originalUrls;
                if (TextUtils.equals(auditStatus, "unaudited"))
                    tvSubmit.setVisibility(View.GONE);
                else tvSubmit.setVisibility(View.VISIBLE);
                break;
            case "approved":
                tvSubmit.setVisibility(View.GONE);
                list = data.processedUrls;

                if (_Lists.isEmpty(list))
                    list = data.originalUrls;
                break;
        }
        final ArrayList<String> finalPhotos = (ArrayList<String>) list;
        viewPager.setAdapter(new _BasePagerAdapter<String>(R.layout.item_fitment_image, list) {
            @Override
            public void bindViewHolder(@NonNull _BasePagerAdapter._ViewsHolder holder, final int position, final String s) {
                Glide.with(FitmentRejectActivity.this).load(s).into((ImageView) holder.getView(R.id.iv_image));
                // The viewer gets the whole list and the tapped position, so it can open at the
                // same photo.
                holder.rootView.setOnClickListener(view -> startActivity(new Intent(view.getContext(), PhotoActivity.class)
                        .putExtra("INDEx", position)
                        .putExtra("list", finalPhotos)));

            }
        });

        showBackwardView("", true);
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {

            // Passes on the same material, ids and title under request code 0x0B.
            startActivityForResult(new Intent(view.getContext(), FitmentInfoPhotoModifyActivity.class)
                    .putExtra(Intent.ACTION_ATTACH_DATA, data)
                    .putExtra("EXTRA_HOURSE_ID", houseId)
                    .putExtra(Intent.EXTRA_TITLE, title)
                    .putExtra("EXTRA_PROJECT_ID", projectId), 0x0B);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success back so this screen's caller also sees RESULT_OK.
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
        // No presenter; all data comes from the intent.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_reject;
    }
}
