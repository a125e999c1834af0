/*
 * Callbacks for an electricity bill screen: meter lists, bill detail lists and bill date lists
 * each arrive through their own method. String errors are reported separately for bill data and
 * for meter data.
 */
package com.bradedex.community.view.electric;

import com.bradedex.community.bean.electric.ElectricBillDateEntity;
import com.bradedex.community.bean.electric.ElectricBillDetailEntity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;

import java.util.List;

public interface ElectricBillView {

    void onBillDataError(String error);

    void onElectricMeterList(List<ElectricMeterEntity> meterList);

    void onElectricMeterError(String error);

    void onElectricDetailList(List<ElectricBillDetailEntity> detailList);

    void onElectricDateList(List<ElectricBillDateEntity> dateList);
}
