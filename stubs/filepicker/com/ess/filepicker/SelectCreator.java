/* Stand-in for the ess filepicker library (not served): only the members the app calls. */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system's document picker for the first of the given types; the picked file comes
 * back to the activity's onActivityResult as the plain intent data.
 */
public final class SelectCreator {
    private final Activity activity;
    private int maxCount = 1;
    private String[] fileTypes = new String[0];
    private int requestCode;

    SelectCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SelectCreator setFileTypes(String... fileTypes) {
        this.fileTypes = fileTypes == null ? new String[0] : fileTypes;
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
