package com.selsaza.core.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class _Arrays {

    //可修改的 List（Arrays.asList 不能增删）
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }
}
