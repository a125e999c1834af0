/*
 * Null-safe emptiness check and a varargs-to-ArrayList helper.
 */
package com.selsaza.core.utils;

import java.util.List;

public class _Lists {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        // Delegates to _Arrays.asList, so the list is modifiable.
        return _Arrays.asList(items);
    }
}
