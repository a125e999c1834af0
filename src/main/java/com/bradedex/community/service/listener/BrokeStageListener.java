/*
 * Callbacks for the broke-stage list screen, delivering community data, the notice list, praise
 * click results, and errors as a code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.PraiseresultBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;

public interface BrokeStageListener {

    void getCommunityNext(UserCommunityBean communityBean);

    void getStageBrokeListNext(NoticeListBean houseListBean);

    void onError(String code, String msg);

    void praiseClickNext(PraiseresultBean praiseresultBeans);

}
