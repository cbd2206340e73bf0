/*
 * Maps the warning config answer as nested holders. Each Data has a title, an on/off state, a
 * Threshold with a list of Value entries, and a Time range. Fields are only stored and returned,
 * so edits made through setters stay in these objects until the list is serialized again.
 */
package com.edu.tt.modes;

import java.util.List;

/**
 * The user's warning config: one Data per warning, with its switch, thresholds and time range.
 * Saved back as the JSON of the data list.
 */
public class SettingInfo extends ResultInfo<List<SettingInfo.Data>> {

    public static class Data {
        private String title;
        /**
         * Defaults to false when absent, so a warning missing its state reads as off.
         */
        private boolean state;
        /**
         * threshold and time may be null when the answer leaves them out.
         */
        private Threshold threshold;
        private Time time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public Threshold getThreshold() {
            return threshold;
        }

        public void setThreshold(Threshold threshold) {
            this.threshold = threshold;
        }

        public Time getTime() {
            return time;
        }

        public void setTime(Time time) {
            this.time = time;
        }

        public static class Threshold {
            /**
             * The list returned is the stored one, not a copy, so adding or editing entries
             * changes what is saved.
             */
            private List<Value> value;

            public List<Value> getValue() {
                return value;
            }

            public void setValue(List<Value> value) {
                this.value = value;
            }

            public static class Value {
                private String title;
                private String symbol;
                /**
                 * The limit is kept as text, not a number; nothing here parses or bounds it.
                 */
                private String maxnum;
                private String unit;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSymbol() {
                    return symbol;
                }

                public void setSymbol(String symbol) {
                    this.symbol = symbol;
                }

                public String getMaxnum() {
                    return maxnum;
                }

                public void setMaxnum(String maxnum) {
                    this.maxnum = maxnum;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        public static class Time {
            /**
             * Start and end times are text with no checks, so an end before the start is kept as
             * is.
             */
            private String stime;
            private String etime;

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }
        }
    }
}
