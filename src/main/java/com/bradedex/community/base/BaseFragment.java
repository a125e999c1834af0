package com.bradedex.community.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradedex.base.library.toast.SpotsDialogs;

import butterknife.ButterKnife;

/**
 * Base for MVP fragments. V is the view type the presenter attaches to and T is the presenter.
 * Subclasses supply the layout, the presenter and the view setup.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public T presenter;
    public SpotsDialogs progressDialog;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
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
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.dettach();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public void showProgressDialog(String isShow) {
        if (progressDialog == null) {
            progressDialog = new SpotsDialogs(getActivity());
        }
        if (isShow != null) {
            progressDialog.setCanceledOnTouchOutside(Boolean.valueOf(isShow));
        }
        progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
