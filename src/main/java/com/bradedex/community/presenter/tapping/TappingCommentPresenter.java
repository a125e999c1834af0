/*
 * Sends a booking review, made of four scores and a text, to the tappingComment endpoint and
 * passes the server's reply message to the attached view. The constructor sets up one LoadData
 * request object and its listener. submitData then builds the form parameters and starts that
 * request, so the reply always arrives through the listener set up beforehand.
 */
package com.bradedex.community.presenter.tapping;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.tapping.TappingCommentView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class TappingCommentPresenter  extends BasePresenter<TappingCommentView> {


    private LoadData<Void> submitData;

    public TappingCommentPresenter(Activity activity){
        //评论
        submitData = new LoadData<>(LoadData.Api.tappingComment, activity);
        // Only completion is handled here and onLoadStart is overridden empty; errors fall to
        // SimpleHttpLoadingListener's own behaviour.
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {

            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<Void> result) {
                // The result type is Void, so only the server's message text is passed on to the
                // view.
                mView.submitSuccess(result.getMessage());
            }

            @Override
            public void onLoadStart(LoadData.Api api, @NonNull HttpRequest req) {
            }
        });
    }


    /**
     * 评论
     * @param id 透水预约id
     * @param speedScore 速度评分
     * @param attitudeScore 客服态度评分
     * @param cleanScore 房间卫生评分
     * @param chargeScore 收费评分
     * @param evaluateCont 内容
     */
    public void submitData(String id, int speedScore, int attitudeScore, int cleanScore, int chargeScore, String evaluateCont){
        Map<String, String> param = new HashMap<>();
        // The user id is read from the globally stored logged-in user, so a user must be logged in
        // before submitting.
        param.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        param.put("id", id);
        // Each score is sent as its decimal string, e.g. 5 becomes "5", and no range check is made
        // here.
        param.put("speedScore", String.valueOf(speedScore));
        param.put("attitudeScore", String.valueOf(attitudeScore));
        param.put("cleanScore", String.valueOf(cleanScore));
        param.put("chargeScore", String.valueOf(chargeScore));
        param.put("evaluateCont", evaluateCont);
        // The reply to this single submission arrives in the listener set up in the constructor.
        submitData._refreshData(param);
    }

}
