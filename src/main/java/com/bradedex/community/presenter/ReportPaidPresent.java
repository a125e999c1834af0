/*
 * Loads a report payment order's detail, the available pay methods and a project list for that
 * order's screen, and submits the payment. Each method builds a listener whose success and error
 * branches act only when a view is attached. Methods that show a loading indicator hide it on both
 * outcomes. Detail, pay methods and payment go through HttpMethodReport with a
 * ReportProgressSubscriber, while the project list goes through HttpMethodsV5 with a signed
 * parameter map.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CustomBetaltOrderResponse;
import com.bradedex.community.bean.ParameterBean;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.bean.ReportPayMethodBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IReportPaidView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPaidPresent extends BasePresenter<IReportPaidView> {
    private Context context;

    public ReportPaidPresent(Context context) {
        this.context = context;
    }

    public void getData(String matterID) {
        SubscriberOnNextListener<CustomBetaltOrderResponse> listener = new SubscriberOnNextListener<CustomBetaltOrderResponse>() {
            @Override
            public void onNext(CustomBetaltOrderResponse info) {
                if (mView!=null){

                    // The view receives null, not an empty list, when the order has no files;
                    // otherwise it gets a fresh list holding the same file beans.
                    List<ReportFilesBean> fileList=null;
                    if (info.getFileList()!=null&&info.getFileList().size()>0){
                        fileList=new ArrayList<>();
                        for (ReportFilesBean reportFilesBean:info.getFileList()){
                            fileList.add(reportFilesBean);
                        }
                    }

                    mView.onSuccess(info, fileList);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView!=null){
                    // Errors notify the view first and then pass the server message to showMsg;
                    // getData never shows a loading indicator, so it hides none.
                    mView.onError();
                    mView.showMsg(Msg);
                }
            }
        };


        HttpMethodReport.getInstance().getRoportPaidDetail(new ReportProgressSubscriber<CustomBetaltOrderResponse>(listener,context),matterID);
    }



    public void getPayMethod(){
        if (mView!=null){
            mView.showLoading();
        }
        Map<String,String> map=new HashMap<>();
        // A fixed scene code and system version are sent with every pay-method lookup; pay sends
        // the same scene code.
        map.put("sceneCode","JK-CM-APP");
        map.put("systemVersion","1.5.9");

        SubscriberOnNextListener<List<ReportPayMethodBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<ReportPayMethodBean>>(){

            @Override
            public void onNext(List<ReportPayMethodBean> bean) {
                if (mView!=null){
                    mView.getPayMethodNext(bean);
                    mView.hindLoading();
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView!=null){
                    mView.getPayMethodError(Code, Msg);
                    mView.hindLoading();
                }
            }
        };
        HttpMethodReport.getInstance().getPayMethod(new ReportProgressSubscriber<List<ReportPayMethodBean>>(subscriberOnNextListener,context),map);
    }

    public void pay(String orderId, String payModeCode, String payModeName, String payWayCode, String payWayName){
        if (mView!=null){
            mView.showLoading();
        }

        Map<String,String>map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("payModeCode",payModeCode);
        map.put("payModeName",payModeName);
        map.put("payWayCode",payWayCode);
        map.put("sceneCode","JK-CM-APP");
        map.put("newVersion", "1");
        // Reads the access token from the application's current user bean, so pay requires a
        // logged-in user.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());


        SubscriberOnNextListener<ParameterBean> subscriberOnNextListener=new SubscriberOnNextListener<ParameterBean>(){

            @Override
            public void onNext(ParameterBean bean) {
                if (mView!=null){
                    mView.hindLoading();
                    // payWayName is not sent in the request; the closure carries it through to the
                    // view along with the returned pay parameters.
                    mView.getPaySuccess(bean,payWayName);

                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView!=null){
                    mView.hindLoading();
                    mView.getPayError(Msg);
                }
            }
        };
        HttpMethodReport.getInstance().payP(new ReportProgressSubscriber<ParameterBean>(subscriberOnNextListener,context),map);
    }


    /**
     * The map is signed with MyApplication.creatSign before sending; reportPayMethodBean is not
     * sent and is handed back unchanged with the project list.
     */
    public void getProjectList(Map<String,String> map, ReportPayMethodBean reportPayMethodBean){
        if (mView!=null){
            mView.showLoading();
        }

        SubscriberOnNextListener<List<String>> subscriberOnNextListener=new SubscriberOnNextListener<List<String>>(){

            @Override
            public void onNext(List<String> strings) {
                if (mView!=null){
                    mView.hindLoading();
                    mView.getProjectList(strings,reportPayMethodBean);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView!=null){
                    mView.hindLoading();
                    // Failures reuse the pay error callback rather than a separate project-list
                    // one.
                    mView.getPayError(Msg);
                }
            }
        };

        HttpMethodsV5.getInstance().getProjectList(new ProgressSubscriber<List<String>>(subscriberOnNextListener,context),map,MyApplication.creatSign(map));

    }

}
