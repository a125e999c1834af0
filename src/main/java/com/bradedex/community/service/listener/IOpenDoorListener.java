/*
 * Callbacks for opening a door: a date list, a date-time result typed as EmptyObjectBean, a QR
 * code string, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.ListDateInfo;

public interface IOpenDoorListener {
        void onError(String code,String msg);

    void onListDateInfo(ListDateInfo listDateInfo);
    void onDateTime(EmptyObjectBean listDateInfo);

    /**
     * 获取二维码回调
     *
     * @param code
     */
    void getQrCodeNext(String code);
}
