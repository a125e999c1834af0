/*
 * Screen contract extending IBaseView with one callback that delivers a reward result.
 */
package com.bradedex.community.view.wallet;

import com.bradedex.community.bean.wallet.RewardBean;
import com.bradedex.smart.community.base.IBaseView;

public interface IOldProtocolView extends IBaseView{
    void onReward(RewardBean data);
}
