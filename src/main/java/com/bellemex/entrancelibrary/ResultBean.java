package com.bellemex.entrancelibrary;

/** One parsed answer of the door device: the command type, whether it succeeded, and its text. */
public class ResultBean {
    private int type;
    private boolean state;
    private String date;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
