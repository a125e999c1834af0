/*
 * Checks whether a string of digits follows a simple pattern using three static methods. One
 * compares every character with the first, one looks for digits that each rise by one, and one
 * looks for digits that each fall by one. The methods share no state.
 */
package www.bradedex.com.charmhome.utils;

//密码校验

public class PasswdUtils {
//    0000   ------>数字一样
    public static boolean equalStr(String str){
        boolean result = false;
        // An empty string makes charAt(0) throw StringIndexOutOfBoundsException, so callers must
        // pass at least one character.
        char comp = str.charAt(0);
        for (int i = 0; i < str.length(); i++) {
            if (comp == str.charAt(i)) {
                result=true;
            } else {
                return result;
            }
        }
        return result;
    }

    //1234    --------->数字递增1
    public static boolean isOrderNumeric(String str) {
        boolean result = false;
        boolean flag = true; // 是否全部为数字
        // One non-digit character ends this scan, and the method then returns false without
        // parsing anything.
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                flag = false;
                break;
            }
        }
        if (flag) {
            for (int i = 0; i < str.length(); i++) {
                if (i > 0) {
                    if (Integer.parseInt(str.charAt(i) + "") == Integer.parseInt(str.charAt(i - 1) + "") + 1) {
                        result = true;
                    } else {
                        return result;
                    }
                }
            }
            // This line is reached when no pair broke the run. For example, "1234" passes 2=1+1,
            // 3=2+1 and 4=3+1. An empty or one-digit string skips the loop and also returns true.
            return true;
        }
        return result;
    }

// 4321  数字递减1
    public static boolean isOrderNumeric_(String str) {
        boolean result = false;
        boolean flag = true; // 是否全部为数字
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                flag = false;
                break;
            }
        }
        if (flag) {
            for (int i = 0; i < str.length(); i++) {
                if (i > 0) {
                    // This is the same walk as isOrderNumeric with the step reversed: "4321"
                    // passes 3=4-1, 2=3-1 and 1=2-1.
                    if (Integer.parseInt(str.charAt(i) + "") == Integer.parseInt(str.charAt(i - 1) + "") - 1) {
                        result = true;
                    } else {
                        return result;
                    }
                }
            }
            return true;
        }
        return result;
    }
}
