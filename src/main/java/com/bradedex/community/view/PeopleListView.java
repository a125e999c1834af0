/*
 * Declares callbacks for list data or a list error, both flagged by isFresh, plus a delete success
 * and an int count.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PeopleListEntity;

public interface PeopleListView {
    void getListData(boolean isFresh, PeopleListEntity entity);
    void getListDataError(boolean isFresh, String info);
    void deleteSuccess();
    void getMsgCount(int code);
}
