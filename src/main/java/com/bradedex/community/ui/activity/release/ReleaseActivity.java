/*
 * Shows the release menu for one house and sends each entry to the screen that handles it.
 * initView reads the house passed under the "serializable" extra and makes the forward button open
 * the records list. onClick is bound by ButterKnife to the back button and to three entry rows,
 * and passes that same house on to the chosen screen. The car and people entries both open
 * VisitorsInvitedActivity and differ only in the "state" extra: 1 for car and 0 for people.
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.ReleasePresenter;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.view.ReleaseView;

public class ReleaseActivity extends BaseActivity<ReleaseView, ReleasePresenter> implements ReleaseView {

    @BindView(R.id.button_forward_btn)
    TextView buttonForwartBtn;

    /**
     * House given by the caller; it is null if the extra is absent, and it is passed on as the
     * "serializable" extra in every intent below.
     */
    private HouseListBean.ListBean house;

    @Override
    public ReleasePresenter initPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        house = (HouseListBean.ListBean) getIntent().getSerializableExtra("serializable");

        buttonForwartBtn.setClickable(true);
        buttonForwartBtn.setEnabled(true);
        buttonForwartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is set, so ReleaseRecordsListActivity falls back to type "2" and
                // opens on its first tab.
                Intent intent = new Intent(ReleaseActivity.this, ReleaseRecordsListActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release;
    }

    /**
     * button_forward_btn is not in this list; its click handler is set by hand in initView.
     */
    @OnClick({R.id.id_rl_car, R.id.id_rl_goods, R.id.id_rl_people, R.id.id_image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.id_image_back: {
                finish();
                break;
            }
            case R.id.id_rl_car: {
                Intent intent = new Intent(this, VisitorsInvitedActivity.class);
                intent.putExtra("serializable", house);
                intent.putExtra("state", 1);
                startActivity(intent);

                break;
            }
            case R.id.id_rl_goods: {
                Intent intent = new Intent(this, ArticlesGrantedActivity.class);
                intent.putExtra("serializable", house);
                startActivity(intent);
                break;
            }
            case R.id.id_rl_people: {
                Intent intent = new Intent(this, VisitorsInvitedActivity.class);
                intent.putExtra("state", 0);
                intent.putExtra("serializable", house);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_e70020;
    }
}
