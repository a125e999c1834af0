/*
 * Shows the details of one decoration patrol notice, received whole as a serialized extra named
 * "model", with no presenter and no loading. initView reads that extra, fills the bound text
 * views, hides the violation row when no violation type is given and shows the image URLs in a
 * three-column grid. The @Bind fields must already be filled when initView reads them. Tapping the
 * inspector's phone number opens the dialer with that number.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentPatrolMessageEntity;
import com.bradedex.community.ui.widget.SpaceItemDecoration;
import com.bradedex.community.utils.AndroidUtils;

import java.util.List;

/**
 * 装修巡查通告详情
 */

public class InspectionNoticeDetailActivity extends BaseActivity {

    /**
     * The binder in this package assigns these fields directly by id, so they stay
     * package-private. Renaming or retyping one means the binder's matching lines must change too.
     */
    @Bind(R.id.tv_task)
    AppCompatTextView tvTask;
    @Bind(R.id.tv_house_num)
    AppCompatTextView tvHouseNum;
    @Bind(R.id.tv_ascription)
    AppCompatTextView tvAscription;
    @Bind(R.id.tv_announcement_time)
    AppCompatTextView tvAnnouncementTime;
    @Bind(R.id.tv_inspect_type)
    AppCompatTextView tvInspectType;
    @Bind(R.id.tv_llegal_type)
    AppCompatTextView tvLlegalType;
    @Bind(R.id.tv_inspect_result)
    AppCompatTextView tvInspectResult;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_inspect_person)
    AppCompatTextView tvInspectPerson;
    @Bind(R.id.tv_person_phone)
    AppCompatTextView tvPersonPhone;
    @Bind(R.id.tv_inspect_time)
    AppCompatTextView tvInspectTime;
    @Bind(R.id.ll_llegal)
    LinearLayout llLlegal;
    /**
     * resultBean is set only in initView, and onViewClicked reads it later for the phone number.
     */
    private FitmentPatrolMessageEntity.ResultBean resultBean;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // finish runs after the base handling so that pressing back always closes this screen.
        finish();
    }

    @Override
    protected void initView() {
        setTitle("巡查通告详情");
        showBackwardView(R.string.empty, true);
        // The extra is cast to ResultBean. If it is absent, the result is null and the screen
        // closes at once.
        resultBean = (FitmentPatrolMessageEntity.ResultBean) getIntent().getSerializableExtra("model");
        if (resultBean == null) {
            finish();
            // The return is needed because finish does not stop this method, and the code below
            // would dereference the null bean.
            return;
        }
        Log.e("DetailActivity", resultBean.toString());
        List<String> imgUrlList = resultBean.getImgUrlList();
        //  Y 正常，否则违规
        if (TextUtils.equals(resultBean.getResultState(), "Y")) {
            tvTask.setText("正常");
            tvTask.setTextColor(ContextCompat.getColor(this, R.color.main_34dc8f_color));
        } else {
            tvTask.setText("违规");
            tvTask.setTextColor(ContextCompat.getColor(this, R.color.main_e70121_color));
        }
        // Type "0" shows the house number. Any other value, null included, is treated as a facade
        // inspection and shows the building name.
        if (TextUtils.equals(resultBean.getPatrolType(), "0")) {
            //室内装修
            tvInspectType.setText("室内装修");
            tvHouseNum.setText(resultBean.getHouseNo());
        } else {
            //外立面装修
            tvInspectType.setText("外立面装修");
            tvHouseNum.setText(resultBean.getBuildName());
        }
        tvAscription.setText(resultBean.getProjectName());
        tvAnnouncementTime.setText(resultBean.getPushTime());
        // A null or empty violation type name hides the whole row rather than leaving a blank
        // label.
        if (TextUtils.isEmpty(resultBean.getVioTypeName())) {
            llLlegal.setVisibility(View.GONE);
        } else {
            tvLlegalType.setText(resultBean.getVioTypeName());
        }
        tvInspectResult.setText(resultBean.getRemark());
        tvInspectPerson.setText(resultBean.getPatrolUserName());
        tvPersonPhone.setText(resultBean.getPatrolPhoneNumber());
        tvInspectTime.setText(resultBean.getPatrolDate());
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string_img, imgUrlList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each grid cell loads its URL string into the item's ImageView with Glide, using
                // the adapter's context.
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
            }
        };
        // The grid uses 3 columns, and the decoration receives the same span count along with a
        // 10dp gap converted to pixels.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new SpaceItemDecoration(AndroidUtils.dip2px(10), 3));
        rv.setAdapter(baseQuickAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspection_notice_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, because everything shown comes from the intent extra.
        return null;
    }

    @OnClick(R.id.tv_person_phone)
    public void onViewClicked() {
        // A null or empty number makes the tap do nothing. Otherwise "tel:" plus the number is
        // passed to ACTION_DIAL, which only pre-fills the dialer and does not place the call.
        if (!TextUtils.isEmpty(resultBean.getPatrolPhoneNumber())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + resultBean.getPatrolPhoneNumber());
            intent.setData(data);
            startActivity(intent);
        }
    }
}
