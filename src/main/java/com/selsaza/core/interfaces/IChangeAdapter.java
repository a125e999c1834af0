/*
 * Adapter contract for replacing or appending items. _BaseRecyclerAdapter implements both methods
 * and notifies its view.
 */
package com.selsaza.core.interfaces;

import java.util.List;

/**
 * 可整体替换、追加数据的适配器
 */
public interface IChangeAdapter<T> {
    void _setItemToUpdate(List<T> list);

    void _addItemToUpdate(List<T> list);
}
