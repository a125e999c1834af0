/*
 * Shows the user's housekeeper. On start it asks the presenter for a QR code image and a periodic
 * evaluation. It resets the header to a default picture, the default name and the current
 * community name, then asks the housekeeper service for the keeper of the default house. The first
 * keeper with a name or a number supplies the shown name, the number used by the call button and
 * the user id for the presenter's head-image request. Presenter callbacks land in the
 * view-interface methods, which load images with Glide into the bound views. The share button asks
 * the presenter for a dialog, whose choice comes back through shareValues and is sent as a web
 * link with Umeng.
 */
package com.bradedex.community.ui.activity.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.Retrofits4;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.presenter.MyHousekeeperPresenter;
import com.bradedex.community.ui.fragment.HomeFragment;
import com.bradedex.community.ui.widget.CircleImageView;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.MyHousekeeperView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHousekeeperActivity extends BaseActivity<MyHousekeeperView, MyHousekeeperPresenter> implements MyHousekeeperView{

    @BindView(R.id.id_image_er_code)
    ImageView imageCode;

    @BindView(R.id.iv_managerHeader)
    CircleImageView iv_managerHeader;

    @BindView(R.id.tv_managerName)
    TextView tv_managerName;

    @BindView(R.id.id_project_name)
    TextView id_project_name;

    @BindView(R.id.id_ll_icon_bg)
    LinearLayout llIcon;

    /**
     * Last head-image URL received; after setHouseKeeperView it holds only the part before the
     * first comma.
     */
    private String headImg;
    /**
     * Last decoded header bitmap, stored when the Glide target in setHouseKeeperView delivers it.
     */
    private Bitmap bitmapt;
    /**
     * Last decoded QR code bitmap, stored by the Glide target in setCodeMessageView.
     */
    private Bitmap bitmaps;

    /**
     * House id from the launching intent, used for the QR request and in the share link; it stays
     * null if the intent has no houseId extra.
     */
    private String mHouseID;

    @Override
    public MyHousekeeperPresenter initPresenter() {
        return new MyHousekeeperPresenter(this);
    }

    /**
     * Number for the call button, set only from the housekeeper reply; until that reply arrives,
     * the click falls back to the fixed number.
     */
    private String keeperPhone;
    @Override
    protected void initView() {
        // Both requests depend on mHouseID, so they are sent only when there is an intent to read
        // it from.
        if(getIntent() != null) {
            mHouseID = getIntent().getStringExtra("houseId");
            //获取二维码
            presenter.getCodeMessage(mHouseID);
            presenter.periodicEvaluationUpload();
        }
    }

    @OnClick({R.id.id_back,R.id.id_image_share,R.id.id_to_call})
    public void onClick(View view){
        // One handler serves the three views wired in the binding class, so it branches on the
        // view id.
        int id = view.getId();
        if(id == R.id.id_back){
            finish();
        }else if (id == R.id.id_to_call){
            // An empty string counts as no number, so a keeper listed with a name but a blank
            // number still gets the fixed number dialled.
            if(keeperPhone==null ||keeperPhone.isEmpty())
            presenter.call("400-123-4567");
            else
                presenter.call(keeperPhone);
        }else if(id == R.id.id_image_share){
            // The chosen platform comes back later through shareValues.
            presenter.showShareDialog();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_housekeeper;
    }

    @Override
    public void onNextComment(List<HomeCommentBean> bean) {
        // Resetting first means a new comment list never keeps a name from the previous one; the
        // reset also starts the housekeeper request, whose reply may later replace the name set
        // below.
        resetCommentUI();
        if(bean!=null) {
            for (int i = 0; i < bean.size(); i++) {
                HomeCommentBean bean1 = bean.get(i);
                // Only entries with the admin object code name the keeper; if several match, the
                // last one wins, and a blank name falls back to the default text.
                if ("EVALUATE_OBJECT_ADMIN".equals(bean1.objectCode)) {
                    tv_managerName.setText(TextUtils.isEmpty(bean1.evlObjectName) ? "专属管家":bean1.evlObjectName);
                }
            }
        }
    }

    @Override
    public void resetCommentUI() {
        //重置默认头像
        iv_managerHeader.setImageResource(R.drawable.default_girl_head);
        //重置默认管家名称
        tv_managerName.setText("专属管家");
        // Asks again for the keeper of the default house on every reset, so name, phone and head
        // can be refreshed after the defaults are shown.
        getPhoneData();
        //重置当前项目名称
        id_project_name.setText(HomeFragment.currentHouse.getCommunity_name());
    }

    @Override
    public void setHouseKeeperView(String image) {
        headImg = image;
        // Null or empty input leaves the default head that resetCommentUI set.
        if(headImg == null || headImg.isEmpty())
            return;
        // For a comma-separated list only the first URL is loaded, e.g. "a.jpg,b.jpg" loads
        // "a.jpg".
        if (headImg.contains(",")){
            headImg = headImg.split(",")[0];
        }
        Log.d("UUU", "setHouseKeeperView: " + headImg);
        // A custom ImageViewTarget sets the bitmap itself so that it can also be kept in bitmapt.
        Glide.with(this).asBitmap().load(headImg).apply(new RequestOptions()).into(new ImageViewTarget<Bitmap>(iv_managerHeader) {
            @Override
            protected void setResource(Bitmap resource) {
                if(resource == null)
                    return;
                bitmapt = resource;
                iv_managerHeader.setImageBitmap(bitmapt);
            }
        });
    }

    public void getPhoneData(){
        // If no default house is stored, the map stays empty and the request goes out with no
        // house fields.
        Map<String,String> map = new HashMap<>();
        DefaultHouseBean bean = SharedPreferencesUtils.getDefaultHouseInfo(mContext);
        if(bean!=null){
            map.put("housesCode",bean.getHouse_id());
            map.put("housesName",bean.getHouse_name());
        }
        SubscriberOnNextListener<CallDataBean> subscriberOnNextListener = new SubscriberOnNextListener<CallDataBean>() {
            @Override
            public void onNext(CallDataBean bean) {
                //过滤掉名字和手机都为空的管家
                List<CallDataBean.Item> beans = new ArrayList<>();
                for(int i=0;i<bean.pageBean.list.size();i++){
                    CallDataBean.Item b =  bean.pageBean.list.get(i);
                    // Keeps an entry if it has a name or a number, so an entry with only a number
                    // still counts; only entries with both blank are dropped.
                    if(!TextUtils.isEmpty(b.housekeeperUserName) || !TextUtils.isEmpty(b.housekeeperContactNumber)){
                        beans.add(b);
                    }
                }
                // Only the first kept entry is used; with none, the defaults from resetCommentUI
                // remain and keeperPhone keeps whatever value it had before.
                if(beans.size()>0) {
                    if(!TextUtils.isEmpty(beans.get(0).housekeeperUserName))
                        tv_managerName.setText(beans.get(0).housekeeperUserName);
                    keeperPhone = beans.get(0).housekeeperContactNumber;
                    // The head image is fetched in a second step, keyed by the keeper's user id.
                    presenter.getHousekeeperHeadImg(beans.get(0).housekeeperUserId);
                }
            }

            // A failed request changes nothing, so the defaults stay on screen.
            @Override
            public void onError(String code, String s) {
            }
        };
        // Builds the Housekeeper API from Retrofits4 and hands the call and the listener to
        // ApiManager.
        ApiManager.getInstance().request(Retrofits4.createApi(ApiService.Housekeeper.class).getHousekeeper(map), subscriberOnNextListener);
    }

    /**
     * Renders a view off screen: it lays the view out at the screen's pixel size, then draws it
     * onto an ARGB_8888 bitmap of the view's measured size.
     */
    private Bitmap createBitmapFromView(View view){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        view.measure(dm.widthPixels,dm.heightPixels);
        view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void shareValues(int isWeiXin) {
        // Only the value 1 selects WeChat; any other value, including 0, shares to QQ.
        if(isWeiXin == 1){
            sharePicture(true);
        }else{
            sharePicture(false);
        }
    }

    private void sharePicture(boolean isWeiXin){
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        if(!isWeiXin){
            share_media = SHARE_MEDIA.QQ;
        }
        // The house id goes into the link's query string, so a null id is sent as the text "null".
        String url = UrlConfig.getAppShare() + "community_admin/statics/h5/share.html?houseId=" + mHouseID;
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("我正在使用邻里通私人管家服务，一键解决所有物业问题");
        umWeb.setDescription("邻里通APP和公众号，为业主与住户提供快捷的物业、出行、到家等服务。");
        // The share carries a web link with this title, this description and the app logo as
        // thumbnail; no bitmap from this screen is attached.
        umWeb.setThumb(new UMImage(this, R.mipmap.app_logo));
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Receives the share outcome; every callback is empty, so success, failure and cancel all
     * leave the screen unchanged.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Last QR code URL passed in by the presenter.
     */
    private String code;
    @Override
    public void setCodeMessageView(String codeMessage) {
        code = codeMessage;
        Glide.with(this).asBitmap().load(code).into(new ImageViewTarget<Bitmap>(imageCode) {
            @Override
            protected void setResource(Bitmap resource) {
                if(resource == null)
                    return;
                imageCode.setImageBitmap(resource);
                bitmaps = resource;
            }
        });
        // Visibility is decided right away from the URL string, before the image has loaded, so
        // the result of the load does not affect it.
        if(code==null||code.isEmpty())
            llIcon.setVisibility(View.GONE);
        else
            llIcon.setVisibility(View.VISIBLE);
    }
}
