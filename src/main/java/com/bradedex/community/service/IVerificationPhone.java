/*
 * Declares two operations, getVerificationPhone and getRegisterData, both taking string parameter
 * maps and reporting to the same IVerificationListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IVerificationListener;

import java.util.Map;

/**
 * 注册接口
 */
public interface IVerificationPhone {

    void getVerificationPhone(Map<String,String> params, IVerificationListener verificationListener);
    void getRegisterData(Map<String, String> paramsMap, IVerificationListener verificationListener);
}
