package com.bradedex.community.service;

import com.bradedex.community.service.listener.IAddHouseListener;

import java.util.Map;

/**
 * All three calls share one listener type, so a single listener can follow phone check, captcha
 * check and house adding.
 */
public interface IAddHouseBiz {

    /**
     * 验证手机号
     * @param params
     * @param listener
     */
    void getVerificationPhone(Map<String, String> params, IAddHouseListener listener);

    /**
     * 验证验证码
     * @param params
     * @param listener
     */
    void checkCaptcha(Map<String, String> params, IAddHouseListener listener);

    /**
     * 新增房屋
     * @param params
     * @param listener
     */
    void addHouse(Map<String, String> params, IAddHouseListener listener);
}
