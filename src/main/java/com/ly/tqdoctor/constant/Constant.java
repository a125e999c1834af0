package com.ly.tqdoctor.constant;

import com.bradedex.base.library.config.UrlConfig;

/**
 * Addresses of the doctor module's backend, all under UrlConfig's server (setting
 * community.server.url).
 */
public class Constant {

    public static final String BASE_URL = UrlConfig.server() + "community_admin/health/";

    /** 按电话查询用户, the phone is appended */
    public static final String CHECKUSER = BASE_URL + "checkUser/";
    /** 注册用户 */
    public static final String REGISTER = BASE_URL + "register";
    /** 会员套餐 */
    public static final String GET_COMBOS = BASE_URL + "getCombos";
    /** 下单 */
    public static final String CREATE_ORDER = BASE_URL + "createOrder";
    /** 介绍视频 */
    public static final String getVideo = BASE_URL + "getVideo";
    /** 家庭成员, the phone is appended */
    public static final String getFamily = BASE_URL + "getFamily/";
    /** 添加家庭成员 */
    public static final String addFamily = BASE_URL + "addFamily";
    /** 病历档案 */
    public static final String getDisease = BASE_URL + "getDisease";
    /** 头像上传 */
    public static final String fileUpload = BASE_URL + "fileUpload";
}
