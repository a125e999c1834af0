package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDLogistic {
    private String express_number;
    private String express_type;
    private String name;
    private String deal_price;
    private String market_price;
    private String number;
    private String image_url;
    private List<ExpressTracksBean> express_tracks;

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public List<ExpressTracksBean> getExpress_tracks() {
        return express_tracks;
    }

    public void setExpress_tracks(List<ExpressTracksBean> express_tracks) {
        this.express_tracks = express_tracks;
    }

    public static class ExpressTracksBean {
        private String content;
        private String msg_time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }
    }
}
