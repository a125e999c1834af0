/*
 * Copies varargs into a new ArrayList, so the result can grow and shrink.
 */
package com.selsaza.core.utils;

import java.util.ArrayList;
import java.util.Collections;

public class _Arrays {

    //可修改的 List（Arrays.asList 不能增删）
    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        ArrayList<T> list = new ArrayList<>();
        // A null array yields an empty list.
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }
}
