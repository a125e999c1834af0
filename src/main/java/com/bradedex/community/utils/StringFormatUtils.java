/*
 * Masks the middle of a phone number or ID-card string by keeping its first 3 and last 4
 * characters and turning every other character into '*'; the two methods are identical apart from
 * their names and take no other state.
 */
package com.bradedex.community.utils;

import android.text.TextUtils;

public class StringFormatUtils {

    public static String formatPhone(String phone) {
        // Null and empty input both give an empty string, never null.
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        StringBuilder sb=new StringBuilder();
        // Only strings longer than 7 are masked and shorter ones come back unchanged; e.g.
        // "13812345678" (11 chars) keeps indices 0-2 and 7-10 and gives "138****5678", while an
        // 8-char input masks just index 3.
        if (phone.length()>7){
            for (int i = 0; i < phone.length(); i++) {
                if (i < 3 || i >= (phone.length() - 4)) {
                    sb.append(phone.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            phone=sb.toString();
        }
       return phone;
    }

    public static String formatIDCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        StringBuilder sb=new StringBuilder();
        if (idCard.length()>7){
            for (int i = 0; i < idCard.length(); i++) {
                if (i < 3 || i >= (idCard.length() - 4)) {
                    sb.append(idCard.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            idCard=sb.toString();
        }
        return idCard;
    }

}
