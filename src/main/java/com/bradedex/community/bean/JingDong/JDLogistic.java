/*
 * Every getter and setter here touches only its own field, and the inherited members work as
 * JDOrder defines them. The track list is null until set and keeps the order it was given in;
 * nothing sorts it by msg_time.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

/** The logistics of an order: its goods as in {@link JDOrder}, plus the express tracks. */
public class JDLogistic extends JDOrder {
    private String express_number;
    private List<ExpressTracksBean> express_tracks;

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public List<ExpressTracksBean> getExpress_tracks() {
        return express_tracks;
    }

    public void setExpress_tracks(List<ExpressTracksBean> express_tracks) {
        this.express_tracks = express_tracks;
    }

    public static class ExpressTracksBean {
        private String content;
        /**
         * Spelled msg_time here and msgTime in JDKKLogistics, so each type is read through its own
         * getter.
         */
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
