package com.edu.tt.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.modes.ServerBean;

import io.socket.client.Socket;

/**
 * The panel's link to the socket server, on the socket the activity built (BaseActivity.getSocket()).
 * Once connected it announces the device code ("login") and then sends "heartbeat" with the code
 * every HEARTBEAT_MS; each "message" event ({type, content}) from the server becomes an
 * onMessageListen call. The listener is called on the main thread.
 */
public class MyServer {
    private static final long HEARTBEAT_MS = 30 * 1000;

    private final ServerInterface serverInterface;
    private final Socket socket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String devicecode;

    public MyServer(ServerInterface serverInterface, Context context) {
        this.serverInterface = serverInterface;
        this.socket = ((BaseActivity<?>) context).getSocket();
    }

    public void init(String devicecode) {
        this.devicecode = devicecode;
        socket.on(Socket.EVENT_CONNECT, args -> {
            mainHandler.post(() -> serverInterface.onConnect(true));
            socket.emit("login", codeJson());
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> mainHandler.post(() -> serverInterface.onConnect(false)));
        socket.on(Socket.EVENT_ERROR, args -> mainHandler.post(serverInterface::onError));
        socket.on(Socket.EVENT_DISCONNECT, args -> mainHandler.post(serverInterface::onDisconnect));
        socket.on("message", args -> {
            ServerBean bean = JSON.parseObject(String.valueOf(args[0]), ServerBean.class);
            mainHandler.post(() -> serverInterface.onMessageListen(bean));
        });
        socket.connect();
    }

    /** Sends a heartbeat through the given handler every HEARTBEAT_MS while connected. */
    public void heartbeat(Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (socket.connected()) {
                    socket.emit("heartbeat", codeJson());
                }
                handler.postDelayed(this, HEARTBEAT_MS);
            }
        }, HEARTBEAT_MS);
    }

    private String codeJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", devicecode);
        return jsonObject.toJSONString();
    }
}
