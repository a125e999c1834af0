package com.bradedex.community.service.listener;

import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 人脸识别添加房屋监听器
 *
 */
public interface IAddHouseListener {

    /**
     * 请求到数据回调
     *
     * @param houseListBean 返回数据实体类
     */
    void onSuccess(HouseListBean houseListBean);

    /**
     * 错误信息返回
     *
     * @param code 返回信息码
     * @param msg  错误提示信息
     */
    void onErrorMsg(String code, String msg);

    /**
     * 验证请求数据回调
     *
     * @param loginBean loginBean.faceUserId  人员id
     *                  loginBean.personType 0正常人员 409 待审核人员 428 已有手机号
     */
    void checkCaptcha(UserLoginBean loginBean);

    /**
     * 绑定错误信息返回回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onBindError(String code, String msg);

    /**
     * 获取验证码回调
     *
     * @param loginBean loginBean.code 获取验证码成功失败回调
     *                  loginBean.ips 手机号
     *                  loginBean.faceUserId 人员id
     */
    void onCaptchaCode(UserLoginBean loginBean);
}
