package com.bradedex.community.service.listener;

import com.bradedex.community.bean.BrokenDetailsBean;
import com.bradedex.community.bean.KeepPropertyBean;

/**
 * 故障维修
 *
 */
public interface IBrokenDetailsListener {

    /**
     * 返回数据回调
     *
     * @param brokenDetailsBean 返回数据实体类
     */
    void onSuccess(BrokenDetailsBean brokenDetailsBean);

    /**
     * Receives the same BrokenDetailsBean type as onSuccess. The final modifier has no effect on
     * an interface method.
     */
    void onPropertyInfo(final BrokenDetailsBean brokenDetailsBean);

    /**
     * 错误信息回调
     *
     * @param Code 错误码
     * @param Msg  错误信息
     */
    void onError(String Code, String Msg);

    /**
     * 查询本小区代客保维人列表
     */
    void getKeeperDetailNext(KeepPropertyBean keepPropertyBean);
}
