/*
 * Builds and shows AlertDialogs for prompts, confirmations, pickers and image popups. Every public
 * method fills an AlertDialog.Builder and passes it to show, which creates the dialog, shows it at
 * once and returns it so the caller can dismiss it later. Button dialogs send both buttons to one
 * listener, which tells them apart by the which argument. List pickers map which back to the
 * chosen entry before calling their own interface.
 */
package com.bradedex.community.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.bradedex.community.bean.ReportPayMethodBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 通用对话框
 */
public class DialogUtils {

    private static DialogUtils instance;

    public interface OnChooseRelationInterFace {
        void checkRelation(String relation);
    }

    public interface OnChooseReportPayInterFace {
        void checkReportPay(ReportPayMethodBean payMethodBean);
    }

    /**
     * Creates a single shared instance on the first call; the class holds no other state.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    //标题、内容，positive / negative 两个按钮
    public AlertDialog showAlertDialogChoose(Context context, String title, String message, String positive, String negative,
                                             DialogInterface.OnClickListener listener) {
        // A single listener serves both buttons, and which is DialogInterface.BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        return show(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, listener).setNegativeButton(negative, listener));
    }

    public AlertDialog showTwoAlertDialog(Context context, String message, String positive, String negative,
                                          DialogInterface.OnClickListener listener) {
        return show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, listener).setNegativeButton(negative, listener));
    }

    public AlertDialog showOneAlertDialog(Context context, String message, String button, DialogInterface.OnClickListener listener) {
        // The dialog is not cancelable, so back presses and outside touches do not close it; only
        // the button does.
        return show(new AlertDialog.Builder(context).setMessage(message).setCancelable(false).setPositiveButton(button, listener));
    }

    //确认服务完成
    public AlertDialog showConfirmDialogChoose(Context context, DialogInterface.OnClickListener listener) {
        return show(new AlertDialog.Builder(context).setTitle("提示").setMessage("确认服务已完成？")
                .setPositiveButton("确认", listener).setNegativeButton("取消", listener));
    }

    //删除人脸：取消为 positive，删除为 negative
    public AlertDialog showFaceAlertDialogChoose(Context context, DialogInterface.OnClickListener listener) {
        return show(new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除该人脸信息？")
                .setPositiveButton("取消", listener).setNegativeButton("删除", listener));
    }

    public AlertDialog showFaceHintAlertDialogChoose(Context context) {
        // A null button listener still closes the dialog when the button is pressed.
        return show(new AlertDialog.Builder(context).setTitle("提示").setMessage("每户最多录入5个人脸")
                .setPositiveButton("知道了", null));
    }

    public AlertDialog showFaceDialog(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // Glide loads the image asynchronously, so the dialog may appear empty until the image
        // arrives; adjustViewBounds keeps its aspect ratio.
        Glide.with(context).load(url).into(imageView);
        return show(new AlertDialog.Builder(context).setView(imageView));
    }

    public AlertDialog showChooseRelationDialog(Context context, final OnChooseRelationInterFace listener) {
        // which indexes this array, so the listener receives the label of the tapped row.
        final String[] relations = {"业主", "家属", "租客"};
        return show(new AlertDialog.Builder(context).setTitle("选择关系").setItems(relations, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.checkRelation(relations[which]);
            }
        }));
    }

    public AlertDialog showChooseReportPayDialog(Context context, final List<ReportPayMethodBean> methods,
                                                 final OnChooseReportPayInterFace listener) {
        // names is built in the same order as methods, so which picks the matching
        // ReportPayMethodBean. An empty list shows a dialog with no rows.
        String[] names = new String[methods.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = methods.get(i).getPayWayName();
        }
        return show(new AlertDialog.Builder(context).setTitle("选择支付方式").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.checkReportPay(methods.get(which));
            }
        }));
    }

    public AlertDialog showCouponDialogChoose(Context context) {
        return showTip(context, "优惠券已发放到您的账户");
    }

    public AlertDialog showQrLiveDialogChoose(Context context) {
        return showTip(context, "请使用微信扫码观看直播");
    }

    public AlertDialog showChongfenGoDialogChoose(Context context) {
        return showTip(context, "请前往宠粉购小程序");
    }

    public AlertDialog showMeijuGoDialogChoose(Context context) {
        return showTip(context, "请前往美居购小程序");
    }

    public AlertDialog showHouseKeeperDialogChoose(Context context, String houseCode, String projectName, String qrCode) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(qrCode).into(imageView);
        // The project name is the title and the house code is shown above the QR image, which
        // Glide fills in once it has loaded.
        return show(new AlertDialog.Builder(context).setTitle(projectName).setMessage("房屋编号：" + houseCode)
                .setView(imageView).setPositiveButton("关闭", null));
    }

    /**
     * Shared by the fixed-message tips: a title, the message and one button that only closes the
     * dialog.
     */
    private AlertDialog showTip(Context context, String message) {
        return show(new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setPositiveButton("知道了", null));
    }

    private AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        // show is called before returning, so callers get a dialog that is already on screen.
        dialog.show();
        return dialog;
    }
}
