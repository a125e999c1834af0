/*
 * Collects feedback text and submits it with the user's access token through SuggestionsImpl.
 * Empty or whitespace-only input stops with a message. Otherwise the presenter shows loading,
 * sends the request and hides loading on either outcome. On success a toast appears and the screen
 * closes; on failure the error message is shown.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.service.ISuggestionsBiz;
import com.bradedex.community.service.impl.SuggestionsImpl;
import com.bradedex.community.view.ISuggestionsView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 添加意见反馈
 */
public class SuggestionsActivity extends BaseActivity<ISuggestionsView, SuggestionsActivity.SuggestionsPresenter>
        implements ISuggestionsView {

    private EditText etSuggest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestions;
    }

    @Override
    public SuggestionsPresenter initPresenter() {
        return new SuggestionsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.suggestions_title));
        showBackwardView("", true);
        etSuggest = findViewById(R.id.et_suggest);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so "   " counts as empty and is not sent.
                String content = etSuggest.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMsg(getString(R.string.suggestions_empty));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The token is read from the shared user bean at the moment of submission.
                map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                map.put("content", content);
                presenter.addSuggest(map);
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    /**
     * The returned body is not used. The toast is shown before finish, so the message appears as
     * the screen closes.
     */
    @Override
    public void onSuccess(EmptyObjectBean body) {
        showMsg(getString(R.string.suggestions_done));
        finish();
    }

    /**
     * 提交意见，结果交给ISuggestionsView
     */
    public static class SuggestionsPresenter extends BasePresenter<ISuggestionsView> implements OnRequestListener<EmptyObjectBean> {
        /**
         * Held as the ISuggestionsBiz interface, with SuggestionsImpl as the implementation.
         */
        private final ISuggestionsBiz suggestionsBiz;

        public SuggestionsPresenter(Context context) {
            suggestionsBiz = new SuggestionsImpl(context);
        }

        /**
         * Loading is shown before the request so that the hindLoading in each callback pairs with
         * it.
         */
        public void addSuggest(Map<String, String> map) {
            if (mView != null) {
                mView.showLoading();
            }
            suggestionsBiz.getAddSuggestData(map, this);
        }

        @Override
        public void onSuccess(EmptyObjectBean emptyObjectBean) {
            if (mView != null) {
                mView.hindLoading();
                mView.onSuccess(emptyObjectBean);
            }
        }

        @Override
        public void onError(String code, String msg) {
            if (mView != null) {
                mView.hindLoading();
                mView.showMsg(msg);
            }
        }
    }
}
