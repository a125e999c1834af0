package com.bradedex.community.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.R;

import www.jinke.com.library.utils.commont.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base for MVP fragments. V is the view type the presenter attaches to and T is the presenter.
 * Subclasses supply the layout, the presenter and the view setup.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public T presenter;
    public SpotsDialogs progressDialog;
    private View rootView;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        progressDialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.dettach();
        }
        hideDialog();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public void showProgressDialog(String cancelOnTouchOutside) {
        if (progressDialog == null) {
            progressDialog = new SpotsDialogs(getActivity());
        }
        if (cancelOnTouchOutside != null) {
            progressDialog.setCanceledOnTouchOutside(Boolean.valueOf(cancelOnTouchOutside));
        }
        progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The activity hosting this fragment.
     */
    public Activity getHoldingActivity() {
        return getActivity();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    /**
     * Title of the title bar that the fragment's layout holds (R.id.text_title).
     */
    public void setTitle(String title) {
        TextView textTitle = rootView == null ? null : (TextView) rootView.findViewById(R.id.text_title);
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    public void setTitleBarBgColor(int color) {
        View titleBar = rootView == null ? null : rootView.findViewById(R.id.layout_titlebar);
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }
}
