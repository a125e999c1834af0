/*
 * Wraps a nested ResultDataBean holding a service phone and a category image string, so reads go
 * through getResultData() and fail with NullPointerException if it was never set.
 */
package com.bradedex.community.bean;

public class ServiceImageBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        /**
         * The phone is kept as a String, so leading zeros and symbols survive.
         */
        private String serviceMajorPhone;
        private String serviceProviderCateImg;

        public String getServiceMajorPhone() {
            return serviceMajorPhone;
        }

        public void setServiceMajorPhone(String serviceMajorPhone) {
            this.serviceMajorPhone = serviceMajorPhone;
        }

        public String getServiceProviderCateImg() {
            return serviceProviderCateImg;
        }

        public void setServiceProviderCateImg(String serviceProviderCateImg) {
            this.serviceProviderCateImg = serviceProviderCateImg;
        }
    }
}
