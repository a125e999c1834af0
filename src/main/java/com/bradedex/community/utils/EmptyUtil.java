/*
 * Null-or-blank checks: a string also counts as empty when it is only whitespace or exactly the
 * text null.
 */
package com.bradedex.community.utils;

import java.util.Collection;

public class EmptyUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
