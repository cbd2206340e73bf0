// Stand-in for the socket.io server the bedside panel connects to (socket.example:3021): takes
// each device's announcement ("login" {code}) and heartbeats, records each "device" frame, and
// sends the panel announced with a code the messages a run gives it as "message" {type, content}.
// Start command: java stubs.panel.SocketServer; then each stdin line "code type content" is sent.
package stubs.panel;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocketServer {
    public static final int PORT = 3021;

    /** Announcements and heartbeats as received ({"code": ...}). */
    public static final List<String> logins = new CopyOnWriteArrayList<>();
    public static final List<String> heartbeats = new CopyOnWriteArrayList<>();
    /** Each "device" frame as received ({"data": ..., "code": ...}). */
    public static final List<String> frames = new CopyOnWriteArrayList<>();

    /** The panel that announced each code. */
    private static final Map<String, SocketIOClient> panels = new ConcurrentHashMap<>();
    private static SocketIOServer server;

    public static synchronized void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(PORT);
        // rebinding at once while closed connections still wait on the port
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("login", String.class, (client, data, ack) -> {
            panels.put(new ObjectMapper().readTree(data).path("code").asText(), client);
            logins.add(data);
        });
        server.addEventListener("heartbeat", String.class, (client, data, ack) -> heartbeats.add(data));
        server.addEventListener("device", String.class, (client, data, ack) -> {
            frames.add(data);
            System.out.println("device " + data);
        });
        server.addDisconnectListener(client -> panels.values().remove(client));
        server.start();
    }

    public static synchronized void stop() {
        server.stop();
        panels.clear();
        logins.clear();
        heartbeats.clear();
        frames.clear();
    }

    /** Sends the panel announced with the code a message. */
    public static void send(String code, String type, String content) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("content", content);
        SocketIOClient client = panels.get(code);
        if (client != null) {
            client.sendEvent("message", message);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split(" ", 3);
            if (parts.length >= 2) {
                send(parts[0], parts[1], parts.length > 2 ? parts[2] : "");
            }
        }
        Thread.currentThread().join();
    }
}
