/*
 * Wraps four calls to the open-platform HTTP API, each run on its own AsyncTask so the POST
 * happens off the calling thread. Each public method packs its arguments into a string map and
 * starts a fresh task. The task posts the map to BASE_URL plus an endpoint and expects a JSON
 * reply whose errcode equals SUCCESS_CODE and whose data.listDate array holds the payload. It then
 * hands what it extracts to Account for storage. Outcomes reach the caller only through what
 * Account stores and through log lines; nothing is returned, and the token and user ID stored here
 * are values the later calls take as arguments.
 */
package com.bellemex.entrancelibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomHttpURL {

    /**
     * Used to read manifest meta-data, show toasts and give Account a context for storage; it is
     * held for the object's lifetime and shared by every inner task.
     */
    private Context context;
    /**
     * Compared against the reply's errcode; any other value makes a task return false without
     * parsing further.
     */
    private static final int SUCCESS_CODE = 1;                 //网络请求成功标志
    /**
     * Endpoint paths are appended with no separator, so the trailing slash is required.
     */
    private static final String BASE_URL="http://api-development.openplatform.example/OpenPlatform/";

    private static final int ERR_CODE = 0;

    public CustomHttpURL(Context context){
        this.context = context;
    }

    /**
     * 获取OpenPlatform的token
     */
    public void getAccessToke(){
        ApplicationInfo appInfo = null;
        try {
            // Meta-data is only loaded when GET_META_DATA is passed; without that flag metaData
            // would be null.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object appId = appInfo.metaData.get("com.bradedex.api.access_appId");
            Object secret = appInfo.metaData.get("com.bradedex.api.access_secret");
            // String.valueOf turns a missing entry into "null", so the checks below test appId and
            // secret themselves for null before comparing the strings.
            String accessKey = String.valueOf(appId);
            String secretKey = String.valueOf(secret);
            // Stops before any request when the app ID is missing or still the placeholder text;
            // the user is told both in the log and by a long toast.
            if(appId == null || accessKey.equals("替换成自己的appid")){
                Utils.loge("请在AndroidManifest中填入自己在平台申请的Appid进行鉴权,否则不能对门禁设备操作!");
                Toast.makeText(context, "请在AndroidManifest中填入自己在平台申请的Appid进行鉴权,否则不能对门禁设备操作!", Toast.LENGTH_LONG).show();
                return;
            }

            // Same guard for the secret; both values must pass before the token request is sent.
            if(secret == null || secretKey.equals("替换成自己的secret")){
                Utils.loge("请在AndroidManifest中填入自己在平台申请的secret进行鉴权,否则不能对门禁设备操作!");
                Toast.makeText(context, "请在AndroidManifest中填入自己在平台申请的secret进行鉴权,否则不能对门禁设备操作!", Toast.LENGTH_LONG).show();
                return;
            }

            HashMap<String,String> mapAccess = new HashMap<>();
            mapAccess.put("appid",accessKey);
            mapAccess.put("secret",secretKey);
            // A new task is created on every call because an AsyncTask instance can execute only
            // once; the token is stored by the task, not returned here.
            new accessTokeAsyncTask().execute(mapAccess);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     *  用户注册，获取用户ID
     */
    public void getUserRegister(String access_token,String ownerPhone,String userPhone,String userName){
        // On success the task stores the tqUid from the reply through Account.saveUserID;
        // access_token is expected to be a token such as the one getAccessToke stores.
        HashMap<String,String> mapUid = new HashMap<>();
        mapUid.put("access_token",access_token);
        mapUid.put("ownerPhone",ownerPhone);
        mapUid.put("userPhone",userPhone);
        mapUid.put("userName",userName);
        new userRegisterAsyncTask().execute(mapUid);
    }

    /**
     * 获取设备列表
     */
    public void getDevicesList(String tqUid,String type){
        // tqUid is a user ID such as the one userRegisterAsyncTask stores; the parsed device list
        // goes to Account.saveDevices rather than back to the caller.
        HashMap<String,String> deviceLists = new HashMap<>();
        deviceLists.put("tqUid",tqUid);
        deviceLists.put("type",type);
        new devicesListAsyncTask().execute(deviceLists);
    }

    /**
     * 添加设备
     */
    public void getSaveDevice(String tqUid,String type){
        // Sends the same two fields as getDevicesList, and its task parses the reply the same way,
        // passing the device list to Account.saveDevices.
        HashMap<String,String> saveDevice = new HashMap<>();
        saveDevice.put("tqUid",tqUid);
        saveDevice.put("type",type);
        new saveDeviceAsyncTask().execute(saveDevice);
    }

    /**
     * Being an inner class, the task reads the outer context to save the token.
     */
    class accessTokeAsyncTask extends AsyncTask<HashMap<String,String>,Void,Boolean> {
        @Override
        protected Boolean doInBackground(HashMap<String,String>... params) {
            try {
                String result = CustomHttpURLConnection.requestPost(BASE_URL + "platform/token", params[0]);
                // A null or empty reply counts as failure without any JSON parsing.
                if (result != null && !result.equals("")){
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws if errcode is absent or not numeric; the catch below turns
                    // that into false.
                    if (SUCCESS_CODE == jsonObject.getInt("errcode")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonData = jsonObject1.getJSONArray("listDate");
                        // An empty listDate array means no token and returns false; only the first
                        // element is read even if more are sent.
                        if (jsonData.length() != 0){
                            JSONObject object = jsonData.getJSONObject(0);
                            String access_token = object.getString("access_token");
                            if (access_token != null){
                                Account.saveToken(context, access_token);
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any network or JSON exception ends here, and the task reports false.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread after doInBackground; it only logs, so the caller gets no
            // callback.
            super.onPostExecute(result);
            if(result){
                Utils.loge("鉴权成功！");
            }else{
                Utils.loge("鉴权失败，请输入正确的accessKey、secretKey！");
            }
        }
    }

    /**
     * Same request and parse shape as the token task, but extracts tqUid from the first listDate
     * element.
     */
    class userRegisterAsyncTask extends AsyncTask<HashMap<String,String>,Void,Boolean>{

        @Override
        protected Boolean doInBackground(HashMap<String,String>... params) {
        try {
            String result = CustomHttpURLConnection.requestPost(BASE_URL + "platform/userRegister",params[0]);
            if (result != null && !result.equals("")){
                JSONObject jsonObject = new JSONObject(result);
                if (SUCCESS_CODE == jsonObject.getInt("errcode")){
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    JSONArray jsonData = jsonObject1.getJSONArray("listDate");
                    if (jsonData.length() != 0){
                        JSONObject object = jsonData.getJSONObject(0);
                        String tqUid = object.getString("tqUid");
                        if (tqUid != null){
                            Account.saveUserID(context,tqUid);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.loge(String.valueOf(e));
        }
            return false;
       }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result){
                Utils.loge("------ 获取用户ID成功！--------");
            }else {
                Utils.loge("------ 获取用户ID失败！--------");
            }
        }
    }

    /**
     * Unlike the token and user tasks, every listDate element is converted, and an empty array
     * still succeeds by saving an empty list.
     */
    class devicesListAsyncTask extends AsyncTask<HashMap<String,String>,Void,Boolean>{

        @Override
        protected Boolean doInBackground(HashMap<String,String>... params) {
            try {
                String result = CustomHttpURLConnection.requestPost(BASE_URL +"platform/getDeviceList",params[0]);
                if (result != null && !result.equals("")){
                    JSONObject jsonObject = new JSONObject(result);
                    if (SUCCESS_CODE == jsonObject.getInt("errcode")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("listDate");
                        ArrayList< Equipment> deviceLists = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Equipment device = new Equipment();
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            Utils.loge(jsonObject2.toString());
                            // getString throws if any of the three keys is missing; that aborts
                            // the whole list, so nothing is saved and false is returned.
                            device.setMAC_Addr(jsonObject2.getString("MAC_Addr"));
                            device.setDeviceId(jsonObject2.getString("deviceId"));
                            device.setDeviceName(jsonObject2.getString("deviceName"));
                            deviceLists.add(device);
                        }
                        // Saved only once every entry has parsed, so a partial list is never
                        // stored.
                        Account.saveDevices(context,deviceLists);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if(result){
                Utils.loge("------ 鉴权成功！--------");
            }else{
                Utils.loge("------ 鉴权失败，请输入正确的accessKey、secretKey！");
            }
        }
    }

    /**
     * Parses its reply exactly like devicesListAsyncTask, so a successful reply also ends in
     * Account.saveDevices.
     */
    class saveDeviceAsyncTask extends AsyncTask<HashMap<String,String>,Void,Boolean>{

        @Override
        protected Boolean doInBackground(HashMap<String,String>... params) {
            try {
                String result = CustomHttpURLConnection.requestPost(BASE_URL +"platform/getDeviceList",params[0]);
                if (result != null && !result.equals("")){
                    JSONObject jsonObject = new JSONObject(result);
                    if (SUCCESS_CODE == jsonObject.getInt("errcode")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("listDate");
                        ArrayList< Equipment> deviceLists = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Equipment device = new Equipment();
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            Utils.loge(jsonObject2.toString());
                            device.setMAC_Addr(jsonObject2.getString("MAC_Addr"));
                            device.setDeviceId(jsonObject2.getString("deviceId"));
                            device.setDeviceName(jsonObject2.getString("deviceName"));
                            deviceLists.add(device);
                        }
                        Account.saveDevices(context,deviceLists);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if(result){
                Utils.loge("------ 鉴权成功！--------");
            }else{
                Utils.loge("------ 鉴权失败，请输入正确的accessKey、secretKey！");
            }
        }
    }
}
