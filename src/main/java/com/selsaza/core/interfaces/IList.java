/*
 * Data that holds a list. _BaseRequestData checks whether that list is empty to decide whether
 * another page may exist.
 */
package com.selsaza.core.interfaces;

import java.util.List;

/**
 * 含列表的数据
 */
public interface IList<T> {
    List<T> getListData();
}
