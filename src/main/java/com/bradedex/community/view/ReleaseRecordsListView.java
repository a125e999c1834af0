/*
 * Release-record screen callbacks, with separate list data for people and for cars.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ReleaseRecordsCarData;
import com.bradedex.community.bean.ReleaseRecordsData;

import java.util.Map;

import org.json.JSONObject;

//通行记录
public interface ReleaseRecordsListView {
    /**
     * Presenter actions: load a page of records from a JSON query and set pass-code data from a
     * string map.
     */
    interface  ReleaseRecordsListener{
        void pagePassList(JSONObject obj);//通行记录的列表添加

        void codePass(Map<String, String> stringStringMap);//设置通过码数据
    }

    //通行记录的列表
    void setListData(ReleaseRecordsData mData);

    //车辆通行记录的列表
    void setCarListData(ReleaseRecordsCarData.DataBeanX mData);
}
