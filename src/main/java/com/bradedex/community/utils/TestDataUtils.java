/*
 * Fills the login phone, password and name fields from a fixed list of test accounts, moving to
 * the next account on each call. The list and the cursor are static, so the rotation carries over
 * between screens for the life of the process.
 */
package com.bradedex.community.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TestDataUtils {
    public static int userIndex = 0;
    public static List<String> textUsers = new ArrayList<>();

    public static void setTestLoginUser(EditText etLoginPhone, EditText etLoginPwd, TextView tvAppName) {
        // The list is filled lazily on the first call only, so repeat calls never add duplicates.
        if (textUsers.size() == 0) {
            //测试用户：手机号,密码,显示名
            textUsers.add("10000000001,TEST_PASSWORD_1,测试甲");
            textUsers.add("10000000002,TEST_PASSWORD_2,测试乙");
            textUsers.add("10000000003,TEST_PASSWORD_3,测试丙");
            textUsers.add("10000000004,TEST_PASSWORD_4,测试丁");
            textUsers.add("10000000005,TEST_PASSWORD_5,test");
        }
        String text = textUsers.get(userIndex);
        // Each entry must hold at least three comma-separated parts, or split[2] throws.
        String[] split = text.split(",");
        String testAccount = split[0];
        String testPwd = split[1];
        etLoginPhone.setText(testAccount);
        etLoginPwd.setText(testPwd);
        tvAppName.setText(split[2]);
        // Wraps to 0 after the last entry; with five entries the sixth call shows the first
        // account again.
        if (userIndex < textUsers.size() - 1) {
            userIndex++;
        } else {
            userIndex = 0;
        }
    }
}
