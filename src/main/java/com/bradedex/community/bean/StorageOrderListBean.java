/*
 * Nests a page of orders: pageBean holds a list of ListBean entries that each carry only a service
 * order id. Reading the ids means calling getPageBean().getList(), with a null check at each
 * level.
 */
package com.bradedex.community.bean;

import java.util.List;

public class StorageOrderListBean {
    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public static class PageBeanBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The id is kept as text, so its format is not checked.
             */
            private String serviceOrderId;

            public String getServiceOrderId() {
                return serviceOrderId;
            }

            public void setServiceOrderId(String serviceOrderId) {
                this.serviceOrderId = serviceOrderId;
            }
        }
    }
}
