/*
 * Static entry points that connect the app to the HHDoctor SDK and to payment helpers. A user
 * check sends a GET to the check-user URL with the phone appended, reads the JSON "code" field and
 * reports success when it is "1". The overload that also takes a LoginCallBack parses that reply
 * into a UserEntity and hands its user token to doctorLogin, so SDK login starts right after a
 * positive check. Calling a doctor, WeChat Pay and Alipay are thin wrappers, and the getResult
 * helpers each pull one field out of the server's JSON reply. No state is kept here; phone and
 * wxId for the second check come from the TqDoctorParams singleton.
 */
package com.ly.tqdoctor.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallListener;
import com.hhmedic.android.sdk.listener.HHLoginListener;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.UserEntity;
import com.ly.tqdoctor.joggle.CheckUserCallBack;
import com.ly.tqdoctor.joggle.LoginCallBack;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.pay.alipay.AliPay;
import com.ly.tqdoctor.pay.weixin.WeChatPay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TQDoctorHelper {


    /**
     * Returns the version string reported by the HHDoctor SDK itself.
     */
    public static String getDoctorVersion() {
        return HHDoctor.SDKVersion();
    }

    /**
     * 检查当前用户是否存在（根据电话号码）
     *
     * @param context
     * @param phone
     * @param callBack
     */
    public static void checkUser(Context context, String phone, CheckUserCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Only the phone appended to the check-user URL identifies the user in this request.
        HttpConnectionUtil.getHttp(context).getRequest(Constant.CHECKUSER + phone, new NetBackListener() {
            @Override
            public void onSuccess(boolean isSuccess, String url, String result) {
                // When the transport reports isSuccess as false, neither onSuccess nor onError
                // reaches the callback.
                if (isSuccess) {
                    // getResultCode gives "" for a body that is not JSON or has no code, so those
                    // cases take the error branch; a body such as {"code":1,"msg":"ok"} still
                    // matches because getString turns the number into "1".
                    if ("1".equals(getResultCode(result))) {
                        if (callBack != null) {
                            callBack.onSuccess(result);
                        }
                    } else {
                        if (callBack != null) {
                            // Passes on the server's msg field, which is "" when it is missing.
                            callBack.onError(getResultMsg(result));
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (callBack != null) {
                    // Transport failure text is forwarded unchanged.
                    callBack.onError(error);
                }
            }
        });
    }

    /**
     * 检查当前用户是否存在（根据电话号码或者注册时传递的微信ID，如果没有则调用TqDoctorParams.getInstance().init()方法）
     * 存在的话直接登录
     *
     * @param context
     * @param callBack
     */
    public static void checkUser(Context context, CheckUserCallBack callBack, LoginCallBack loginCallBack) {
        // Both values come from the TqDoctorParams singleton, so its init must have set at least
        // one of them before this call.
        String wxId = TqDoctorParams.getInstance().getWxId();
        String phone = TqDoctorParams.getInstance().getPhone();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(wxId)) {
            map.put("wxId", wxId);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        // Thrown on the calling thread before any request is made, when neither wxId nor phone is
        // set.
        if (TextUtils.isEmpty(wxId) && TextUtils.isEmpty(phone)) {
            throw new NullPointerException("phone is null，please call  TqDoctorParams.init");
        }
        // As in the phone-only overload, the phone is appended to the check-user URL.
        HttpConnectionUtil.getHttp(context).getRequest(Constant.CHECKUSER + phone, new NetBackListener() {
            @Override
            public void onSuccess(boolean isSuccess, String url, String result) {
                if (isSuccess) {
                    if ("1".equals(getResultCode(result))) {
                        try {
                            Gson gson = new Gson();
                            // The full reply is mapped onto UserEntity; the token is read from its
                            // data object.
                            UserEntity entity = gson.fromJson(result, UserEntity.class);
                            if (entity != null) {
                                // SDK login starts before the check callback fires, so
                                // callBack.onSuccess can run while login is still pending; the
                                // login outcome arrives separately through loginCallBack.
                                doctorLogin(context, entity.getData().getUserToken(), loginCallBack);
                            }
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        } catch (Exception e) {
                            // A malformed body or a null data object ends here, so
                            // callBack.onSuccess is skipped and neither callback hears of the
                            // failure.
                            e.printStackTrace();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onError(getResultMsg(result));
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }


    /**
     * Relays the SDK login outcome to callBack; a null callBack is allowed and the outcome is then
     * dropped.
     */
    public static void doctorLogin(final Context context, String token, final LoginCallBack callBack) {
        HHDoctor.login(context, token, new HHLoginListener() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }

    /**
     * Starts an adult consultation call through the SDK; call progress is only written to logcat
     * under the tag tq_log and nothing is reported back to the caller.
     */
    public static void callAdultDoctor(final Context context) {
        HHDoctor.callForAdult(context, new HHCallListener() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onCalling() {
                Log.i("tq_log", "call onCalling");
            }

            @Override
            public void onInTheCall() {
                Log.i("tq_log", "call onInTheCall");
            }

            @Override
            public void onFinish() {
                Log.i("tq_log", "call onFinish");
            }

            @Override
            public void onCallSuccess() {
                Log.i("tq_log", "call onCallSuccess");
            }

            @Override
            public void onFail(int i) {
                // The failure code i is not part of the log line.
                Log.i("tq_log", "call onFail");
            }

            @Override
            public void onCancel() {
                Log.i("tq_log", "call onCancel");
            }

            @Override
            public void onLineUpTimeout() {
                Log.i("tq_log", "call onLineUpTimeout");
            }

            @Override
            public void onLineUp() {
                Log.i("tq_log", "call onLineUp");
            }
        });
    }


    public static void doWXPay(Context context, String wxtId, String payInfo, WeChatPay.WXPayResultCallBack callBack) {
        // WeChatPay is set up with the app id on every payment, before its shared instance runs
        // the payment with that id.
        WeChatPay.init(context, wxtId);
        WeChatPay.getInstance().doPay(payInfo, callBack);
    }


    public static void doAlipay(Context context, String payInfo, AliPay.AliPayResultCallBack callBack) {
        // Reporting the payment result is left entirely to the supplied callback.
        AliPay aliPay = new AliPay(context, payInfo, callBack);
        aliPay.doPay();
    }

    /**
     * Variant that shows each Alipay outcome to the user as a short toast instead of passing it to
     * a callback.
     */
    public static void doAlipay(final Context context, String payInfo) {
        AliPay aliPay = new AliPay(context, payInfo, new AliPay.AliPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(context, "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 map to result-parse, payment-code and network errors; any other
                // value, such as 0 or 4, shows the generic payment error toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(context, "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        aliPay.doPay();
    }


    /**
     * Returns the "code" field as text, or "" when the body is not JSON or has no code; for
     * example {"code":0} gives "0".
     */
    public static String getResultCode(String result) {
        JSONObject jsonObject = null;
        String returnCode = "";
        try {
            jsonObject = new JSONObject(result);
            returnCode = jsonObject.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnCode;
    }

    /**
     * Same pattern for "data"; an object or array value comes back as its JSON text, and "" when
     * absent.
     */
    public static String getResultData(String result) {
        JSONObject jsonObject = null;
        String returnData = "";
        try {
            jsonObject = new JSONObject(result);
            returnData = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnData;
    }

    /**
     * Same pattern for "msg", which checkUser uses as its error text.
     */
    public static String getResultMsg(String result) {
        JSONObject jsonObject = null;
        String returnMsg = "";
        try {
            jsonObject = new JSONObject(result);
            returnMsg = jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnMsg;
    }
}
