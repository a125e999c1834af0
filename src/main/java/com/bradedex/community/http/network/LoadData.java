/*
 * Turns each Api action into an RxJava Observable for the matching Retrofit service call, and
 * shows a blocking progress dialog around the request. getHttpParams is where the request is
 * built: a single Map argument is copied into form parameters, and token-bearing actions add the
 * current user's access token. JSON actions send the first argument as an application/json body,
 * and Upload builds a multipart file part. __onStart, __onComplete and __onError share one lazily
 * created dialog, so whichever finish callback arrives dismisses what start showed. Flags on each
 * Api constant decide whether the dialog and error toasts appear for that action.
 */
package com.bradedex.community.http.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoadData<T> extends BaseRetrofitLoadData<LoadData.Api, T> {
    /**
     * Created by the first request that needs progress and reused after that; it stays null until
     * then, which is why both finish callbacks check it.
     */
    private SpotsDialogs progressDialog;
    /**
     * Host for the progress dialog; __onStart shows nothing while this is null.
     */
    private Activity activity;

    /**
     * Leaves activity null, so even actions flagged with isShowProgress run without a dialog.
     */
    public LoadData(Api action) {
        super(action);
    }

    public LoadData(Api action, Activity activity) {
        super(action, activity);
        this.activity = activity;
    }

    public LoadData(Api action, Fragment fragment) {
        super(action, fragment);
        // getActivity returns null when the fragment is not attached, and then this LoadData also
        // runs without a dialog.
        activity = fragment.getActivity();
    }

    @Override
    protected Observable<IHttpResult<T>> getHttpParams(Api action, Object[] args) throws Exception {
        // Form parameters for the map-based endpoints; the JSON-body and upload actions build
        // their own bodies and never send this map.
        Map<String, String> params = new HashMap<>();

        // Only a call with exactly one argument that is a Map fills params; a second argument, or
        // a single non-Map argument such as a path or JSON object, leaves it empty.
        if (args.length == 1 && args[0] instanceof Map) params.putAll((Map) args[0]);

        switch (action) {
            case Upload:
                Map<String, RequestBody> map = new HashMap<>();
                // For Upload, args[0] is taken as a file path through its toString, and the part
                // is always labelled image/png whatever the file really holds.
                File file = new File(args[0].toString());
                // The key closes the quoted part name and appends a filename attribute, so for
                // /sdcard/a.png the key becomes file";filename="a.png and the part carries both a
                // name and a filename.
                map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).upload(map));

            case getName:
                // The token is put after the caller's map was copied in, so it overrides any
                // accessToken the caller passed; if getBaseUserBean returns null, this line throws
                // before any request is made.
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.class).getUserInfoNew(params));

            case getHouses:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                return (Observable<IHttpResult<T>>) cast(

                        Retrofits.createApi(ApiService.class).getHouseList(params));
            // No token is added for the fitment endpoints; they go through FitmentRetrofits, not
            // the Retrofits client whose interceptor signs every request.
            case getProtocol:
                return (Observable<IHttpResult<T>>) cast(
                        FitmentRetrofits.createApi(ApiService.Fitment.class).getProtocol(params));

            // Although it uses the Electric interface, this action goes through Retrofits, so it
            // gets the community base URL and the signing headers, and it passes the token map
            // instead of a JSON body.
            case electricRecharge://电费充值
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Electric.class).getRecharge(
                                params

                        ));

            case getStep:
                return (Observable<IHttpResult<T>>) cast(
                        FitmentRetrofits.createApi(ApiService.Fitment.class).getStep(params));
            case getDrawing:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).getDrawing(params));
            case getBaseInfo:
                return (Observable<IHttpResult<T>>) cast(

                        FitmentRetrofits.createApi(ApiService.Fitment.class).getBasicInfo(params));
            case getSubmitInfo:
                return (Observable<IHttpResult<T>>) cast(
                        FitmentRetrofits.createApi(ApiService.Fitment.class).getApplied(params));
            case getRequestStatus:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).getViolation(params));

            // From here through requestAudit, the first argument, turned into a string by valueOf,
            // becomes the whole application/json body; a Map first argument also lands in params,
            // but that map is not sent.
            case getNotifyMessage:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).getMessage(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case saveSign:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).saveSign(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case saveSelfTest:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).saveInspect(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));


            case saveBaseInfo:  //------------------ RequestBody 提交-----------------------------------------------
                return (Observable<IHttpResult<T>>) cast(
                        FitmentRetrofits.createApi(ApiService.Fitment.class).addBaseInfo(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));
            case saveDrawing: //------------------ RequestBody 提交-----------------------------------------------
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).saveDrawing(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case requestCheck:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).apply(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));
            case resetFitment:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).applyAgain(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));
            case requestAudit:
                return (Observable<IHttpResult<T>>) cast(FitmentRetrofits.createApi(ApiService.Fitment.class).requestAudit(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            //查询电表信息列表
            case electricMeterList:
                // The electric JSON actions use ElectricRetrofits, a different client from the one
                // electricRecharge goes through.
                return (Observable<IHttpResult<T>>) cast(ElectricRetrofits.createApi(ApiService.Electric.class).getMeterList(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricCreateOrder:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).createOrder(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0])))
                );

            case electricOrderSave:
                return (Observable<IHttpResult<T>>) cast(ElectricRetrofits.createApi(ApiService.Electric.class).getMeterRechargeStatus(
                        RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricStoreList:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).getStoreList(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricIsRecharge:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).isRecharge(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));
            case electricRechargeSave:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).bindOrder(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricRechargeList:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).getRechargeList(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricBillDate:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).getDateList(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case electricBillDetail:
                return (Observable<IHttpResult<T>>) cast(
                        ElectricRetrofits.createApi(ApiService.Electric.class).getBillDetail(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));

            case tappingSave:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingSave(params));

            case tappingCancel:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingCancel(params));

            case tappingList:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                // The page number comes from _getNextPage and is sent as its decimal string, so 2
                // becomes "2"; it is put after the caller's map, so it replaces any page key
                // there.
                params.put("page", _getNextPage() + "");


                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingList(params));


            case tappingIsNotice:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingIsNotice(params));

            case tappingDetail:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());


                // valueOf(args[0]) is passed as its own argument next to the token map; if that
                // argument is the single Map, its entries go both into params and, stringified,
                // into this argument.
                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingInfo(valueOf(args[0]), params));
            case tappingComment:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingEvaluation(params));
            case tappingOnly:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).deslaggingOnly(params));

            case tappingConfig:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).config(params));


            case tappingDo:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return (Observable<IHttpResult<T>>) cast(
                        Retrofits.createApi(ApiService.Tapping.class).doLottery(params));

            // evaluate uses its own EvaluateRetrofits client with a JSON body, and its Api flags
            // turn off both the dialog and the error toast.
            case evaluate:
                return (Observable<IHttpResult<T>>) cast(
                        EvaluateRetrofits.createApi(ApiService.Evaluate.class).getEvaluate(
                                RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]))));
            default:
                // Every current Api constant has a case above, so null comes back only for a
                // constant added to the enum without a case here.
                return null;
        }
    }

    @Override
    protected void __onError(Api action, HttpRequest request, IHttpResult<T> result, boolean isParseError, String errMsg) {
        // The message is toasted only when the action allows it and the message is non-empty; the
        // dialog is dismissed either way.
        if (action.isShowErrMsg && !TextUtils.isEmpty(errMsg)) {
            ToastUtils.toast(errMsg);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void __onComplete(Api action, HttpRequest request, IHttpResult<T> result) {
        // Once the dialog exists it is dismissed on every completion, even for an action that did
        // not show it in this request.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }


    }

    @Override
    protected void __onStart(Api action, HttpRequest request) {

        // The dialog needs both the action's flag and a host activity; any constant not built with
        // true as its first argument never shows it.
        if (action.isShowProgress && activity != null) {
            if (progressDialog == null) {
                progressDialog = new SpotsDialogs(activity);
                // Not cancelable, so the user cannot close it while the request runs; only
                // __onComplete or __onError removes it.
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    @Override
    public <T> T cast(Object obj) {
        // Unchecked cast whose method-level T shadows the class's T; nothing is checked here, so a
        // mismatched service return type fails only where the result is later used.
        return (T) obj;
    }


    /**
     * Each constant names one endpoint handled in getHttpParams and carries its UI flags; the
     * constants are shared singletons, so changing a flag at runtime changes it for every later
     * request with that action.
     */
    public enum Api {
        getHouses, getName, getStep(true), saveSelfTest, getProtocol, saveSign, getBaseInfo, saveBaseInfo, saveDrawing,
        getDrawing, getRequestStatus, requestCheck, requestAudit, getSubmitInfo,
        Upload(true), getNotifyMessage, resetFitment,

        tappingCancel(true), tappingSave(true),
        tappingList, tappingIsNotice, tappingDetail,
        tappingComment(true), tappingOnly(true), tappingConfig(true), tappingDo,
        electricStoreList, electricRecharge(true), electricRechargeSave(true), electricRechargeList,
        /**
         * With false, false, this action shows neither the progress dialog nor the error toast.
         */
        electricIsRecharge(false, false),
        electricBillDate, electricBillDetail(true),

        electricMeterList(true), electricCreateOrder(true), electricOrderSave,

        evaluate(false, false);



        /**
         * 是否显示进度条
         */
        public boolean isShowProgress;
        /**
         * 是否显示错误信息
         */
        public boolean isShowErrMsg = true;

        /**
         * Defaults: no progress dialog, error toast on.
         */
        Api() {
        }

        /**
         * Sets only the progress flag, so errors are still toasted, as for getStep or Upload.
         */
        Api(boolean isShowProgress) {
            this.isShowProgress = isShowProgress;
        }

        Api(boolean isShowProgress, boolean isShowErrMsg) {
            this.isShowProgress = isShowProgress;
            this.isShowErrMsg = isShowErrMsg;
        }
    }
}
