/*
 * Describes, for Gson to fill, the JSON reply for one page of a person's medical files.
 * data.content lists the page's entries, each with an id, a timestamp string and a body. Each
 * body's medicrecords list gives, per record, a summary holding the disease description and the
 * doctor's department and name. Every class in the tree is Serializable, so a parsed reply, or any
 * bean inside it, can be written out whole. The fields are private and have only getters, because
 * Gson sets them by reflection.
 */
package com.ly.tqdoctor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one person's medical files, one page.
 */
public class PersonFilesEntity implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Gson leaves this null when the reply has no content key, so callers must check it before
         * looping.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {
            /**
             * This is a primitive long, so a reply without an id parses to 0 rather than null.
             */
            private long id;
            /**
             * The value is kept as the server's text; nothing here parses it into a time.
             */
            private String msgTimestamp;
            /**
             * Maps the JSON key body onto bodyBean. Without the annotation, Gson would look for a
             * key named bodyBean and leave this field null.
             */
            @SerializedName("body")
            private BodyBean bodyBean;

            public long getId() {
                return id;
            }

            public String getMsgTimestamp() {
                return msgTimestamp;
            }

            public BodyBean getBodyBean() {
                return bodyBean;
            }

            public static class BodyBean implements Serializable {
                private List<MedicrecordsBean> medicrecords;

                public List<MedicrecordsBean> getMedicrecords() {
                    return medicrecords;
                }

                public static class MedicrecordsBean implements Serializable {
                    private MedicRecordSummaryDataBean medicRecordSummaryData;

                    public MedicRecordSummaryDataBean getMedicRecordSummaryData() {
                        return medicRecordSummaryData;
                    }

                    public static class MedicRecordSummaryDataBean implements Serializable {
                        private String diseaseDescn;
                        private MedicRecordDoctorDataBean medicRecordDoctorData;

                        public String getDiseaseDescn() {
                            return diseaseDescn;
                        }

                        public MedicRecordDoctorDataBean getMedicRecordDoctorData() {
                            return medicRecordDoctorData;
                        }

                        public static class MedicRecordDoctorDataBean implements Serializable {
                            private String dept;
                            private String name;

                            public String getDept() {
                                return dept;
                            }

                            public String getName() {
                                return name;
                            }
                        }
                    }
                }
            }
        }
    }
}
