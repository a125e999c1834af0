/*
 * Wraps one DataBean describing a person alert: who was seen, when and through which channel, the
 * alarm and message ids, and how it was handled.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleInfoEntity {
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * Handling and message URLs exist both as single Strings and as lists; these are separate
         * fields that this class does not keep in step.
         */
        public List<String> handleUrls;
        public List<String> msgUrls;

        public String handleUrl;
        public String handleUser;
        public String handleComment;
        public String roomNumber;
        public String lastAppearTime;
        public String lastAppearChannel;
        public String mob;
        public String faceAddress;
        public String ruleType;
        public String notAppearOften;
        public String handle;
        public String handleUserName;
        public String projectName;
        public String alarmTime;
        public String msgId;
        public String msgUrl;
        public String personnelName;
        public String personnelId;
    }
}
