/*
 * Activity-details screen that loads a list of membership packages and a cover image, and opens a
 * package's detail page when an item is tapped. onCreate binds the views and wires the adapter,
 * then sends three GET requests through HttpConnectionUtil. The package list fills the adapter,
 * the video request sets img_video and videoPath, and the pay-control request shows or hides the
 * title and list. None of the requests waits for another. videoPath is the state shared with the
 * click handler, which passes whatever the video request has stored so far.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.base.library.config.UrlConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.adapter.PackageItemAdapter;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.entity.CombosEntity;
import com.ly.tqdoctor.entity.Videos;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.util.HttpConnectionUtil;
import com.ly.tqdoctor.util.TqDoctorAppManager;
import com.pririren.component.main.utils.GlideRoundTransform;

import org.json.JSONObject;

public class PackagedActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView recyclerView;
    PackageItemAdapter packageItemAdapter;
    private TextView tv_title;
    ImageView img_video;
    /**
     * Empty until the video request succeeds. onClick passes it to PlayVideoAct as it stands.
     */
    String videoPath = "";

    @Override
    protected int contentViewId() {
        return R.layout.activity_packaged;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the app manager so that finishAllActivity, called from the payment
        // result screen, can include this screen.
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("活动详情");
        showBackbtn(true);
        tv_title = findViewById(R.id.tv_title);
        img_video = findViewById(R.id.img_video);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        packageItemAdapter = new PackageItemAdapter(this);
        // isFastClick drops rapid repeat taps so one tap cannot open two detail pages. The tapped
        // entry travels as a Serializable extra named "bean", the same key PayVipActivity reads.
        packageItemAdapter.setItemClickListener(pos-> {
            if (isFastClick()) {
                return;
            }
            CombosEntity.ContentEntity bean = packageItemAdapter.getDatas().get(pos);
            Intent intent = new Intent(getBaseContext(), VipCardDetailsActivity.class);
            intent.putExtra("bean", bean);
                startActivity(intent);
        });
        recyclerView.setAdapter(packageItemAdapter);
        // Both calls start right away. Only the package-list request drives the loading indicator.
        getCombosDetails();
        getCanPay();
    }

    /**
     * 判断是否能跳转支付
     *
     */
    private void getCanPay(){
        // The full URL is the UrlConfig server base plus the health pay-control path. This request
        // shows no loading indicator and no error toast.
        HttpConnectionUtil.getHttp(this).getRequest(UrlConfig.server() + "community_admin/common/healthPayControl", new NetBackListener() {
            @Override
            public void onSuccess(boolean isRequesSuccess, String resultCode, String response) {
                // A failed request or a null body leaves the title and list as the layout set
                // them.
                if(isRequesSuccess&&(response!=null)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // The string "1" in data.showOrHIde shows the title and the package list,
                        // and any other value hides both. A missing data object or an unparsable
                        // body throws inside the try and leaves visibility unchanged.
                        if ("1".equals(dataObject.optString("showOrHIde"))) {
                            tv_title.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tv_title.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.getLocalizedMessage();
                    }
                }
            }
            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
    /**
     * 获取会员套餐列表
     */
    private void getCombosDetails(){
        // Dismissed in both outcomes of the package-list request. The video request below never
        // touches the indicator.
        showLoading();
        HttpConnectionUtil.getHttp(this).getRequest(Constant.GET_COMBOS, new NetBackListener() {
            @Override
            public void onSuccess(boolean isRequesSuccess, String resultCode, String response) {
                if(isRequesSuccess){
                    Gson gson = new Gson();
                    // getResultData takes the data part of the response, and Gson maps it to
                    // CombosEntity. A null result leaves the adapter's list as it was.
                    CombosEntity combosEntity = gson.fromJson(getResultData(response),CombosEntity.class);
                    if(combosEntity != null ){
                        packageItemAdapter.setDatas(combosEntity.getContent());
                        packageItemAdapter.notifyDataSetChanged();
                    }
                }else{
                    // When the request is marked unsuccessful, the raw response text becomes the
                    // toast.
                    showToast(response);
                }
                dismissLoading();
            }

            @Override
            public void onFail(String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }
        });
        HttpConnectionUtil.getHttp(this).getRequest(Constant.getVideo, new NetBackListener() {
            @Override
            public void onSuccess(boolean isRequesSuccess, String resultCode, String response) {
                if(isRequesSuccess){
                    String code = getResultCode(response);
                    // Only code "1" counts as success here. Any other code is ignored without a
                    // message.
                    if("1".equals(code)){
                        Gson gson = new Gson();
                        Videos videos = gson.fromJson(response, Videos.class);
                        // Every level is null-checked and the list must be non-empty. Only the
                        // first entry's url is used, both for the thumbnail and for later
                        // playback. Glide shows ic_def if loading fails and rounds the corners
                        // with GlideRoundTransform(7).
                        if(null!=videos&&null!=videos.getData()&&null!=videos.getData().getContent()&&videos.getData().getContent().size() >0 ) {
                            videoPath = videos.getData().getContent().get(0).getUrl();
                            Glide.with(getBaseContext())
                                    .load(videoPath)
                                    .apply(RequestOptions.errorOf(R.drawable.ic_def).transform( new GlideRoundTransform(7)))
                                    .into(img_video);
                        }
                    }
                }else{
                    showToast(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        // Only the play button id is handled. Before the video request succeeds, the path passed
        // is the empty string.
        if(view.getId() == R.id.img_video_play){
            Intent intent = new Intent(this, PlayVideoAct.class);
            intent.putExtra("videoPath",videoPath);
            startActivity(intent);
        }
    }
}
