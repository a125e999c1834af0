/*
 * Dialog that shows a circular progress bar during an upload and cannot be dismissed by the user.
 * The view is inflated in the constructor, show installs it as the window content, and setPercent
 * forwards progress values to the bar.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.CircleProgressBar;

public class UploadFileDialog extends AlertDialog{
    private View mView;
    private CircleProgressBar mCircleProgressBar;
    public UploadFileDialog(Context context) {
        super(context,R.style.trans_dialog);
        // Inflated here rather than in show, so setPercent works even before the dialog first
        // appears.
        mView = View.inflate(context,R.layout.dialog_upload_file,null);
        mCircleProgressBar = this.mView.findViewById(R.id.circleProgressBar);
    }

    public void show(){
        super.show();
        // The content is put on the window after super.show, replacing the content the AlertDialog
        // set up.
        this.getWindow().setContentView(this.mView);
        // Blocks both the back key and outside taps, so only code can close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置上传百分比
     */
    public void setPercent(int percent){
        // Passes the value straight to the progress bar with no range check here.
        mCircleProgressBar.updatePercent(percent);
    }
}
