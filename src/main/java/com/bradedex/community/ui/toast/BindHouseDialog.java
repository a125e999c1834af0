package com.bradedex.community.ui.toast;

import android.content.Context;
import android.text.TextUtils;

/**
 * Asks a user without a bound house to bind one; "sure" goes to the listener's onSure.
 */
public class BindHouseDialog extends CallPhoneDialog {

    public BindHouseDialog(Context context, onCallPhoneListener listener, String content) {
        super(context, listener, content);
        setTitle("温馨提示");
        if (TextUtils.isEmpty(content)) setContent("您还没有绑定房屋，是否去绑定？");
    }
}
