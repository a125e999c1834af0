/*
 * Shows a payment-method picker for an electricity prepayment amount and reports the choice as
 * ALI_PAY_WAY or WECHAT_PAY_WAY. One Dialog is held in a static field, so showDialog and
 * dismissDialog work on the most recently shown instance. Picking an icon calls the listener first
 * and then closes the dialog.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;

public class ChoosePayWayDialog {
    /**
     * Holds only the last dialog created; calling showDialog again replaces the reference without
     * dismissing the earlier one.
     */
    private static Dialog dialog;
    public final static int ALI_PAY_WAY =1;
    public final static int WECHAT_PAY_WAY =2;

    public  static void showDialog(Context context,String payNumber,ChoosePayWayListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_pay, null);
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Point point = new Point();
        // getRealSize measures the whole display, including the system bars, so the width here is
        // 80% of the full screen width.
        window.getWindowManager().getDefaultDisplay().getRealSize(point);

        layoutParams.width = (int) (point.x * 0.8);

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        TextView tvElectricity = view.findViewById(R.id.tv_electricity);
        ImageView ivAli = view.findViewById(R.id.iv_ali_pay);
        ImageView ivWechat = view.findViewById(R.id.iv_wechat_pay);

        // payNumber is inserted as given, with no formatting.
        tvElectricity.setText("电费预存  ¥" + payNumber);

        ivAli.setOnClickListener(v -> {
            listener.chooseWay(ALI_PAY_WAY);
            dismissDialog();
        });
        ivWechat.setOnClickListener(v -> {
            listener.chooseWay(WECHAT_PAY_WAY);
            dismissDialog();
        });

        // Closing the dialog by touching outside it does not call the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
        });
        dialog.show();
    }

     /**
      * Dismisses the dialog if it is showing. The field is always cleared.
      */
     public static void dismissDialog(){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
     }

    public interface ChoosePayWayListener{
        void chooseWay(int type);
    }
}
