package com.jalnelix.sdk.smartband.model;

/**
 * 手环数据包装类（泛型版本）
 * 
 * @param <T> 数据类型
 */

public class SmartBandData<T> {
    /**
     * Both references are final; eventType lets a subscriber to several event types tell items
     * apart.
     */
    private final T data;
    private final String eventType;
    
    /**
     * 创建手环数据包装类的构造函数
     * 
     * @param data 数据
     * @param eventType 事件类型
     */
    public SmartBandData(T data, String eventType) {
        this.data = data;
        this.eventType = eventType;
    }
    
    /**
     * 获取数据
     * 
     * @return 数据对象
     */
    public T getData() {
        return data;
    }
    
    /**
     * 获取事件类型
     * 
     * @return 事件类型标识
     */
    public String getEventType() {
        return eventType;
    }
}
