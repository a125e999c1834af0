/*
 * Static helpers for an Activity: system bar colors and text, fullscreen and navigation
 * visibility, switching fragments by hide and show, and deriving request codes. They also hide the
 * soft keyboard when a touch lands outside the focused EditText. The permission and
 * activity-result methods pass their calls straight to SystemExitManager, with the start of each
 * flow and its result handled by separate methods. The helpers share no state.
 */
package com.selsaza.core.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.selsaza.core.helper.SystemBarTintManager;
import com.selsaza.core.manager.SystemExitManager;

public class _Activitys {

    /**
     * 状态栏透明，填充到状态栏
     */
    public static void setStatusBarTransparent(Activity activity) {
        // On Lollipop and up, the translucent flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, because setStatusBarColor and
        // setNavigationBarColor only take effect under those flags. Both bars then get color 0,
        // which is fully transparent. KitKat only gets a translucent status bar, and older
        // versions get nothing.
        Window _window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为透明色
            _window.setStatusBarColor(0x00000000);
            _window.setNavigationBarColor(0x00000000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            _window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * @param isDarkMode true:黑色字体 false:白色字体
     */
    public static void setStatusBarTextColor(Activity act, boolean isDarkMode) {
        // setSystemUiVisibility replaces the whole flag set. Dark mode therefore leaves only
        // LIGHT_STATUS_BAR and drops layout flags, while light mode sets layout flags without
        // LIGHT_STATUS_BAR, clearing dark icons. Dark mode does nothing below M, and light mode
        // does nothing below Jelly Bean.
        if (isDarkMode) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void setStatusBarTextColor(Activity context, @ColorInt int color) {
        // calculateLuminance gives a value from 0 to 1, and 0.5 or more counts as a light
        // background that gets dark icons. Example: white gives 1.0 and LIGHT_STATUS_BAR; black
        // gives 0 and LAYOUT_STABLE.
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 状态栏填充颜色
     *
     * @param color 颜色资源
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // color is a resource id passed to setStatusBarTintResource, not an ARGB value.
        // requestWindowFeature must run before the content view is set, so this has to be called
        // before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4 以上才做
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        }
    }

    /**
     * 设置全屏
     *
     * @param toFull true 设置为全屏，false 取消全屏
     */
    public static void setSystemFulllScreen(Activity activity, boolean toFull) {
        // getAttributes returns the window's params. The FULLSCREEN bit is set or cleared in them
        // and written back with setAttributes, and FLAG_LAYOUT_NO_LIMITS is toggled alongside it.
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (toFull) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 设置全屏时，隐藏导航
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setNavVisibility(View mDecorView, boolean isVisible) {
        // The layout flags are set in both cases, so content is laid out as if the bars were
        // hidden and does not shift when they toggle. Hiding adds low profile, hidden navigation
        // and fullscreen.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!isVisible) {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        mDecorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * The shown fragment is hidden rather than removed, so the target is added only the first time
     * and just shown afterwards, and a back stack entry is made only on that first add. Example:
     * with current A and B not yet added, A is hidden and B added; a later call with current B and
     * target A hides B and shows A. commitAllowingStateLoss does not throw after state is saved,
     * but the change can be lost on restore.
     */
    public static void _addFragment(FragmentActivity activity, int contentId,
                                    Fragment currentFragment, Fragment targetFragment, String tag, boolean addToBackStack, String addToBackStackName) {
        if (currentFragment == targetFragment) return;

        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded() && !currentFragment.isHidden()) {
            transaction.hide(currentFragment);
        }

        if (!targetFragment.isAdded()) {
            if (tag == null) {
                transaction.add(contentId, targetFragment);
            } else {
                transaction.add(contentId, targetFragment, tag);
            }
            if (addToBackStack) {
                transaction.addToBackStack(addToBackStackName);
            }
        } else {
            transaction.show(targetFragment);
        }

        transaction.commitAllowingStateLoss();
    }


    /**
     * @param requestCode 请求码
     */
    public static int getRequestId(Object requestCode) {
        // Keeps only the low 16 bits of the hash, giving 0 to 65535, the range FragmentActivity
        // accepts for request codes. Example: hash 0x12345 gives 0x2345 (9029), and -1 gives
        // 65535. Different objects can map to the same id.
        return requestCode.hashCode() & 0xffff;
    }

    /**
     * 请求权限返回结果
     *
     * @see android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback
     */
    public static void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SystemExitManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        SystemExitManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 请求 permission
     *
     * @param permissions Manifest.permission.*
     * @see _Activitys#onRequestPermissionsResult onRequestPermissionsResult
     */
    public static void requestPermissionsResult(@NonNull Activity activity,
                                                String[] permissions,
                                                @NonNull ActivityCompat.OnRequestPermissionsResultCallback listener) {
        SystemExitManager.requestPermissionsResult(activity, permissions, listener);
    }

    public static void startActivityForResult(@NonNull Activity activity,
                                              Intent intent,
                                              @NonNull PreferenceManager.OnActivityResultListener listener) {
        SystemExitManager.startActivityForResult(activity, intent, listener);
    }

    /**
     * 控制隐藏软键盘
     */
    public static void __dispatchTouchEventHideSoftInput(Activity activity, MotionEvent ev) {
        // Acts only on ACTION_DOWN while an EditText has focus. Its box in window coordinates is
        // compared with strict bounds, so a touch on the edge counts as outside. Example: an
        // EditText at (20,100) of size 200x50 spans x 20 to 220 and y 100 to 150. A down at
        // (230,120) hides the keyboard, while one at (100,120) keeps it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (v != null && v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                    // 保留点击EditView的事件
                    if (v.getWindowToken() != null) {
                        _EditTexts._hideInputMethod(activity);
                    }
                }
            }
        }
    }

}
