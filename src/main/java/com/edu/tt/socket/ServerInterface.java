/*
 * Callbacks for a socket connection: the connect result, errors, each incoming ServerBean message,
 * and disconnect.
 */
package com.edu.tt.socket;

import com.edu.tt.modes.ServerBean;

public interface ServerInterface {
    public void onConnect(boolean connected);

    public void onError();

    public void onMessageListen(ServerBean serverBean);

    void onDisconnect();
}
