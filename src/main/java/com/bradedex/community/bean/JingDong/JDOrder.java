package com.bradedex.community.bean.JingDong;

/** An order placed for a goods: its prices, name and freight as in {@link JDDetail}. */
public class JDOrder extends JDDetail {
    private String number;
    private String create_time;
    private String image_url;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
