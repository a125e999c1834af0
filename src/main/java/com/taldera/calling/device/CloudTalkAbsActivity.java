package com.taldera.calling.device;

import android.app.Activity;

/** Base of the door-side call screens; status tracks the call (-1 idle, 0 token, 1 ringing, 4 talking, 6 hung up). */
public abstract class CloudTalkAbsActivity extends Activity {
    protected int status = -1;
}
