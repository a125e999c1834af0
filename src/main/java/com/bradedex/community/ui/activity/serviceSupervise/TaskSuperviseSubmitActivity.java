/*
 * Runs the screen where a user records the supervision result of a task execution: an OK or fail
 * choice, a text description and attached photos or videos, then submits it. The activity forwards
 * its intent extras and every user action to SuperviseSubmitPresenter. The presenter holds the
 * state and calls back through the ISuperviseSubmitView methods to update the name, the character
 * counter, the media list, upload progress and the success or failure outcome. initView relies on
 * mSuperviseSubmitPresenter having already been set by initPresenter. Camera and album results
 * come back through onActivityResult to the same presenter.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.presenter.serviceSupervise.SuperviseSubmitPresenter;
import com.bradedex.community.ui.adapter.serviceSupervise.UploadMediaAdapter;
import com.bradedex.community.ui.toast.CustomDialog;
import com.bradedex.community.ui.toast.SelectAlbumWindow;
import com.bradedex.community.ui.toast.UploadFileDialog;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.serviceSupervise.ISuperviseSubmitView;

import java.util.List;

/**
 * title:任务督查提交
 */

public class TaskSuperviseSubmitActivity extends BaseActivity<ISuperviseSubmitView, SuperviseSubmitPresenter<ISuperviseSubmitView>> implements ISuperviseSubmitView {

    @Bind(R.id.tv_supervise_name)
    TextView tvSuperviseName;
    @Bind(R.id.tv_input_characters)
    TextView tvInputCharacters;
    @Bind(R.id.edt_desc_info)
    EditText edtDescInfo;
    @Bind(R.id.recycler_media)
    RecyclerView recyclerMedia;
    @Bind(R.id.rb_ok)
    RadioButton rbOk;
    @Bind(R.id.rb_fail)
    RadioButton rbFail;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    private SelectAlbumWindow mSelectAlbumWindow;//相册或者拍摄
    /**
     * Built with the presenter rather than a list; onMediaListChange only notifies it, so its
     * items must come from the presenter.
     */
    private UploadMediaAdapter mUploadMediaAdapter;
    /**
     * Created lazily by uploadPercentChange and reused; every submit outcome dismisses it if it is
     * showing.
     */
    private UploadFileDialog mUploadFileDialog;
    /**
     * Same object returned from initPresenter, kept with its concrete type so presenter-specific
     * methods can be called.
     */
    private SuperviseSubmitPresenter mSuperviseSubmitPresenter;
    private static String ARG_EXECUTIONCODE = "exectionCode";
    private static String ARG_SITUATIONCODE = "situationCode";

    /**
     * Launches the screen for a result; the caller receives RESULT_OK with its requestCode only
     * after the user confirms the success dialog.
     */
    public static void startActivity(Activity from, TaskExecutionBean taskExecution, String situationCode, int requestCode) {
        Intent intent = new Intent(from, TaskSuperviseSubmitActivity.class);
        intent.putExtra(ARG_EXECUTIONCODE, taskExecution);
        intent.putExtra(ARG_SITUATIONCODE, situationCode);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public SuperviseSubmitPresenter<ISuperviseSubmitView> initPresenter() {
        mSuperviseSubmitPresenter = new SuperviseSubmitPresenter(this);
        return mSuperviseSubmitPresenter;
    }

    @Override
    protected void initView() {
        // The execution bean travels as a Parcelable under the key named ARG_EXECUTIONCODE.
        TaskExecutionBean taskExecution = getIntent().getParcelableExtra(ARG_EXECUTIONCODE);
        String situationCode = getIntent().getStringExtra(ARG_SITUATIONCODE);
        // Empty or missing extras are skipped, leaving whatever defaults the presenter already
        // has.
        if (!TextUtils.isEmpty(situationCode)) {
            mSuperviseSubmitPresenter.setSituationCode(situationCode);
        }
        if (taskExecution != null) {
            mSuperviseSubmitPresenter.setExecutionCode(taskExecution);
        }
        setTitle(R.string.supervise_detail);
        showBackwardView("", true);

        //输入描述的监听
        edtDescInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The full text is sent after every edit; the presenter answers through
                // onDescribeInputCharactersChange or onDescribeContentChange.
                mSuperviseSubmitPresenter.onDescribeInputChange(editable.toString());
            }
        });
        //触摸输入框时阻止外层ScrollView拦截滑动，抬起时恢复
        edtDescInfo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the EditText still moves the
                // cursor and scrolls its own text.
                return false;
            }
        });
        mUploadMediaAdapter = new UploadMediaAdapter(this, mSuperviseSubmitPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMedia.setAdapter(mUploadMediaAdapter);
        recyclerMedia.setLayoutManager(linearLayoutManager);
        // Programmatic setChecked does not fire the click listener, so the presenter is told
        // separately to keep both on the OK default.
        rbOk.setChecked(true);
        mSuperviseSubmitPresenter.setResult(true);
    }

    @Override
    public void onShowExecutionName(String name) {
        tvSuperviseName.setText(name);
    }

    @Override
    public void onSubmitSuccess() {
        // The upload progress dialog is closed first so the result dialog is not shown beneath it.
        if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
            mUploadFileDialog.dismiss();
        }
        // The cancel button is hidden and the dialog cannot be cancelled, so onSure is the only
        // way out: it returns RESULT_OK and closes the screen.
        CustomDialog customDialog = new CustomDialog(this, new CustomDialog.onSureListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onSure() {
                setResult(RESULT_OK);
                finish();
            }
        });
        customDialog.show();
        customDialog.setTitle(getString(R.string.not_submit_title));
        customDialog.setContent("提交成功");
        customDialog.setCancleVisibility(View.GONE);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setStyle(1);
        customDialog.setTitleTextColor(0xFF272727);
        customDialog.setSureTextColor(0xFFE50010);
        customDialog.setCancelTextColor(0xFFBDBDBD);
        customDialog.setContentTextColor(0xFF404040);
    }

    @Override
    public void onSubmitFailed(final String msg) {
        // Compares the calling thread with the main looper's thread; toasts and dialogs need the
        // UI thread, so calls from other threads are posted with runOnUiThread.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            ToastUtils.singleToast(msg);
            if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
                mUploadFileDialog.dismiss();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.singleToast(msg);
                    if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
                        mUploadFileDialog.dismiss();
                    }
                }
            });
        }

    }

    @Override
    public void onMediaListChange(List<LocalMediaBean> mediaEntities) {
        // The list argument is ignored; the adapter reads the current media from the presenter.
        mUploadMediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDescribeInputCharactersChange(int inputSize, int allowSize) {
        // Shows a count such as "12/200" for inputSize 12 and allowSize 200.
        tvInputCharacters.setText(inputSize + "/" + allowSize);
    }

    @Override
    public void onDescribeContentChange(String content) {
        // Setting the text fires the TextWatcher again, which sends the content back to
        // onDescribeInputChange.
        edtDescInfo.setText(content);
    }

    @Override
    public void onSubmitFailed() {

        if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
            mUploadFileDialog.dismiss();
        }
    }

    @Override
    public void onSubmitResultChange(boolean isOK) {
        // Setting the check state programmatically fires no click, so this does not call setResult
        // back.
        if (isOK) {
            rbOk.setChecked(true);
        } else {
            rbFail.setChecked(true);
        }
    }

    @Override
    public void uploadPercentChange(int percent) {
        // The first progress update creates the dialog and later ones reuse it; e.g. percent 40
        // shows the dialog if it is hidden and sets it to 40.
        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(this);
        }
        if (!mUploadFileDialog.isShowing()) {
            mUploadFileDialog.show();
        }
        mUploadFileDialog.setPercent(percent);
    }

    @Override
    public void onLoadContentFailed() {
        // Closes the screen without setting a result when the presenter cannot load its content.
        finish();
    }

    @Override
    public void showAlbumCameraChoiceDialog() {
        // The popup and its background colour are set up once and reused on later calls.
        if (mSelectAlbumWindow == null) {
            mSelectAlbumWindow = new SelectAlbumWindow(this);
            mSelectAlbumWindow.setBackgroundColor(0x7f000000);
        }
        mSelectAlbumWindow.showPopWindow(recyclerMedia);
        // The camera option's label depends on whether the presenter is selecting video ("拍摄") or
        // photos ("拍照").
        String selectAlbum = mSuperviseSubmitPresenter.isSelectVideo() ? "拍摄" : "拍照";
        mSelectAlbumWindow.setCameraName(selectAlbum);
        mSelectAlbumWindow.setAlbumName("从相册选择");
        // A new listener replaces the previous one each time the popup is shown.
        mSelectAlbumWindow.setOnSelectAlbumWindowListener(new SelectAlbumWindow.OnSelectAlbumWindowListener() {

            /**
             * 选择拍照、相册或取消的回调
             */
            @Override
            public void relationship(String dismiss) {
                // "1" goes to the camera and "2" to the album; any other value only closes the
                // popup.
                if (dismiss.equals("1")) {
                    //拍照
                    mSuperviseSubmitPresenter.onSelectCamera(TaskSuperviseSubmitActivity.this);
                } else {
                    if (dismiss.equals("2")) {
                        // 从相册选择
                        presenter.onSelectAlbum();
                    } else {
                        mSelectAlbumWindow.dismitPopWindow();
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Cancellation is turned off so the user cannot dismiss the loading dialog while work is
        // in progress.
        showProgressDialog("true");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void hideLoading() {
        this.hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can handle the camera or album results it started through
        // onSelectCamera and onSelectAlbum.
        mSuperviseSubmitPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_supervise_submit;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onBackward(View v) {
        // The screen is closed whether or not anything was submitted.
        super.onBackward(v);
        finish();
    }

    /**
     * 展示退出对话框
     */
    private void showExitDialog() {
        // Cancel, labelled as exit, closes the screen without saving; sure, labelled as continue,
        // submits through the presenter.
        CustomDialog customDialog = new CustomDialog(this, new CustomDialog.onSureListener() {
            @Override
            public void onCancle() {
                finish();
            }

            @Override
            public void onSure() {
                mSuperviseSubmitPresenter.submit();
            }
        });
        customDialog.show();
        customDialog.setContent(getString(R.string.not_submit_notice));
        customDialog.setTitle(getString(R.string.not_submit_title));
        customDialog.setCancleText(getString(R.string.submit_notice_exit));
        customDialog.setSureText(getString(R.string.submit_notice_continue));
        customDialog.setTitleTextColor(0xFF272727);
        customDialog.setSureTextColor(0xFFE50010);
        customDialog.setCancelTextColor(0xFFBDBDBD);
        customDialog.setContentTextColor(0xFF404040);
    }


    /**
     * One handler for all four clickable views, which are told apart by id.
     */
    @OnClick({R.id.btn_submit, R.id.rb_ok, R.id.rb_fail, R.id.tv_standard})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            mSuperviseSubmitPresenter.submit();
        } else if (view.getId() == R.id.rb_ok) {
            mSuperviseSubmitPresenter.setResult(true);
        } else if (view.getId() == R.id.rb_fail) {
            mSuperviseSubmitPresenter.setResult(false);
        } else if (view.getId() == R.id.tv_standard) {
            // Nothing happens if the presenter has no execution bean, for example when the intent
            // carried none.
            TaskExecutionBean taskExecution = mSuperviseSubmitPresenter.getTaskExecution();
            if (taskExecution == null) {
                return;
            }
            // Both callbacks are empty because the dialog only shows the standards text.
            CustomDialog customDialog = new CustomDialog(this, new CustomDialog.onSureListener() {
                @Override
                public void onCancle() {
                }

                @Override
                public void onSure() {
                }
            });
            customDialog.showCloseButton(true);
            customDialog.show();
            customDialog.setTitle(getString(R.string.supervise_standard));
            customDialog.setContent(taskExecution.getExecution_standards());
            customDialog.setSureText(getString(R.string.i_known));
            customDialog.setCancleVisibility(View.GONE);
            customDialog.setStyle(1);
            customDialog.setTitleTextColor(0xFF272727);
            customDialog.setSureTextColor(0xFFE50010);
            customDialog.setCancelTextColor(0xFFBDBDBD);
            customDialog.setContentTextColor(0xFF434343);
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the content
            // size is 12 pixels on every display.
            customDialog.setContentTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    12, getResources().getDisplayMetrics()));
        }
    }
}
