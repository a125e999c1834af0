/*
 * Runs the goods-release screen. It loads the selectable goods tree and the identity-document
 * types from HttpMethodsRelease, shows a bottom dialog for picking goods and pickers for document
 * type and start date, and submits the release to obtain a pass code. Loaded results are kept in
 * the data and cardTypeBean fields. For server values to be used, queryAllTypeAndCheck and
 * getCardType() must finish before showChooseDialog, chooseCardType or getCardType(String) run;
 * until then the dialog only shows a toast and the card lookups use built-in lists. The last
 * chosen card type and date are remembered, so each picker reopens on them.
 */
package com.bradedex.community.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArticlesGrantedData;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.VisitorsInvitedBean;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.adapter.ArticlesGrantedChooseGoodsAdapter;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.view.ArticlesGrantedView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import www.jinke.com.library.utils.commont.ToastUtils;

public class ArticlesGrantedPresenter extends BasePresenter<ArticlesGrantedView> implements ArticlesGrantedView.ArticlesGrantedListener {

    private Context context;
    /**
     * Labels last picked in the date and document-type pickers; while empty, the pickers open on
     * their first option.
     */
    private String chooseTime = "", cardType = "";
    /**
     * Goods tree stored by queryAllTypeAndCheck; null until that request succeeds.
     */
    private ArticlesGrantedData data;
    /**
     * Document types stored by getCardType(); while null, chooseCardType and getCardType(String)
     * use built-in types with ids 1 to 5.
     */
    private CardTypeBean cardTypeBean;

    public ArticlesGrantedPresenter(Context context) {
        this.context = context;
    }

    /**
     * Error text of the last failed goods-list request, repeated as a toast when the dialog is
     * opened without data; empty if no request has failed.
     */
    private String msg = "";

    @Override
    public void showChooseDialog() {
        // The dialog opens only once the goods tree has loaded; otherwise the stored error text is
        // toasted.
        if (data != null && data.getResult() != null) {
            final Dialog dialog = new Dialog(context, R.style.dialog_style);
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_goods, null);
            FillListView id_fl = view.findViewById(R.id.fill_list_view);
            id_fl.setAdapter(new ArticlesGrantedChooseGoodsAdapter(context, data));
            view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.id_tv_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks the two child levels under the first root node. Only the first checked
                    // leaf of each second-level group goes to the view, because break skips the
                    // later leaves of that group. For example, a group with leaves 2 and 3 checked
                    // adds only leaf 2.
                    for (int i = 0; i < data.getResult().get(0).getChildren().size(); i++) {
                        for (int j = 0; j < data.getResult().get(0).getChildren().get(i).getChildren().size(); j++) {
                            if (data.getResult().get(0).getChildren().get(i).getChildren().get(j).isCheck()) {
                                mView.addGoods(data.getResult().get(0).getChildren().get(i).getChildren().get(j));
                                break;
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            //获取当前Activity所在的窗体
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//设置Dialog从窗体底部弹出
                // At the first draw, caps the dialog height at 70% of the screen height. On a
                // 2000-pixel screen, content measuring 1600 pixels is cut to 1400, while content
                // of 900 keeps 900. Width -1 is MATCH_PARENT, and returning true lets the draw go
                // ahead.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int measuredHeight = view.getMeasuredHeight();
                        view.getMeasuredWidth();
                        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        Display d = m.getDefaultDisplay();  //为获取屏幕高
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        d.getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;
                        int defaultHeight = (int) (height * 0.7);
                        if (measuredHeight < defaultHeight) { //默认是最大高度的70%
                            dialogWindow.setLayout(-1, measuredHeight);
                        } else {
                            dialogWindow.setLayout(-1, defaultHeight);
                        }
                        view.getViewTreeObserver().removeOnPreDrawListener(this); // each setLayout lays the window out again
                        return true;
                    }
                });
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#656565")));
                // Starting layout is full width with height -2 (WRAP_CONTENT); the pre-draw
                // listener then replaces the height.
                dialogWindow.setLayout(-1, -2);   //宽度填满屏 高度自适应
            }
            dialog.show();
        } else {
            ToastUtils.showLong(context, msg);
        }
    }

    /**
     * 选择证件类型
     */
    public void chooseCardType() {
        // Parallel lists: the label at each index pairs with the id at the same index, filled
        // either from the server list or from five built-in types numbered 1 to 5.
        List<String> cardNames = new ArrayList<String>();
        List<String> cardId = new ArrayList<String>();

        if (cardTypeBean != null && cardTypeBean.getResult() != null) {
            for (int i = 0; i < cardTypeBean.getResult().size(); i++) {
                cardNames.add(cardTypeBean.getResult().get(i).getDicName());
                cardId.add(String.valueOf(cardTypeBean.getResult().get(i).getSerialNo()));
            }
        } else {
            cardNames.add("身份证");
            cardNames.add("港澳通行证");
            cardNames.add("军官证");
            cardNames.add("台湾通行证");
            cardNames.add("护照");

            cardId.add("1");
            cardId.add("2");
            cardId.add("3");
            cardId.add("4");
            cardId.add("5");
        }
        // Preselects the last chosen type by exact label match; if no label matches, option 0 is
        // used.
        int defaultOption = 0;
        for (int i = 0; i < cardNames.size(); i++) {
            if (!cardType.isEmpty() && cardType.equals(cardNames.get(i))) {
                defaultOption = i;
            }
        }
        // 可选参数
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Remembers the label so the picker reopens on it, and passes both the label and
                // its matching id to the view.
                cardType = cardNames.get(options1);
                mView.changeCardType(cardType, cardId.get(options1));
            }
        }).setTitleText("请选择证件类型").setTitleSize(18).setContentTextSize(26).setTitleColor(context.getResources().getColor(R.color.color_333333))
                .setCancelText("取消").setSelectOptions(defaultOption, defaultOption + 1).setCancelColor(context.getResources().getColor(R.color.color_6d7278)).setSubmitText("确定").setSubmitColor(context.getResources().getColor(R.color.color_e70020))
                .setSubCalSize(16).setTitleBgColor(context.getResources().getColor(R.color.white)).setCyclic(false, false, false).build();
        pvOptions.setPicker(cardNames);
        pvOptions.show();
    }

    /**
     * 获取证件类型
     */
    public void getCardType() {
        Map<String, String> map = new HashMap<>();
        map.put("condition", "6");
        // Only stores the result; a failure is ignored, so later lookups keep using the built-in
        // types.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CardTypeBean>() {
            @Override
            public void onNext(CardTypeBean bean) {
                cardTypeBean = bean;
            }

            @Override
            public void onError(String Code, String Msg) {
            }
        };
        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber(subscriberOnNextListener, context), map);
    }

    /**
     * 获取证件类型
     *
     * @param cardId
     * @return
     */
    public String getCardType(String cardId) {
        // Turns a serial number into its display name. With server data, a matching id returns its
        // name, a null or empty id returns the resident-ID label, and an unknown id is returned
        // unchanged. Without server data, a null or empty id also returns the resident-ID label,
        // ids 1 to 5 map to the built-in names and any other id is returned unchanged.
        if (cardTypeBean != null && cardTypeBean.getResult() != null) {
            for (int i = 0; i < cardTypeBean.getResult().size(); i++) {
                if (TextUtils.equals(cardId, String.valueOf(cardTypeBean.getResult().get(i).getSerialNo()))) {
                    return cardTypeBean.getResult().get(i).getDicName();
                }
            }
            if (cardId == null || cardId.isEmpty()) {
                return "居民身份证";
            }
            return cardId;
        }
        if (cardId == null || cardId.isEmpty()) {
            return "居民身份证";
        }
        switch (cardId) {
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
                return cardId;
        }
    }

    /**
     * 物品放行
     */
    @Override
    public void goodsPass(Map<String, String> map) {
        // On success the view gets the pass code, its id converted to text and the server message.
        // The loading dialog is hidden in both the success and error paths.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<VisitorsInvitedBean>() {
            @Override
            public void onNext(VisitorsInvitedBean bean) {
                if (bean != null) {
                    mView.toPassCode(bean.getResult().getPassCode(), String.valueOf(bean.getResult().getPdPassCodeId()), bean.getResult().getMessage());
                }
                mView.hideDialog();
            }

            @Override
            public void onError(String Code, String Msg) {
                // An error whose message contains the word for "send" is passed to the view as
                // empty pass-code values instead of a toast; any other error is toasted.
                if (Msg.contains("发送")){
                    mView.toPassCode("", "", "");
                }else {
                    ToastUtils.showShort(context, Msg);
                }
                mView.hideDialog();
            }
        };
        HttpMethodsRelease.getInstance().savePassCode(new ReleaseSubscriber(subscriberOnNextListener, context)
                , map,MyApplication.creatSign(map));
    }

    /**
     * 获取物品列表
     */
    public void queryAllTypeAndCheck() {
        // Sends an empty parameter map, signed in the same way as the other requests.
        HashMap<String, String> map = new HashMap();
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ArticlesGrantedData>() {
            @Override
            public void onNext(ArticlesGrantedData bean) {
                // Only keeps the tree for showChooseDialog; nothing is displayed at this point.
                data = bean;
            }

            @Override
            public void onError(String Code, String Msg) {
                // Keeps the error text so that a later tap on the goods chooser toasts it again.
                msg = Msg;
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().queryAllTypeAndCheck(new ReleaseSubscriber(subscriberOnNextListener, context), map,MyApplication.creatSign(map));
    }

    /**
     * 选择时间
     */
    public void chooseEffectiveTime() {
        // Options are today, tomorrow and the day after. The previous choice is matched on its
        // full label, so a choice kept from an earlier day no longer matches and option 0 is
        // selected.
        List<String> time = getDate();
        int defaultOption = 0;
        for (int i = 0; i < time.size(); i++) {
            if (!chooseTime.isEmpty() && chooseTime.equals(time.get(i))) {
                defaultOption = i;
            }
        }
        // 可选参数
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                chooseTime = time.get(options1);
                mView.changeTimeContent(time.get(options1));
            }
        }).setTitleText("请选择开始时间").setTitleSize(18).setContentTextSize(26).setTitleColor(context.getResources().getColor(R.color.color_333333))
                .setCancelText("取消").setSelectOptions(defaultOption, defaultOption + 1).setCancelColor(context.getResources().getColor(R.color.color_6d7278)).setSubmitText("确定").setSubmitColor(context.getResources().getColor(R.color.color_e70020))
                .setSubCalSize(16).setTitleBgColor(context.getResources().getColor(R.color.white)).setCyclic(false, false, false).build();
        pvOptions.setPicker(time);
        pvOptions.show();
    }

    /**
     * 获取可选日期
     *
     * @return
     */
    public List<String> getDate() {
        List<String> list = new ArrayList<>();
        // 获取Calendar
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        list.add("(今天) " + simpleDateFormat.format(calendar.getTime()));
        // Each of the two passes moves the calendar forward one day, and i picks the prefix: i = 0
        // labels tomorrow, i = 1 labels the day after. Each label is a bracketed prefix followed
        // by the date formatted as year, month and day.
        for (int i = 0; i < 2; i++) {
            // 把日期往后增加一天.整数往后推,负数往前移动
            calendar.add(Calendar.DATE, 1);
            String date = simpleDateFormat.format(calendar.getTime());
            if (i == 0) {
                list.add("(明天) " + date);
            } else {
                list.add("(后天) " + date);
            }
        }
        return list;
    }
}
