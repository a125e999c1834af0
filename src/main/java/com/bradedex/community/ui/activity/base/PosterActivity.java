/*
 * Shows one poster image picked by the launching intent's "title" extra and closes when either of
 * its two buttons is clicked. initView uses that title both as the page title and as the key that
 * selects one of five mipmap drawables, and Glide then loads the drawable into the bound image
 * view. onResume and onPause report the page to the analytics helper under its page title.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.AnalyUtils;

public class PosterActivity extends BaseActivity {


    @Bind(R.id.tx_return)
    TextView txReturn;
    @Bind(R.id.img_post)
    ImageView img_post;
    /**
     * Drawable resource id of the poster. It stays 0 when the title matches none of the five
     * cases, and that 0 is then what Glide is asked to load.
     */
    private int postId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"), 8);
        switch (getIntent().getStringExtra("title")) {
            case "海报——游戏":
                postId = R.mipmap.icon_social_toast_game;
                break;
            case "海报——快递":
                postId = R.mipmap.icon_social_toast_deliever;
                break;
            case "海报——贴吧":
                postId = R.mipmap.icon_social_toast_bar;
                break;
            case "海报——人脉":
                postId = R.mipmap.icon_social_toast_human;
                break;
            case "海报——健康":
                postId = R.mipmap.icon_social_toast_health;
                break;
        }
        Glide.with(this)
                .load(postId)
                .into(img_post);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, this.getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, this.getPageTitle());
    }

    /**
     * Both ids lead to finish(), so either the return view or the know view closes the poster
     * screen.
     */
    @OnClick({R.id.tx_return, R.id.tx_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_return:
                finish();
                break;
            case R.id.tx_know:
                finish();
                break;
        }
    }
}
