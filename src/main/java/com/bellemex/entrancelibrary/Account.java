/*
 * Persists the library's client state in the app's default SharedPreferences: the paired door
 * devices as one JSON array string, plus a token and a user ID as plain strings. saveDevices and
 * getDevices mirror each other, so the six key names must match in both. All methods are static
 * except the constructor, which only starts a request on a new CustomHttpURL. removeDevices wipes
 * the whole preference file, so it drops the token and user ID too.
 */
package com.bellemex.entrancelibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Account {
    //常规环境
    public static final String regularUrl = "http://api-development.platform.example/OpenPlatform/";
    //调试环境
    public static final String debugUrl = "http://10.15.208.148:8080/OpenPlatform/";


    private Context context;

    /**
     * Builds a CustomHttpURL from the same context and calls its getAccessToke; that object is not
     * kept once the constructor returns.
     */
    public Account(Context context) {
        this.context = context;

        CustomHttpURL customHttpURL = new CustomHttpURL(context);


        customHttpURL.getAccessToke();
    }

    /**
     * Each device becomes a JSON object with six fields, and the array replaces any earlier list
     * under Constant.DEVICE_LIST. A device whose put fails is left out while the rest are saved;
     * an empty list stores "[]".
     */
    public static void saveDevices(Context context, List<Equipment> list) {
        JSONArray J_array = new JSONArray();

        for (Equipment equipments : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("MAC_Addr", equipments.getMAC_Addr());
                jsonObject.put("deviceId", equipments.getDeviceId());
                jsonObject.put("deviceName", equipments.getDeviceName());
                jsonObject.put("deviceNum", equipments.getDeviceNum());
                jsonObject.put("manufacturerId", equipments.getManufacturerId());
                jsonObject.put("deviceSecret", equipments.getDeviceSecret());

                J_array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String result = J_array.toString();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(Constant.DEVICE_LIST, result).commit();
    }

    public static ArrayList<Equipment> getDevices(Context context) {
        ArrayList<Equipment> datas;
        // Returns null when nothing was saved but an empty list when "[]" was saved, so callers
        // must handle both.
        String result = PreferenceManager.getDefaultSharedPreferences(context).getString(Constant.DEVICE_LIST, "");
        if (result == null || "".equals(result)) {
            return null;
        } else {

            datas = new ArrayList<>();
            JSONArray jArray = new JSONArray();
            try {
                // A parse failure or a missing key stops the loop, and the devices read so far are
                // still returned.
                jArray = new JSONArray(result);

                for (int i = 0; i < jArray.length(); i++) {
                    Equipment tempEquipment = new Equipment();
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    tempEquipment.setMAC_Addr(jsonObject.getString("MAC_Addr"));
                    tempEquipment.setDeviceId(jsonObject.getString("deviceId"));
                    tempEquipment.setDeviceName(jsonObject.getString("deviceName"));
                    tempEquipment.setDeviceNum(jsonObject.getString("deviceNum"));
                    tempEquipment.setManufacturerId(jsonObject.getString("manufacturerId"));
                    tempEquipment.setDeviceSecret(jsonObject.getString("deviceSecret"));

                    datas.add(tempEquipment);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            return datas;
        }
    }

    /**
     * Clears every key in the default preferences, not only the device list, so token and tqUid
     * are removed as well.
     */
    public static void removeDevices(Context context, String result) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("token", token).commit();
    }

    public static String getToken(Context context) {
        // Null until saveToken has run, and again after removeDevices.
        String result = PreferenceManager.getDefaultSharedPreferences(context).getString("token", null);
        return result;
    }

    /*保存用户ID*/
    public static void saveUserID(Context context, String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("tqUid", id).commit();
    }

    /*获取用户ID*/
    public static String getUserID(Context context) {
        String result = PreferenceManager.getDefaultSharedPreferences(context).getString("tqUid", null);
        return result;
    }

}
