/*
 * Fetches door-opening QR data for the default house and draws the ajb vendor's code as a square
 * image. initView keeps the screen on at full brightness, installs a Handler and calls QrCode,
 * whose callback stores the list or an error text and posts a message code. The handler picks the
 * ajb entry's postPass and renders it with ZXingUtils at 70% of the screen width, or shows the
 * error state with a toast when there is no data or no such entry.
 */
package com.bradedex.community.xundun.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.UiUtils;
import com.bradedex.community.utils.ZXingUtils;
import com.bradedex.community.xundun.bean.QrCodeBean;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class QrCodeOpenActivty extends BaseActivity {

    /**
     * Message codes: 100 renders the code from qrCodeBeanList, 500 shows the error state and
     * toasts error.
     */
    private final int MSG_100 = 100;

    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private final int MSG_500 = 500;
    private String error;
    private Handler handler;
    private List<QrCodeBean> qrCodeBeanList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qrcode_open;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮

        //设置当前屏幕亮度值，范围0－255
        int windowWileness = 255;
        // 255 maps to a window brightness of 1.0f in setWindowBrightness.
        setWindowBrightness(windowWileness); //提高屏幕亮度

        setTitle("二维码开门");
        showBackwardView("", true);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_100:
                        loadingLayout.setStatus(0);
                        // The QR side length is 70% of the screen width, truncated; a 1080-pixel
                        // width gives 756.
                        int size=(int)((double)(UiUtils.getScreenWidth(QrCodeOpenActivty.this))*0.7);
                        String postPass=null;
                        // Every entry is checked, so if several are ajb the last one's postPass is
                        // used; other vendors are ignored.
                        for(QrCodeBean qrCodeBean:qrCodeBeanList){
                            if(qrCodeBean.getVendor().equals("ajb")){
                                postPass=qrCodeBean.getPostPass();
                            }
                        }
                        // No ajb entry means there is nothing to encode, so the error state is
                        // shown and the image is left as it was.
                        if(postPass==null){
                            loadingLayout.setStatus(2);
                            ToastUtils.showShort(getApplicationContext(),"没有返回数据");
                            break;
                        }
                        Bitmap bitmap = ZXingUtils.createQRImage(postPass, size, size);
                        ivQrcode.setImageBitmap(bitmap);
                        break;
                    case MSG_500:
                        loadingLayout.setStatus(2);
                        ToastUtils.showShort(getApplicationContext(),error);
                        break;
                }
            }
        };
        QrCode();
    }

    private void QrCode() {
        // Unlike the door list request, this map is sent without a signature.
        loadingLayout.setStatus(4);
        Map<String,String> map=new HashMap<>();
        map.put("communityId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());
        map.put("jkObjId", MyApplication.getInstance().getDefaultHouse().getHouse_id());
        SubscriberOnNextListener subscriberOnNextListener=new SubscriberOnNextListener<List<QrCodeBean>>() {
            @Override
            public void onNext(List<QrCodeBean> qrCodeBeans) {
                // A null or empty list becomes an error, so the handler's loop always has at least
                // one entry.
                if(qrCodeBeans!=null&&qrCodeBeans.size()>0){
                    qrCodeBeanList=qrCodeBeans;
                    handler.sendEmptyMessage(MSG_100);
                }else{
                    error="没有返回数据";
                    handler.sendEmptyMessage(MSG_500);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only the server message is shown, without the code.
                error=msg;
                handler.sendEmptyMessage(MSG_500);
            }
        };
        HttpXundun.getInstance().getOpenDoorQrData(new ProgressSubscriber(subscriberOnNextListener,getApplication()),map);
    }


    /**
     * The 0–255 argument is scaled by 255.0f; 128 gives about 0.502 and 255 gives 1.0f, applied to
     * this window only.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置当前窗口的屏幕亮度值，0.0f～1.0f（0.0f:黑暗，1.0f:明亮），-1.0f：默认亮度值
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }



    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

}
