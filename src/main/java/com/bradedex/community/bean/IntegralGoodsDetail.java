/*
 * Holds the full detail of one goods item: image lists, point and price texts, freight values,
 * description, status and exchange type. Nothing is derived. Each getter returns its field as set,
 * and the list getters hand back the held list itself, so changes made through them reach this
 * object.
 */
package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Serializable, so each held List must itself be serializable, or writing this object fails with
 * NotSerializableException.
 */
public class IntegralGoodsDetail implements Serializable {
    private List<String> listPic;
    /**
     * Point, price and both freight values are Strings, so callers must parse them before any
     * arithmetic. Nothing here keeps them consistent with each other.
     */
    private String point;
    private String priceStr;
    private String name;
    private String productDescribe;
    /**
     * statusName is separate text next to the int status; setting one does not update the other.
     */
    private String statusName;
    private String freightPoint;
    private String freight;
    private List<String> detailPic;
    /**
     * Both ints default to 0 until set, so an unset status or exchange type cannot be told apart
     * from an explicit 0.
     */
    private int exchangeType;
    private int status;
    private String indexIcon;
    private String id;

    public List<String> getListPic() {
        return listPic;
    }

    public void setListPic(List<String> listPic) {
        this.listPic = listPic;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getFreightPoint() {
        return freightPoint;
    }

    public void setFreightPoint(String freightPoint) {
        this.freightPoint = freightPoint;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<String> getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(List<String> detailPic) {
        this.detailPic = detailPic;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(String indexIcon) {
        this.indexIcon = indexIcon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
