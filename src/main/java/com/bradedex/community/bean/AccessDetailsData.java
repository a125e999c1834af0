package com.bradedex.community.bean;

import java.util.List;

public class AccessDetailsData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String projectName;
        private String houseName;
        private List<PdPassGoodsListBean> pdPassGoodsList;
        private int ownerType;
        private String contactName;
        private String contactPhone;
        private String cardType;
        private String cardNum;
        private int status;
        private String auditTime;
        private String passTime;
        private String visitorName;
        private String visitorPhone;
        private String visitObjective;
        private String carNum;
        private String workType;
        private String effectiveStart;
        private String effectiveEnd;
        private List<PdPassRecordListBean> pdPassRecordList;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public List<PdPassGoodsListBean> getPdPassGoodsList() {
            return pdPassGoodsList;
        }

        public void setPdPassGoodsList(List<PdPassGoodsListBean> pdPassGoodsList) {
            this.pdPassGoodsList = pdPassGoodsList;
        }

        public int getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(int ownerType) {
            this.ownerType = ownerType;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getVisitorPhone() {
            return visitorPhone;
        }

        public void setVisitorPhone(String visitorPhone) {
            this.visitorPhone = visitorPhone;
        }

        public String getVisitObjective() {
            return visitObjective;
        }

        public void setVisitObjective(String visitObjective) {
            this.visitObjective = visitObjective;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getEffectiveStart() {
            return effectiveStart;
        }

        public void setEffectiveStart(String effectiveStart) {
            this.effectiveStart = effectiveStart;
        }

        public String getEffectiveEnd() {
            return effectiveEnd;
        }

        public void setEffectiveEnd(String effectiveEnd) {
            this.effectiveEnd = effectiveEnd;
        }

        public List<PdPassRecordListBean> getPdPassRecordList() {
            return pdPassRecordList;
        }

        public void setPdPassRecordList(List<PdPassRecordListBean> pdPassRecordList) {
            this.pdPassRecordList = pdPassRecordList;
        }

        public static class PdPassGoodsListBean {
            private String name;
            private String num;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class PdPassRecordListBean {
            private String passAddress;
            private String passTime;
            private String passPeople;

            public String getPassAddress() {
                return passAddress;
            }

            public void setPassAddress(String passAddress) {
                this.passAddress = passAddress;
            }

            public String getPassTime() {
                return passTime;
            }

            public void setPassTime(String passTime) {
                this.passTime = passTime;
            }

            public String getPassPeople() {
                return passPeople;
            }

            public void setPassPeople(String passPeople) {
                this.passPeople = passPeople;
            }
        }
    }
}
