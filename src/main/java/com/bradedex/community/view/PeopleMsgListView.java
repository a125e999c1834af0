/*
 * Declares callbacks for list data or an error message, each tagged with an isFresh flag.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PeopleMsgListEntity;

public interface PeopleMsgListView {
    void getListData(boolean isFresh, PeopleMsgListEntity entity);
    void getListDataError(boolean isFresh, String info);
}
