/*
 * Maps each preview item to its URL and starts the fitment photo pager with that list and the
 * start index.
 */
package com.bradedex.community.ui.activity.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen picture pager (the fitment module's PhotoActivity) over the given pictures,
 * at the tapped one.
 */
public final class PhotoActivity {

    private PhotoActivity() {
    }

    public static void startActivity(Context context, List<ThumbViewInfo> infos, int position) {
        ArrayList<String> urls = new ArrayList<>();
        // A null list gives the pager an empty list instead of throwing.
        if (infos != null) {
            for (ThumbViewInfo info : infos) {
                urls.add(info.getUrl());
            }
        }
        Intent intent = new Intent(context, com.bradedex.community.ui.fitment.ui.fitment.PhotoActivity.class);
        intent.putStringArrayListExtra(com.bradedex.community.ui.fitment.ui.fitment.PhotoActivity.EXTRA_LIST, urls);
        // position is passed unchanged and is not checked against the list size.
        intent.putExtra(com.bradedex.community.ui.fitment.ui.fitment.PhotoActivity.EXTRA_INDEX, position);
        // Android throws when an activity is started from a non-Activity context, such as the
        // application, without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
