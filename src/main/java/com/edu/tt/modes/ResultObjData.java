package com.edu.tt.modes;

/**
 * A backend answer whose data is one object: the signed-in user (login), a device (lookup) or the
 * apply banner message.
 */
public class ResultObjData extends ResultInfo<ResultObjData.Data> {

    public static class Data {
        private int id;
        private String token;
        private String phone;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
