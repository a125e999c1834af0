/* Stand-in for the Intelligoo BLE door SDK's callbacks (see LibDevModel). */
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {
    public interface ManagerCallback {
        void setResult(int flag, Bundle bundle);
    }
}
