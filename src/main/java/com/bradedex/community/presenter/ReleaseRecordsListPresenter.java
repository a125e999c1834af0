/*
 * Loads release records for ReleaseRecordsListView by two routes. codePass goes through
 * HttpMethodsRelease with a ReleaseSubscriber and delivers its result to setListData. pagePassList
 * posts JSON with OkGo to innerCar/pagePassList under UrlConfig.getPARKMS(), parses the reply
 * itself and delivers it to setCarListData.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ReleaseRecordsCarData;
import com.bradedex.community.bean.ReleaseRecordsData;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.ReleaseRecordsListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.utils.commont.ToastUtils;

public class ReleaseRecordsListPresenter extends BasePresenter<ReleaseRecordsListView> implements ReleaseRecordsListView.ReleaseRecordsListener {

    private Context context;

    public ReleaseRecordsListPresenter(Context context){
        this.context=context;
    }

    @Override
    public void codePass(Map<String ,String> map) {
        SubscriberOnNextListener<ReleaseRecordsData> changePasswordOnNext = new SubscriberOnNextListener<ReleaseRecordsData>() {

            @Override
            public void onNext(ReleaseRecordsData bean) {

                // A null body leaves the list as it is, with no callback.
                if(bean!=null){
                    mView.setListData(bean);
                }

            }

            @Override
            public void onError(String Code, String Msg) {
                // On failure the view first receives null, and then the server message is shown as
                // a long toast.
                mView.setListData(null);
                ToastUtils.showLong(context,Msg);
            }
        };

        HttpMethodsRelease.getInstance().codePass(new ReleaseSubscriber<>(changePasswordOnNext, context), map);
    }


    /**
     * Caching is off, so every call goes to the server. The reply is read twice: first as a
     * JSONObject to get code, then with Gson into ReleaseRecordsCarData only when code is 0. Any
     * other code leaves the view untouched.
     */
    @Override
    public void pagePassList(JSONObject object) {
        ((PostRequest) OkGo.post(UrlConfig.getPARKMS() + "innerCar/pagePassList")
                .upJson(object)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("eee", "GarageList==" + s);
                            JSONObject jsonObj = new JSONObject(s);
                            int code = jsonObj.getInt("code");

                            if(code==0){
                                ReleaseRecordsCarData bean = new Gson().fromJson(s, ReleaseRecordsCarData.class);
                                mView.setCarListData(bean.getData());
                            }
                        } catch (Exception e) {
                            // Reached by any exception in the block, such as unparsable text, a
                            // missing code field or a failure inside setCarListData. Only a short
                            // toast is shown.
                            ToastUtils.showShort(context, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors are only logged, and the view gets no callback.
                        super.onError(call, response, e);
                        Log.i("eee", "getChangeType=" + e.getLocalizedMessage());

                    }
                });
    }
}
