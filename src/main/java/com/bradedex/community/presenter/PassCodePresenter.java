/*
 * Loads a pass code's details by id, hands them to PassCodeView, then fetches a card-type
 * dictionary and caches it in cardTypeBean. getCardType turns a card type code into a display name
 * using that cache, and uses a fixed table of names while no dictionary is held. Because the
 * dictionary request starts only after the details reach the view, names looked up while that
 * first data is shown come from the fixed table. showShareDialog builds a bottom sheet whose
 * buttons report a share choice code back to the view.
 */
package com.bradedex.community.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bradedex.community.R;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.PassCodeData;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.PassCodeView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class PassCodePresenter extends BasePresenter<PassCodeView> implements PassCodeView.PassCodeListener {

    private Context context;
    /**
     * Null until the first successful cardType response, and replaced by every later one.
     * getCardType picks dictionary lookup or the fixed table by whether this and its result are
     * set.
     */
    private CardTypeBean cardTypeBean;

    public PassCodePresenter(Context context){
        this.context=context;
    }

    /**
     * The id is the only request parameter, and a ReleaseSubscriber bound to the stored context
     * carries the call.
     */
    public void generateCode(String passCodeId) {
        Map<String, String> map = new HashMap<>();
        map.put("passCodeId", passCodeId);

        SubscriberOnNextListener<PassCodeData> changePasswordOnNext = new SubscriberOnNextListener<PassCodeData>() {

            @Override
            public void onNext(PassCodeData bean) {
                // A missing body or result is dropped silently: the view is not updated and the
                // dictionary is not requested.
                if(bean==null||bean.getResult()==null)return;
                if(mView==null)return;
                mView.setViewData(bean);
                cardType();
            }

            @Override
            public void onError(String Code, String Msg) {
                // Failures only show the server message as a long toast, and the view keeps its
                // current data.
                ToastUtils.showLong(context,Msg);
            }
        };

        HttpMethodsRelease.getInstance().passDetails(new ReleaseSubscriber<>(changePasswordOnNext, context), map);
    }

    @Override
    public void cardType() {
        Map<String, String> map = new HashMap<>();
        map.put("condition", "6");

        SubscriberOnNextListener<CardTypeBean> changePasswordOnNext = new SubscriberOnNextListener<CardTypeBean>() {

            @Override
            public void onNext(CardTypeBean info) {
                // A null response is stored as is, which sends getCardType back to the fixed
                // table.
                cardTypeBean =info;
            }

            @Override
            public void onError(String Code, String Msg) {

            }
        };

        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber<>(changePasswordOnNext,
                context), map);
    }

    public void showShareDialog() {
        // Each call builds a new dialog, so repeated calls stack separate sheets.
        final Dialog chooseDialog=new Dialog(context,R.style.dialog_style);
        final View dialogView=LayoutInflater.from(context).inflate(R.layout.dialog_share,null);

        dialogView.findViewById(R.id.id_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 to the view and leaves the dialog open. Only the cancel button or a
                // touch outside closes it.
                mView.shareValues(1);
            }
        });
        dialogView.findViewById(R.id.id_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 2 to the view and, like the other share button, does not dismiss the
                // dialog.
                mView.shareValues(2);
            }
        });

        dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        chooseDialog.setContentView(dialogView);
        chooseDialog.setCanceledOnTouchOutside(true);

        final Window dialogWindow = chooseDialog.getWindow();
        if(dialogWindow!=null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            // At the first draw, caps the window height at 70% of the screen. On a 2000px-tall
            // screen the cap is 1400, so an 800px view gets an 800px window and a 1600px view gets
            // 1400.
            dialogView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int viewHeight = dialogView.getMeasuredHeight();
                    dialogView.getMeasuredWidth();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics d = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
                    int height = (int) (d.heightPixels * 0.7); // 高度最多为屏幕的0.7
                    if (viewHeight < height)
                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                    else
                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    dialogView.getViewTreeObserver().removeOnPreDrawListener(this); // each setLayout lays the window out again
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#656565")));
            // Starts at full width with wrapped height. The pre-draw listener then replaces the
            // height once the view is measured.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        chooseDialog.show();

    }

    public String getCardType(String cardType) {
        if(cardTypeBean!=null&&cardTypeBean.getResult()!=null){
            for(int i=0;i<cardTypeBean.getResult().size();i++){
                // Each dictionary entry's serialNo is compared as a string, so a cardType of "2"
                // matches serialNo 2. The first match wins.
                if(TextUtils.equals(cardType,String.valueOf(cardTypeBean.getResult().get(i).getSerialNo()))){
                    return cardTypeBean.getResult().get(i).getDicName();
                }
            }

            // With a dictionary held but no matching entry, the code itself is returned, and null
            // or empty gives "".
            return  cardType==null||cardType.isEmpty() ? "" : cardType;
        }

        // Only reached with no dictionary. Codes "1" to "5" map to fixed Chinese names, and any
        // other code is returned unchanged.
        if(cardType==null)return "";
        switch(cardType){
            case "1":
                return "居民身份证";
            case "2":
                return "港澳通行证";
            case "3":
                return "军官证";
            case "4":
                return "台湾通行证";
            case "5":
                return "护照";
                default:
                    return cardType;
        }
    }
}
