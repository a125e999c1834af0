/*
 * Observer of raw JSON strings that unwraps an errcode/errmsg/data envelope and hands the decoded
 * payload to onSuccess, or a message to onError. Each instance is bound to an activity or a
 * fragment, and decodes either through a Paser on the whole JSON object or through Gson into
 * clazz, as one object or a list. Subclasses override onSuccess and may override onError or
 * isSuccessCloseDialog; onNext hides the owner's loading dialog before decoding, and failures hide
 * it and show a toast unless the owner is already gone.
 */
package com.bradedex.community.http.main;

import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalCallBack<T> implements Observer<String> {

    private Disposable mDisposable;

    private BaseActivity activity;
    private BaseFragment fragment;
    /**
     * When set, the Paser takes over decoding and receives the full response object, not just
     * data; no constructor sets both paser and clazz.
     */
    private Paser paser;
    private Class clazz;
    /**
     * Chooses list decoding in onNext: data may be a JSON array itself or an object carrying the
     * array under list.
     */
    private boolean isList;

    public GlobalCallBack(BaseActivity activity, Paser paser) {
        this.activity = activity;
        this.paser = paser;
    }

    public GlobalCallBack(BaseFragment fragment, Paser paser) {
        this.fragment = fragment;
        this.paser = paser;
    }

    public GlobalCallBack(BaseActivity activity, Class clazz, boolean isList) {
        this.activity = activity;
        this.clazz = clazz;
        this.isList = isList;
    }

    public GlobalCallBack(BaseFragment fragment, Class clazz, boolean isList) {
        this.fragment = fragment;
        this.clazz = clazz;
        this.isList = isList;
    }

    public void onSuccess(T data) {

    }

    /**
     * Shared sink for server errors (errCode from the response) and local failures (errCode null);
     * it returns without toasting once the activity is finishing or the fragment is detached.
     */
    public void onError(String errCode, String errMsg) {
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            activity.hideDialog();
            ToastUtils.toast(errMsg);
        }
        if (fragment != null) {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.hideDialog();
            ToastUtils.toast(errMsg);
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        mDisposable = d;
    }

    @SuppressWarnings("all")
    @Override
    public void onNext(String json) {
        // Returning here when the owner is gone also skips decoding, so onSuccess is not called
        // for a finishing activity or detached fragment.
        if (isSuccessCloseDialog()) {
            if (activity != null) {
                if (activity.isFinishing()) {
                    return;
                }
                activity.hideDialog();
            }
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.hideDialog();
            }
        }
        try {
            JSONObject object = new JSONObject(json.toString());
            String errCode = object.optString("errcode");
            String errMsg = object.optString("errmsg");
            // Only the string "200" counts as success; a missing errcode gives "" from optString
            // and goes to onError, e.g. {"errcode":"500","errmsg":"x"} yields onError("500", "x").
            if (errCode.equals("200")) {
                if (clazz == null && paser == null) {
                    onSuccess(null);
                } else if (paser != null) {
                    // The catch also covers the subclass's onSuccess, so an exception thrown there
                    // is reported as a data error too.
                    try {
                        onSuccess((T) paser.onPaser(object));
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(null, "数据有误");
                    }
                } else if (isList) {
                    Object beanm;
                    try {
                        // get throws JSONException when data is absent; the surrounding catch
                        // turns that into a data error.
                        if (object.get("data") instanceof JSONArray) {
                            beanm = GsonUtils.parseFromJsons(object.optString("data"), clazz);
                        } else {
                            JSONObject data = object.getJSONObject("data");
                            beanm = GsonUtils.parseFromJsons(data.optString("list"), clazz);
                        }
                        onSuccess((T) beanm);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(null, "数据有误");
                    }
                } else {
                    Object beanm = GsonUtils.parseFromJson(object.optString("data"), clazz);
                    try {
                        onSuccess((T) beanm);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(null, "数据有误");
                    }
                }
            } else {
                onError(errCode, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(null, "服务器数据有误");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError(null, "网络请求失败，请稍候再试");
    }

    @Override
    public void onComplete() {

    }


    public interface Paser {
        Object onPaser(JSONObject json) throws Exception;
    }


    public boolean isSuccessCloseDialog() {
        return true;
    }
}
