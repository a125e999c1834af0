/*
 * Declares the order endpoints used by HttpMethodJJSN, which binds this contract to its own base
 * URL. Identifiers travel as URL path segments. The order-list query and the order submission send
 * their request beans as a JSON body, serialized by the Gson converter, and every reply is wrapped
 * in HttpResultJJSN.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.HttpResultJJSN;
import com.bradedex.community.bean.ServiceDetailBean;
import com.bradedex.community.bean.ServiceImageBean;
import com.bradedex.community.bean.StorageOrderListBean;
import com.bradedex.community.bean.StorageOrderReq;
import com.bradedex.community.bean.SubmitOrderBean;
import com.bradedex.community.bean.SubmitStorageOrderReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * getServiceImage takes the project id before the house id, matching the order of the path
 * segments. cancelOrder is the only PUT call.
 */
public interface AppServiceJJSN {
    /**
     * 服务项目简介
     */
    @GET("service/app/provider/cate/introduce/temp/{serviceProjectId}/{serviceOwnerHouseId}")
    Observable<HttpResultJJSN<ServiceImageBean>> getServiceImage(
            @Path("serviceProjectId") String serviceProjectId,
            @Path("serviceOwnerHouseId") String serviceOwnerHouseId);

    /**
     * 订单详情
     */
    @GET("service/app/order/community/detail/{serviceOrderId}")
    Observable<HttpResultJJSN<ServiceDetailBean>> getOrderDetail(
            @Path("serviceOrderId") String serviceOrderId);

    /**
     * 取消订单
     */
    @PUT("service/app/order/community/cancel/{serviceOrderId}")
    Observable<HttpResultJJSN<SubmitOrderBean>> cancelOrder(
            @Path("serviceOrderId") String serviceOrderId);

    /**
     * 我的订单
     */
    @POST("service/app/order/community/list")
    Observable<HttpResultJJSN<StorageOrderListBean>> getOrderList(
            @Body StorageOrderReq storageOrderReq);

    /**
     * 提交订单
     */
    @POST("service/app/pay/order")
    Observable<HttpResultJJSN<SubmitOrderBean>> submitOrder(
            @Body SubmitStorageOrderReq storageOrderReq);
}
