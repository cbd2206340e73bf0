/*
 * Stand-in for the app's backend HTTP server (api.app.example, reached by com.edu.tt.api.ApiClient
 * at {api_base_url}api/<call>), which can't be had here. It listens on 127.0.0.1 only and keeps its
 * state in memory while it runs: users and their sign-in tokens, verification codes, the device
 * registry and which user each device is bound to, profiles, uploaded files (served back at
 * /files/<name>), friend requests and friends, each user's warning config. The devices, their
 * latest readings, the normal range of each reading, the default warning config, each device
 * code's daily report and the WeChat codes (code -> phone of the user it signs in) come from the
 * data file the run gives it (stubs/host/data/backend.json).
 *
 * Start: java -cp <test classpath> stubs.backend.BackendServer [port] [dataFile]
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    private static final String[] READINGS = {"heartrate", "breathing", "snore", "noise", "temp", "humidity"};

    static class User {
        int id;
        String phone, pwd, nickname = "", avatarurl = "", cid;
        JSONArray config;
    }

    static class Device {
        int id, tag;
        String code;
        User owner;
        JSONObject readings;
    }

    /** A friend request from one user to another; state 0 pending, 1 accepted. */
    static class Relation {
        int id, state;
        User from, to;
        String truename, idcard;
    }

    private static HttpServer server;
    private static JSONObject data;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, User> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final List<Device> devices = new ArrayList<>();
    private static final List<Relation> relations = new ArrayList<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static int nextId;

    public static synchronized void start(int port, String dataFile) throws IOException {
        stop();
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        users.clear();
        tokens.clear();
        codes.clear();
        devices.clear();
        relations.clear();
        files.clear();
        nextId = 1;
        for (Object o : data.getJSONArray("devices")) {
            JSONObject d = (JSONObject) o;
            Device device = new Device();
            device.id = d.getIntValue("id");
            device.code = d.getString("code");
            device.tag = d.getIntValue("tag");
            device.readings = d.getJSONObject("readings");
            devices.add(device);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", BackendServer::api);
        server.createContext("/files/", BackendServer::file);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** For tests: registers the user if new and signs in; returns the token. */
    public static synchronized String signIn(String phone, String pwd, String nickname) {
        User user = users.get(phone);
        if (user == null) {
            user = register(phone, pwd);
            user.nickname = nickname;
        }
        return login(user).getString("token");
    }

    /** For tests: the verification code last sent to this phone. */
    public static synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** For tests: binds the device with this code to the signed-in user. */
    public static synchronized void bindDevice(String code, String token) {
        device(code).owner = tokens.get(token);
    }

    /** For tests: a new latest reading of the device with this code. */
    public static synchronized void setReading(String code, String key, Object value) {
        device(code).readings.put(key, value);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String dataFile = args.length > 1 ? args[1] : "stubs/host/data/backend.json";
        start(port, dataFile);
        System.out.println("backend stand-in on 127.0.0.1:" + port + " with " + dataFile);
    }

    private static void file(HttpExchange ex) throws IOException {
        byte[] bytes;
        synchronized (BackendServer.class) {
            bytes = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private static void api(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JSONObject answer;
        synchronized (BackendServer.class) {
            if (call.equals("updateUserImg")) {
                answer = upload(body, type, ex.getRequestHeaders().getFirst("Host"));
            } else {
                answer = answer(call, form(new String(body, StandardCharsets.UTF_8)));
            }
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject answer(String call, Map<String, String> p) {
        switch (call) {
            case "getCode": {
                String phone = p.get("phone");
                if (!phone.matches("1[3-9]\\d{9}")) return reply(201, "手机号码格式错误");
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend] code for " + phone + ": " + code);
                return reply(200, "验证码已发送");
            }
            case "phoneRegister": {
                String phone = p.get("phone");
                if (!phone.matches("1[3-9]\\d{9}")) return reply(201, "手机号码格式错误");
                if (users.containsKey(phone)) return reply(201, "该手机号已注册");
                if (p.get("pwd").isEmpty()) return reply(201, "密码不能为空");
                if (!p.get("code").equals(codes.get(phone))) return reply(201, "验证码错误");
                register(phone, p.get("pwd"));
                return reply(200, "注册成功");
            }
            case "phoneLogin": {
                User user = users.get(p.get("phone"));
                if (user == null) return reply(201, "该手机号未注册");
                if (!user.pwd.equals(p.get("pwd"))) return reply(201, "密码错误");
                user.cid = p.get("cid");
                return reply(200, "登录成功").fluentPut("data", login(user));
            }
            case "wxLogin": {
                User user = users.get(data.getJSONObject("wxCodes").getString(p.get("code")));
                if (user == null) return reply(201, "该微信未绑定账号");
                return reply(200, "登录成功").fluentPut("data", login(user));
            }
            case "getDeviceInfo": {
                Device device = device(p.get("code"));
                if (device == null) return reply(201, "设备不存在");
                return reply(200, "ok").fluentPut("data", new JSONObject()
                        .fluentPut("id", device.id).fluentPut("code", device.code).fluentPut("tag", device.tag));
            }
            case "getAppReport":
                return report(p.get("code"));
            case "getMsgReport":
                return report(p.get("content"));
        }
        User user = tokens.get(p.get("token"));
        if (user == null) return reply(401, "登录已失效，请重新登录");
        switch (call) {
            case "addDevice": {
                Device device = null;
                for (Device d : devices) if (String.valueOf(d.id).equals(p.get("code"))) device = d;
                if (device == null) return reply(201, "设备不存在");
                if (device.owner == user) return reply(201, "您已添加过该设备");
                if (device.owner != null) return reply(201, "该设备已被他人绑定");
                device.owner = user;
                return reply(200, "添加成功");
            }
            case "getDeviceList": {
                JSONArray list = new JSONArray();
                for (Device d : devices) {
                    if (d.owner == user) list.add(row(d, 1, name(user)));
                }
                for (Relation r : relations) {
                    if (r.from != user || r.state != 1) continue;
                    for (Device d : devices) if (d.owner == r.to) list.add(row(d, 0, r.truename));
                }
                return reply(200, "ok").fluentPut("data", list);
            }
            case "getMonitor": {
                Device device = null;
                String truename = null;
                for (Device d : devices) {
                    if (!String.valueOf(d.id).equals(p.get("deviceid")) || d.owner == null) continue;
                    if (d.owner == user) truename = name(user);
                    for (Relation r : relations) if (r.from == user && r.to == d.owner && r.state == 1) truename = r.truename;
                    if (truename != null) device = d;
                }
                if (device == null) return reply(201, "无权查看该设备");
                JSONObject m = new JSONObject(new LinkedHashMap<>(device.readings));
                JSONArray limit = new JSONArray();
                for (String key : READINGS) {
                    JSONArray range = data.getJSONObject("ranges").getJSONArray(key);
                    limit.add(range.get(0) + "-" + range.get(1));
                    Double v = device.readings.getDouble(key);
                    m.put(key + "_state", v == null || (v >= range.getDouble(0) && v <= range.getDouble(1)) ? 1 : 2);
                }
                m.put("limit", limit);
                m.put("truename", truename);
                m.put("phone", device.owner.phone);
                return reply(200, null).fluentPut("message", m);
            }
            case "getMessage": {
                Relation last = null;
                for (Relation r : relations) if (r.to == user && r.state == 0) last = r;
                if (last == null) return reply(201, "暂无消息");
                return reply(200, "ok").fluentPut("data", new JSONObject()
                        .fluentPut("content", name(last.from) + "申请添加您为亲友"));
            }
            case "getMyInfo":
                return reply(200, "ok").fluentPut("data", profile(user));
            case "editUser": {
                if (p.get("nickname").isEmpty()) return reply(201, "昵称不能为空");
                user.nickname = p.get("nickname");
                user.avatarurl = p.get("avatarurl");
                return reply(200, "修改成功");
            }
            case "getApplyList": {
                JSONArray list = new JSONArray();
                for (Relation r : relations) {
                    if (r.to == user && r.state == 0) {
                        list.add(new JSONObject().fluentPut("id", r.id).fluentPut("phone", r.from.phone)
                                .fluentPut("descs", name(r.from) + "申请添加您为亲友").fluentPut("state", 0));
                    }
                }
                return reply(200, "ok").fluentPut("data", list);
            }
            case "agreeFriend": {
                for (Relation r : relations) {
                    if (r.to == user && r.state == 0 && String.valueOf(r.id).equals(p.get("id"))) {
                        r.state = 1;
                        return reply(200, "已同意");
                    }
                }
                return reply(201, "申请不存在");
            }
            case "getFriendList": {
                List<JSONObject> all = new ArrayList<>();
                for (Relation r : relations) {
                    if (r.state != 1 || (r.from != user && r.to != user)) continue;
                    User other = r.from == user ? r.to : r.from;
                    all.add(new JSONObject().fluentPut("id", r.id).fluentPut("phone", other.phone)
                            .fluentPut("truename", r.from == user ? r.truename : name(other))
                            .fluentPut("descs", other.avatarurl));
                }
                int page = Integer.parseInt(p.get("pageNo")), size = 20;
                List<JSONObject> rows = all.subList(Math.min(page * size, all.size()), Math.min(page * size + size, all.size()));
                return reply(200, "ok").fluentPut("data", new JSONArray(new ArrayList<>(rows)));
            }
            case "addFriend": {
                User to = users.get(p.get("phone"));
                if (to == null) return reply(201, "该用户未注册");
                if (to == user) return reply(201, "不能添加自己");
                for (Relation r : relations) if (r.from == user && r.to == to) return reply(201, "已添加过该用户");
                Relation r = new Relation();
                r.id = nextId++;
                r.from = user;
                r.to = to;
                r.truename = p.get("truename");
                r.idcard = p.get("idcard");
                relations.add(r);
                return reply(200, "已发送申请");
            }
            case "getAddedList": {
                JSONArray list = new JSONArray();
                for (Relation r : relations) {
                    if (r.from == user) {
                        list.add(new JSONObject().fluentPut("id", r.id).fluentPut("truename", r.truename)
                                .fluentPut("phone", r.to.phone).fluentPut("state", r.state).fluentPut("tag", 1));
                    }
                }
                return reply(200, "ok").fluentPut("data", list);
            }
            case "delFriend": {
                for (Relation r : relations) {
                    if ((r.from == user || r.to == user) && String.valueOf(r.id).equals(p.get("id"))) {
                        relations.remove(r);
                        return reply(200, "已删除");
                    }
                }
                return reply(201, "记录不存在");
            }
            case "getWarningConfig":
                if (user.config == null) user.config = (JSONArray) data.getJSONArray("warningConfig").clone();
                return reply(200, "ok").fluentPut("data", user.config);
            case "saveConfig":
                user.config = JSON.parseArray(p.get("json"));
                return reply(200, "保存成功");
        }
        return reply(404, "未知接口：" + call);
    }

    private static JSONObject upload(byte[] body, String type, String host) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf(boundary);
        int start = text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String headers = text.substring(head, start);
        int fn = headers.indexOf("filename=\"") + 10;
        String filename = headers.substring(fn, headers.indexOf('"', fn));
        String name = UUID.randomUUID() + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
        byte[] bytes = new byte[end - start];
        System.arraycopy(body, start, bytes, 0, bytes.length);
        files.put(name, bytes);
        // The app checks this answer's status as the text "200.0".
        return new JSONObject().fluentPut("status", 200.0).fluentPut("message", "上传成功")
                .fluentPut("data", "http://" + host + "/files/" + name);
    }

    private static JSONObject report(String code) {
        JSONObject report = data.getJSONObject("reports").getJSONObject(code);
        if (report == null) return reply(201, "暂无日报数据");
        return reply(200, "ok").fluentPut("data", report);
    }

    private static User register(String phone, String pwd) {
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.pwd = pwd;
        users.put(phone, user);
        return user;
    }

    private static JSONObject login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return profile(user).fluentPut("token", token);
    }

    private static JSONObject profile(User user) {
        return new JSONObject().fluentPut("id", user.id).fluentPut("phone", user.phone)
                .fluentPut("nickname", user.nickname).fluentPut("avatarurl", user.avatarurl);
    }

    private static String name(User user) {
        return user.nickname.isEmpty() ? user.phone : user.nickname;
    }

    private static JSONObject row(Device d, int isself, String alias) {
        return new JSONObject().fluentPut("id", d.id).fluentPut("code", d.code).fluentPut("tag", d.tag)
                .fluentPut("isself", isself).fluentPut("alias", alias);
    }

    private static Device device(String code) {
        for (Device d : devices) if (d.code.equals(code)) return d;
        return null;
    }

    private static JSONObject reply(int status, String message) {
        return new JSONObject(new LinkedHashMap<>()).fluentPut("status", status).fluentPut("message", message);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
