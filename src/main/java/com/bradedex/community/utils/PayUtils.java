/*
 * Fetches the pay methods configured for a project from the server and passes the result or the
 * error to a caller-supplied listener. The house-entry overload uses the entry's community id as
 * the project id. The other overload signs a one-entry parameter map with HttpMethods.creatSign
 * and sends the request through a ProgressSubscriber bound to the given context.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {

    public static void getPayMethod(Context context, HouseListBean.ListBean listBean,PayUtilsListener listener){
        // listBean is dereferenced directly, so a null entry throws before any request is made.
        getPayMethod(context,listBean.getCommunity_id(),listener);
    }

    public static void getPayMethod(final Context context,String projectId, final PayUtilsListener listener){
        Map<String,String> params = new HashMap<>();
        params.put("projectId",projectId);
        SubscriberOnNextListener getPayMethodOnNext = new SubscriberOnNextListener<PayMethodBean>(){
            @Override
            public void onNext(PayMethodBean payMethodBean) {
                // The listener is called without a null check, so it must be non-null by the time
                // a response or error arrives.
                listener.getPayMethodNext(payMethodBean);
            }

            @Override
            public void onError(String code, String message) {

                listener.getPayMethodError(code,message);
            }
        };
        HttpMethods.getInstance().getPayMethod(new ProgressSubscriber<PayMethodBean>(getPayMethodOnNext,context), HttpMethods.creatSign(params));
    }

    public interface PayUtilsListener{
        void getPayMethodError(String code, String message);

        void getPayMethodNext(PayMethodBean payMethodBean);
    }

}
