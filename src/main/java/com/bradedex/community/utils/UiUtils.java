/*
 * Static screen helpers. A click debounce and a single loading dialog live in static state shared
 * by every caller. Beside them sit Glide image loading, BigDecimal number formatting, dp-to-pixel
 * conversion, a phone check, query-string building and header-aware list positions.
 * showLoadingProgressDialog closes any earlier dialog before opening a new one, and
 * cancelProgressDialog may be called whether or not a dialog is open.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * 界面常用工具
 */
public class UiUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Time of the last accepted click. Rejected clicks do not update it, so the 500 ms are counted
     * from the last click that passed.
     */
    private static long lastClickTime;
    /**
     * One loading dialog exists app-wide; it keeps a reference to its Activity until
     * cancelProgressDialog clears it.
     */
    private static SpotsDialogs progressDialog;

    //两次点击间隔小于 500ms 视为重复点击
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms give false, true and false, since 1600 minus
        // 1000 is 600.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    //加载网络图片，placeholder 为 0 时不设占位图
    public static void loadingImage(String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            // The same resource serves as placeholder and error image; with 0 neither is set.
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static void showLoadingProgressDialog(Activity activity, String message) {
        cancelProgressDialog();
        progressDialog = new SpotsDialogs(activity, message);
        progressDialog.show();
    }

    public static void cancelProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clearing the field lets the next show start fresh and drops the Activity reference.
            progressDialog = null;
        }
    }

    //固定保留 scale 位小数，非数字按 0
    public static String formatNumberStrMust(String number, int scale) {
        BigDecimal value;
        try {
            // A null or blank string becomes "", which BigDecimal rejects, so it ends up as zero:
            // formatNumberStrMust(null, 2) gives "0.00".
            value = new BigDecimal(number == null ? "" : number.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Rounds half up on the exact decimal text: "1.005" with scale 2 gives "1.01".
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    //最多保留 scale 位小数，去掉末尾的 0
    public static String formatNumber(double number, int scale) {
        // valueOf goes through the double's shortest text form, so 2.50 with scale 2 gives "2.5"
        // and 3.0 gives "3"; NaN or infinity make it throw NumberFormatException.
        BigDecimal value = BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        // Stripping zeros from a whole number of tens leaves a negative scale, e.g. 100 becomes
        // 1E+2 with scale -2; setting scale 0 turns it back into 100.
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 +
        // 0.5 = 8.75, giving 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean checkPhone(String phone) {
        return PhoneUtil.isMobile(phone);
    }

    //在 url 后追加参数（已有 ? 时用 &）
    public static String addUrlParam(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // Once any ? is in the URL, every new pair is joined with &; otherwise the first pair gets
        // ? and the rest get &.
        boolean hasQuery = sb.indexOf("?") >= 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            // Keys and values are percent-encoded, and a null value becomes empty: {q: "a b"} on
            // "x" yields "x?q=a%20b".
            sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
        }
        return sb.toString();
    }

    //去掉头部后的数据位置
    public static int getRecycleAdapterPosition(BaseViewHolder holder, BaseQuickAdapter<?, ?> adapter) {
        // With one header, the row at layout position 3 is data index 2, and the header itself
        // gives -1.
        return holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
    }
}
