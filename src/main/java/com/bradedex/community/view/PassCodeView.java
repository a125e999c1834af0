/*
 * Pass-code screen callbacks: the share value and the pass-code data; the listener asks for the
 * card type.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PassCodeData;

/**
 * 通行码相关操作
 */
public interface PassCodeView {
    interface PassCodeListener{
        void cardType();


    }

    //分享物业服务的值
    void shareValues(int number);
    void setViewData(PassCodeData mData);


}
