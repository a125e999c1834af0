package com.bradedex.smart.community.base;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Base screen of the smart-park module: the title bar of TitleActivity, a presenter attached to
 * this view for the screen's life, and a progress dialog while work runs.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends TitleActivity {
    protected P presenter;
    private ProgressDialog progressDialog;

    public abstract P initPresenter();

    protected abstract int getContentViewId();

    protected abstract void initView();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        presenter = initPresenter();
        presenter.attachView((V) this);
        initView();
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        if (!isFinishing()) progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
