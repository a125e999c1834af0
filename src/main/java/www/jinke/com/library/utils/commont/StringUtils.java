/*
 * Compares CharSequence values by their toString contents, so a StringBuilder and a String with
 * the same characters are equal. isEmpty trims the text before measuring it.
 */
package www.jinke.com.library.utils.commont;

/**
 * 字符串工具
 */
public class StringUtils {

    //null、空串、全空白或 "null" 都算空
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0 || "null".equals(s.toString());
    }

    //两者都为 null 也算相等
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
