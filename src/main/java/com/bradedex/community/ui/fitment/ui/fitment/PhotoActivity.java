/*
 * Shows a swipeable set of images. The starting Intent supplies a list of image strings and a
 * start position, and each pager page loads its string with Glide into the image view of a
 * scalable image layout. The return icon closes the screen, and no presenter is created.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.selsaza.core.adapter._BasePagerAdapter;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Callers must put the list and the index under exactly these two keys; when the index is
     * absent it defaults to 0.
     */
    public static final String EXTRA_LIST = "list";
    public static final String EXTRA_INDEX = "INDEx";

    private ArrayList<String> list;
    private int index;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        list = getIntent().getStringArrayListExtra(EXTRA_LIST);
        index = getIntent().getIntExtra(EXTRA_INDEX,0);

        viewPager.setAdapter(new _BasePagerAdapter<String>(R.layout.page_image_scale, list) {
            @Override
            public void bindViewHolder(@NonNull _ViewsHolder holder, int position, String item) {
                Glide.with(PhotoActivity.this)
                        .load(item)
                        .into((ImageView) holder.getView(R.id.iv_image));
            }
        });

        // This runs after setAdapter so the pager already knows the page count when it jumps to
        // the requested page.
        viewPager.setCurrentItem(index);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

        }
    }
}
