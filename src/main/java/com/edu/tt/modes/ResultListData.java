/*
 * Maps a list answer: ResultInfo supplies the status and message, and data is a list of Data rows.
 * One row shape serves every list kind, so any field a given kind does not send stays 0 or null.
 */
package com.edu.tt.modes;

import java.util.List;

/**
 * A backend answer whose data is a list: devices, friend requests, friends or added people.
 */
public class ResultListData extends ResultInfo<List<ResultListData.Data>> {

    /**
     * Plain holder filled by field name; getters return the stored value unchanged.
     */
    public static class Data {
        /**
         * id defaults to 0 when missing, which cannot be told apart from a real 0.
         */
        private int id;
        private String code;
        /**
         * Int flags hold whatever number the answer sends; no value is checked or mapped here.
         */
        private int tag;
        private int isself;
        /**
         * Text fields are null when absent, so callers that display them must handle null.
         */
        private String alias;
        private String descs;
        private String truename;
        private String phone;
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getIsself() {
            return isself;
        }

        public void setIsself(int isself) {
            this.isself = isself;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
