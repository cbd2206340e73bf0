/*
 * Maps a daily sleep report answer. ResultInfo supplies the status and message, and its data is a
 * Data holding a date and an Index of measures. Getters and setters only store and return values,
 * so a JSON mapper can fill the fields. Nothing is computed, parsed or checked here.
 */
package com.edu.tt.modes;

/**
 * A device's daily sleep report: its date and its index (times as text, durations in hours,
 * rates per minute, counts).
 */
public class ReportInfo extends ResultInfo<ReportInfo.Data> {

    /**
     * The answer's payload, returned by getData; it is null when the answer held none.
     */
    public static class Data {
        /**
         * The date is kept as the answer's text; nothing here parses it.
         */
        private String date;
        /**
         * May be null when the answer has no index, so check it before reading any measures.
         */
        private Index index;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Index getIndex() {
            return index;
        }

        public void setIndex(Index index) {
            this.index = index;
        }

        /**
         * Each measure is stored as sent. Sums and ratios, such as total sleep from the three
         * stage fields, are left to callers.
         */
        public static class Index {
            /**
             * Times stay as text, in whatever format the answer uses.
             */
            private String sleeptime;
            private String waketime;
            /**
             * int fields start at 0, so a measure absent from the answer reads the same as a real
             * 0.
             */
            private int dursleep;
            private int score;
            private int hr;
            private int br;
            private int movment;
            private int snore;
            private int lightsleep;
            private int deepsleep;
            private int remsleep;
            private int durwake;
            /**
             * Bed times are kept apart from the sleep and wake times above.
             */
            private String onbedtime;
            private String offbedtime;

            public String getSleeptime() {
                return sleeptime;
            }

            public void setSleeptime(String sleeptime) {
                this.sleeptime = sleeptime;
            }

            public String getWaketime() {
                return waketime;
            }

            public void setWaketime(String waketime) {
                this.waketime = waketime;
            }

            public int getDursleep() {
                return dursleep;
            }

            /**
             * Setters store the value as given with no range checks, so a negative or out-of-range
             * number is kept.
             */
            public void setDursleep(int dursleep) {
                this.dursleep = dursleep;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getHr() {
                return hr;
            }

            public void setHr(int hr) {
                this.hr = hr;
            }

            public int getBr() {
                return br;
            }

            public void setBr(int br) {
                this.br = br;
            }

            public int getMovment() {
                return movment;
            }

            public void setMovment(int movment) {
                this.movment = movment;
            }

            public int getSnore() {
                return snore;
            }

            public void setSnore(int snore) {
                this.snore = snore;
            }

            public int getLightsleep() {
                return lightsleep;
            }

            public void setLightsleep(int lightsleep) {
                this.lightsleep = lightsleep;
            }

            public int getDeepsleep() {
                return deepsleep;
            }

            public void setDeepsleep(int deepsleep) {
                this.deepsleep = deepsleep;
            }

            public int getRemsleep() {
                return remsleep;
            }

            public void setRemsleep(int remsleep) {
                this.remsleep = remsleep;
            }

            public int getDurwake() {
                return durwake;
            }

            public void setDurwake(int durwake) {
                this.durwake = durwake;
            }

            public String getOnbedtime() {
                return onbedtime;
            }

            public void setOnbedtime(String onbedtime) {
                this.onbedtime = onbedtime;
            }

            public String getOffbedtime() {
                return offbedtime;
            }

            public void setOffbedtime(String offbedtime) {
                this.offbedtime = offbedtime;
            }
        }
    }
}
