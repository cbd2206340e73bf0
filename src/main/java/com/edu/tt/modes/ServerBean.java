package com.edu.tt.modes;

import java.io.Serializable;

/**
 * One message from the socket server: type (inbed, data, sleep, anmo, anmoclose) and its content.
 */
public class ServerBean implements Serializable {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
