/*
 * Bottom-anchored dialog that offers camera, album or cancel as ways to get a file for a report.
 * Taps arrive through the generated binder at onClicked, which dispatches by view id: camera and
 * album are forwarded to the FileViewInterface set by the caller, and cancel dismisses the dialog.
 * The callback must be set with setFileViewInterface before taps are handled; until then camera
 * and album taps do nothing.
 */
package com.bradedex.community.widget;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.bradedex.community.R;

public class ReportChoseGetFileWayDialog extends BaseDialog {
    private FragmentActivity activity;
    public static final int CHOSE_IMG = 200;
    private FileViewInterface fileViewInterface;

    public ReportChoseGetFileWayDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_report_chose_get_file_way;
    }

    @Override
    public void initView() {

    }

    @Override
    public double proportion() {
        return 0.85;
    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.txwCamera, R.id.txwAlbum, R.id.txwCanel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.txwCamera:
                // Camera and album leave the dialog open; closing it after a choice is left to the
                // callback.
                if (fileViewInterface != null) {
                    fileViewInterface.cameraClicked();
                }
                break;
            case R.id.txwAlbum:
                if (fileViewInterface != null) {
                    fileViewInterface.albumClicked();
                }
                break;
            case R.id.txwCanel:
                dismiss();
                break;
        }

    }

    public void setFileViewInterface(ReportChoseGetFileWayDialog.FileViewInterface fileViewInterface) {
        this.fileViewInterface = fileViewInterface;
    }

    public interface FileViewInterface {
        void cameraClicked();

        void albumClicked();
    }
}
