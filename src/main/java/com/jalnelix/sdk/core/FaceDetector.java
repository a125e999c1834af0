/*
 * Checks a photo for exactly one usable face. It uploads the photo to a remote face detection
 * endpoint, then applies local quality, blur, framing and head-pose limits to the reply.
 * postDetect records the image's pixel size in fields and returns the raw HTTP response.
 * parseResponse then turns that response into the single face's JSON, or throws. The two calls
 * must be made in that order on the same instance, because the framing check reads the size that
 * postDetect stored.
 */
package com.jalnelix.sdk.core;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.utils.Utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceDetector {
    private OkHttpClient httpClient;
    /**
     * Thresholds are kept as strings and parsed only when checked. Each check passes its own
     * default to the Utils parser: 70 for quality, 0 for blur and scale, 30 for pose.
     */
    private String blurThreshold;
    private String qualityThreshold;
    private String poseThreshold;
    private String scale;

    /**
     * Pixel size of the last image given to postDetect; only the framing check in
     * handleFaceResponse reads it.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Note the argument order: quality comes before blur, unlike the field order.
     */
    public FaceDetector(OkHttpClient httpClient, String qualityThreshold, String blurThreshold, String poseThreshold, String scale) {
        this.httpClient = httpClient;
        this.blurThreshold = blurThreshold;
        this.qualityThreshold = qualityThreshold;
        this.poseThreshold = poseThreshold;
        this.scale = scale;
    }

    /**
     * execute() blocks the calling thread until the reply arrives; the caller passes the returned
     * response to parseResponse.
     */
    public Response postDetect(String path) throws Exception {
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without allocating
        // pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;

        // The API key and secret sent with the upload come from the shared SipInfoStore record.
        SipInfoData sipInfoData = SipInfoStore.getInstance().getSipInfo();

        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_key", sipInfoData.getId_card_api_key())
                .addFormDataPart("api_secret", sipInfoData.getId_card_api_secret())
                .addFormDataPart("image_file", file.getName(), fileBody)
                .addFormDataPart("return_landmark", String.valueOf(2))
                .addFormDataPart("return_attributes",
                        "gender,age,smiling,headpose,facequality,blur,eyestatus,emotion,ethnicity,beauty,mouthstatus,eyegaze,skinstatus")
                .build();
        Request request = new Request.Builder()
                .url("https://api-cn.faceplusplus.com/facepp/v3/detect")
                .post(body)
                .build();

        return httpClient.newCall(request).execute();
    }

    /**
     * A successful reply goes to handleFaceResponse. Any other reply becomes a CustomerThrowable,
     * and a null response gives code 1000.
     */
    public String parseResponse(Response response) throws Exception {
        if (response != null && response.isSuccessful()) {
            return handleFaceResponse(response);
        }

        if (response != null) {
            // The body's error_message decides the code. An AUTHORIZATION_ERROR prefix maps to
            // 1016; otherwise the HTTP status is used, and an empty message is replaced by text
            // ending in that status, so status 500 yields a message ending in 500.
            String responseBody = response.body() != null ? response.body().string() : null;
            JSONObject error = Utils.toJSON(responseBody);
            String errorMessage = Utils.getString(error, "error_message");
            Log.e("JalneLix.FaceDetector", "handleFaceResponse error : " + errorMessage);
            if (errorMessage != null && errorMessage.startsWith("AUTHORIZATION_ERROR")) {
                throw new CustomerThrowable(1016, "识别失败，请联系客服");
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "人脸检测错误" + response.code();
            }
            throw new CustomerThrowable(response.code(), errorMessage);
        }

        throw new CustomerThrowable(1000, "未知错误");
    }

    /**
     * Accepts only a reply whose face_num is "1" and whose first faces entry passes every check,
     * and returns that entry as a JSON string. Any other non-empty face_num except "0" means
     * several faces; a missing, empty or "0" face_num means none. Both cases throw
     * CustomerThrowable 1016.
     */
    private String handleFaceResponse(Response response) throws Exception {
        String responseString = response.body().string();
        JSONObject object = Utils.toJSON(responseString);
        String faceNum = Utils.getString(object, "face_num");
        if ("1".equals(faceNum)) {
            Object faces = Utils.getObject(object, "faces");
            if (faces instanceof JSONArray) {
                JSONArray array = (JSONArray) faces;
                if (array.length() > 0) {
                    JSONObject item = array.getJSONObject(0);
                    JSONObject attributes = Utils.getJSONObject(item, "attributes");

                    // 人脸质量
                    JSONObject face_quality = Utils.getJSONObject(attributes, "facequality");
                    // Quality is read from facequality.value. With threshold "70", a value of 65.2
                    // is rejected with CustomerThrowable 1016.
                    double qualityValue = Utils.asDouble(getBlurValue(face_quality), 0.0);
                    float qualityThold = Utils.asFloat(qualityThreshold, 70);
                    if (qualityValue < qualityThold) {
                        Log.i("JalneLix.FaceDetector", "handleFaceResponse: 照片人脸质量低 ");
                        throw new CustomerThrowable(1016, "照片质量过低，请按照示例要求拍照");
                    }

                    // 模糊度
                    JSONObject blur = Utils.getJSONObject(attributes, "blur");
                    String blurness = getBlurValue(Utils.getJSONObject(blur, "blurness"));
                    String motionblur = getBlurValue(Utils.getJSONObject(blur, "motionblur"));
                    String gaussianblur = getBlurValue(Utils.getJSONObject(blur, "gaussianblur"));
                    // All three blur scores must be at or below the same blurThreshold. Failing
                    // any one throws a plain Exception rather than a CustomerThrowable.
                    if (!(isWithinLimit(blurness, blurThreshold) && isWithinLimit(motionblur, blurThreshold) && isWithinLimit(gaussianblur, blurThreshold))) {
                        Log.i("JalneLix.FaceDetector", "handleFaceResponse: 照片模糊度低 ");
                        throw new Exception("照片质量过低，请按照示例要求拍照");
                    }

                    JSONObject face_rectangle = Utils.getJSONObject(item, "face_rectangle");
                    int top = Utils.getInt(face_rectangle, "top");
                    int left = Utils.getInt(face_rectangle, "left");
                    int width = Utils.getInt(face_rectangle, "width");
                    int height = Utils.getInt(face_rectangle, "height");
                    // The minimum face width is scale percent of the image width, rounded by
                    // adding 0.5 and truncating, then capped at the width. Example: scale "25" and
                    // width 1080 give 270.0 + 0.5, which becomes 270.
                    int minW = (int) (Utils.asDouble(scale, 0) / 100 * imageWidth + 0.5);
                    minW = Math.min(minW, imageWidth);
                    Log.i("JalneLix.FaceDetector", "faceDetect  left: " + left + " top: " + top + " w:" + width + " h:" + height + " iw:" + imageWidth + " ih:" + imageHeight + " scale:" + scale + " minW:" + minW);
                    // Rejects a rectangle that starts outside the image, reaches past its right or
                    // bottom edge, is as wide or as tall as the whole image, or is narrower than
                    // minW.
                    if (top < 0 || left < 0 || width >= imageWidth || width < minW || height >= imageHeight || (top + height) > imageHeight || (left + width) > imageWidth) {
                        Log.i("JalneLix.FaceDetector", "handleFaceResponse: 人脸过小或不完整");
                        throw new Exception("人脸过小或不完整");
                    }

                    // The pose check runs only when poseThreshold is non-empty, and each absolute
                    // angle must be at most the threshold. Example: with threshold "20", a yaw of
                    // -25 becomes 25 > 20 and is rejected.
                    if (!TextUtils.isEmpty(poseThreshold)) {
                        JSONObject headpose = Utils.getJSONObject(attributes, "headpose");
                        double pitch_angle = Math.abs(Utils.getDouble(headpose, "pitch_angle"));
                        double roll_angle = Math.abs(Utils.getDouble(headpose, "roll_angle"));
                        double yaw_angle = Math.abs(Utils.getDouble(headpose, "yaw_angle"));
                        double maxPose = Utils.asDouble(poseThreshold, 30);
                        if (pitch_angle > maxPose || roll_angle > maxPose || yaw_angle > maxPose) {
                            Log.i("JalneLix.FaceDetector", "handleFaceResponse: 请平视拍摄正面人脸");
                            throw new Exception("请平视拍摄正面人脸");
                        }
                    }

                    return item.toString();
                }
            }
            // Reached when face_num was "1" but faces is not a non-empty array.
            throw new CustomerThrowable(1016, "未识别到人脸，请重新拍照");
        }
        if (!TextUtils.isEmpty(faceNum) && !"0".equals(faceNum)) {
            Log.i("JalneLix.FaceDetector", "handleFaceResponse: 识别到多张人脸");
            throw new CustomerThrowable(1016, "识别到多张人脸，请重新拍照");
        }
        Log.i("JalneLix.FaceDetector", "handleFaceResponse: 未识别到人脸");
        throw new CustomerThrowable(1016, "未识别到人脸，请重新拍照");
    }

    /**
     * Compares the values as parsed doubles, with 0 as the default on both sides.
     */
    private static boolean isWithinLimit(String src, String max) {
        return Utils.asDouble(src, 0) <= Utils.asDouble(max, 0);
    }

    private static String getBlurValue(JSONObject object) {
        return Utils.getString(object, "value");
    }
}
