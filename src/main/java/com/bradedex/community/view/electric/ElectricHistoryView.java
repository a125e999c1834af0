/*
 * History list callbacks in which the isRefresh flag, on both success and error, tells the
 * implementer which kind of load the result answers; pay price entries arrive separately.
 */
package com.bradedex.community.view.electric;

import com.bradedex.community.bean.electric.ElectricHistoryEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;

import java.util.List;

public interface ElectricHistoryView {

    void onHistoryData(boolean isRefresh, List<ElectricHistoryEntity> list);

    void onHistoryDataError(boolean isRefresh);

    void onPayPriceData(List<ElectricStoreEntity> list);
}
