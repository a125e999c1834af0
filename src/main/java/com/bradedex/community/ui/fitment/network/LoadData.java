/*
 * Sends every fitment request through one class. A caller creates it with an Api id, and when the
 * request runs, BaseRetrofitLoadData's __requestProtocol calls getHttpParams, which picks the
 * ApiService method for that id and builds its arguments. Query and form requests take an optional
 * Map in args[0], body requests turn args[0] into a JSON body, and Upload takes a file path. The
 * lifecycle hooks show a blocking dialog for Upload and getStep, dismiss it on completion or
 * error, and toast error text.
 */
package com.bradedex.community.ui.fitment.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.http.network.FitmentRetrofits;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public class LoadData<T> extends BaseRetrofitLoadData<LoadData.Api, T> {


    /**
     * Created the first time __onStart needs it and reused for later starts of this instance; it
     * stays null when no Activity is known, so no dialog appears.
     */
    private SpotsDialogs progressDialog;

    /**
     * Set only by the Activity and Fragment constructors; the id-only constructor leaves it null,
     * which turns the progress dialog off.
     */
    private Activity activity;

    /**
     * The names do not always match the ApiService methods they reach; for example
     * getRequestStatus calls getViolation, getSubmitInfo calls getApplied and resetFitment calls
     * applyAgain.
     */
    public enum Api {
        getHouses, getName, getStep, haveSsa, defaultHouse, saveSelfTest, getProtocol,
        unReadMessageCount, saveSign, getBaseInfo, saveBaseInfo, saveDrawing,
        getDrawing, getRequestStatus, requestCheck, requestAudit, getSubmitInfo,
        Upload, UploadSuppId, getNotifyMessage, resetFitment, getMainMessage, getPatrolMessage,
    }

    public LoadData(LoadData.Api id) {
        super(id);
    }

    public LoadData(LoadData.Api id, Activity activity) {
        super(id, activity);
        this.activity = activity;

    }

    public LoadData(Api id, Fragment fragment) {
        super(id, fragment);
        // getActivity() returns null for a fragment that is not attached yet, which also leaves
        // the dialog off for this instance.
        this.activity = fragment.getActivity();
    }


    /**
     * Gets an ApiService from FitmentRetrofits.createApi for each call, and cast only retypes the
     * Observable to IHttpResult<T>. If T does not match the endpoint's data type, nothing fails
     * here; the ClassCastException appears where the data is used.
     */
    @Override
    protected Observable<IHttpResult<T>> getHttpParams(Api id, Object[] args) throws Exception {


        HashMap<String, String> params = new HashMap<>();

        // Only a single Map argument is copied; with several args or a non-Map first arg, params
        // starts empty. The cast is unchecked, so a Map with non-String entries is not rejected
        // here.
        if (args.length == 1 && args[0] instanceof Map) {
            params.putAll((Map<? extends String, ? extends String>) args[0]);
        }
        switch (id) {

            case getName:

                // The token is put after the caller's map is copied, so it replaces any
                // accessToken the caller supplied; getHouses and defaultHouse do the same.
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                // The full URL goes through @Url, so this request uses the community V5 base
                // instead of the Retrofit client's base URL.
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getUserInfoNew(UrlConfig.getCommunityBaseUrlV5() + "api/user/userInfo", params));


            case getProtocol:
                Log.e("getProtocol", "com.bradedex.community.ui.fitment.network");
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getProtocol(params));

            case getHouses:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getHouseList(UrlConfig.getCommunityBaseUrlV5() + "api/house/getHouseList", params));

            case getBaseInfo:

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getBasicInfo(params));


            // Treats args[0] as a file path, not a Map, so params is ignored. The file is labelled
            // image/png whatever its real type, and a missing file is only detected when the body
            // is written.
            case Upload:
                Map<String, RequestBody> param = new HashMap<>();
                File file1 = new File(args[0].toString());
                // Retrofit writes the part header as form-data; name="<key>", so this key adds a
                // filename: for photo.jpg the header becomes form-data;
                // name="file";filename="photo.jpg".
                param.put("file\";filename=\"" + file1.getName(), RequestBody.create(MediaType.parse("image/png"), file1));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .upload(param));
            case getStep:

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getStep(params));
            case saveSelfTest:
                // Body cases ignore params and build the JSON body from args[0]; calling one with
                // no args throws, and the error goes to the error callbacks.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .saveInspect(requestBody));
            case saveBaseInfo:
                RequestBody baseRequestBody = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .addBaseInfo(baseRequestBody));
            case getRequestStatus:
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getViolation(params));

            case requestCheck:


                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .apply(requestBody1));

            case saveDrawing:

                RequestBody saveDrawing = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .saveDrawing(saveDrawing));
            case saveSign:

                RequestBody saveSing = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .saveSign(saveSing));
            case getDrawing:

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getDrawing(params));
            case requestAudit:

                RequestBody requestAudit = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .requestAudit(requestAudit));
            case getSubmitInfo:


                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getApplied(params));
            case getNotifyMessage:
                RequestBody getNotify = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getMessage(getNotify));

            // The message-list requests take paging and filters only from the caller's JSON body;
            // the copied params are not sent.
            case getMainMessage:
                RequestBody getMainMessage = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getMainMessage(getMainMessage));


            case getPatrolMessage:
                RequestBody patrolMessage = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));

                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .getPatrolMessage(patrolMessage));

            case resetFitment:

                RequestBody resetFitmentRequestBody = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .applyAgain(resetFitmentRequestBody));
            case defaultHouse:
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                // creatSign is called after the token is put, so it receives the same map that is
                // posted as form fields.
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .defaultHouse(UrlConfig.getCommunityBaseUrl() + "public/getDefaultHouseInfo", params, MyApplication.creatSign(params)));
            // The only case that uses the Fitment interface from the http.network package instead
            // of this package's ApiService.
            case haveSsa:
                return cast(FitmentRetrofits.createApi(com.bradedex.community.http.network.ApiService.Fitment.class)
                        .getHaveSsa(params));

            case unReadMessageCount:
                RequestBody unReadMessageCount = RequestBody.create(MediaType.parse("application/json"), valueOf(args[0]));
                return cast(FitmentRetrofits.createApi(com.bradedex.community.ui.fitment.network.ApiService.class)
                        .unReadMessageCount(unReadMessageCount));


        }
        // Any id without a case, such as UploadSuppId, returns null, which requestData turns into
        // an exception that goes to the error callbacks.
        return null;
    }

    /**
     * Closes the dialog on failure just as __onComplete does on success, after toasting the error
     * text.
     */
    @Override
    protected void __onError(Api id, HttpRequest request, IHttpResult<T> response, boolean isParseError, String message) {

        ToastUtils.toast(message);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    protected void __onComplete(Api id, HttpRequest request, IHttpResult<T> response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }


    @Override
    protected void __onStart(Api id, HttpRequest request) {

        // Only Upload and getStep show a dialog. It is non-cancelable, so the user cannot dismiss
        // it while the request runs. The second null check is needed because without an Activity
        // no dialog was ever created.
        switch (id) {
            case Upload:
            case getStep:
                if (activity != null) {
                    if (progressDialog == null) {
                        progressDialog = new SpotsDialogs(activity);
                        progressDialog.setCancelable(false);
                    }
                }
                if (progressDialog != null) {
                    progressDialog.show();
                }

                break;


        }

    }

    /**
     * Overrides the base class's unchecked cast; its own type parameter T shadows the class's T
     * and is inferred from getHttpParams' return type.
     */
    @Override
    public <T> T cast(Object obj) {
        return (T) obj;
    }


}
