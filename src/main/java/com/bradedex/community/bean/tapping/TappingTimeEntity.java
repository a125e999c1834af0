/*
 * Holds a date with its list of time slots; toString gives dateInfo, and each slot's toString
 * builds a labeled time range with its remaining count.
 */
package com.bradedex.community.bean.tapping;

import java.util.List;

public class TappingTimeEntity {

    public List<ConfigDetailVosBean> configDetailVos;
    public String dateInfo;
    public String dateStr;

    @Override
    public String toString() {
        return dateInfo;
    }

    public static class ConfigDetailVosBean {

        public String amPm;
        public String end;
        public String num;
        public String start;

        @Override
        public String toString() {
            // Only the exact string am gets the morning label; pm, null or any other value gets
            // the afternoon label, e.g. am, 9:00, 10:00, 3 gives a morning line for 9:00～10:00
            // with 3 places left.
            if("am".equals(amPm)){
                return String.format("上午 %s～%s （剩余%s个名额）",start,end,num);
            }else {
                return String.format("下午 %s～%s （剩余%s个名额）",start,end,num);
            }
        }
    }
}
