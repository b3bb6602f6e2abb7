/*
 * Stand-in for the portal server, which can't be had here: it serves only what UserModel calls
 * (interfaces/sendcode.do, regist.do, updatepass.do and login.do, by path) and keeps its users and
 * codes in memory. SMS and mail gateways are not rebuilt: a code is delivered by printing
 * "sendcode <phone or address> <code>" to the console.
 * Run: java stubs/server/PortalServer.java PORT, then send the app's HTTP through it with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers UserModel's four portal calls from two in-memory maps on the loopback address, with each
 * reply a JSON object whose null fields are left out. A code stays valid until a new one is sent
 * to the same phone or loginid, since a match never removes it. Login types 2 to 5 create an
 * account for any non-empty loginid without checking a password, and type 1 compares the stored
 * MD5 hex with the password exactly as sent.
 */
public class PortalServer {

    private static final String[] PROFILE = {"loginid", "type", "name", "headurl", "phone", "email"};

    private final Map<String, Map<String, String>> users = new HashMap<>();

    private final Map<String, String> codes = new HashMap<>();

    private final SecureRandom random = new SecureRandom();

    public static HttpServer start(int port) throws IOException {
        PortalServer portal = new PortalServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", portal::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("portal server on " + start(Integer.parseInt(args[0])).getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        read(exchange.getRequestURI().getRawQuery(), form);
        read(new String(exchange.getRequestBody().readAllBytes(), UTF_8), form);
        String path = exchange.getRequestURI().getPath();
        String answer;
        if (path.endsWith("/interfaces/sendcode.do")) {
            answer = sendCode(form);
        } else if (path.endsWith("/interfaces/regist.do")) {
            answer = register(form);
        } else if (path.endsWith("/interfaces/updatepass.do")) {
            answer = update(form);
        } else if (path.endsWith("/interfaces/login.do")) {
            answer = login(form);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String sendCode(Map<String, String> form) {
        String to = isEmpty(form.get("phone")) ? form.get("loginid") : form.get("phone");
        if (isEmpty(to)) {
            return answer("false", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        System.out.println("sendcode " + to + " " + code);
        return answer("true", null);
    }

    private String register(Map<String, String> form) {
        if (users.containsKey(form.get("loginid"))) {
            return answer("false", "用户名已存在");
        }
        if (!codeMatches(form)) {
            return answer("false", "验证码错误");
        }
        Map<String, String> user = new HashMap<>();
        setProfile(user, form);
        users.put(form.get("loginid"), user);
        return answer("true", "注册成功");
    }

    private String update(Map<String, String> form) {
        Map<String, String> user = users.get(form.get("loginid"));
        if (user == null) {
            return answer("false", "用户不存在");
        }
        if (!codeMatches(form)) {
            return answer("false", "验证码错误");
        }
        setProfile(user, form);
        return answer("true", "修改成功");
    }

    private String login(Map<String, String> form) {
        String loginid = form.get("loginid");
        String type = form.get("type");
        Map<String, String> user = users.get(loginid);
        if ("1".equals(type)) {
            if (user == null || user.get("password") == null || !user.get("password").equals(form.get("password"))) {
                return answer("false", "用户名或密码错误");
            }
        } else if (type != null && type.matches("[2-5]") && !isEmpty(loginid)) {
            if (user == null) {
                user = new HashMap<>();
                user.put("loginid", loginid);
                user.put("type", type);
                users.put(loginid, user);
            }
        } else {
            return answer("false", "登录失败");
        }
        Map<String, String> fields = fields("true", "登录成功");
        for (String key : PROFILE) {
            fields.put(key, user.get(key));
        }
        return json(fields);
    }

    /** The code last sent to the form's phone or loginid. */
    private boolean codeMatches(Map<String, String> form) {
        String code = form.get("phonecode");
        return !isEmpty(code) && (code.equals(codes.get(form.get("phone"))) || code.equals(codes.get(form.get("loginid"))));
    }

    /** Keeps the profile fields given, and the password as its MD5 hex, as login sends it. */
    private static void setProfile(Map<String, String> user, Map<String, String> form) {
        for (String key : PROFILE) {
            if (!isEmpty(form.get(key))) {
                user.put(key, form.get(key));
            }
        }
        if (!isEmpty(form.get("password"))) {
            user.put("password", md5(form.get("password")));
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void read(String encoded, Map<String, String> form) {
        if (isEmpty(encoded)) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Map<String, String> fields(String result, String message) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("result", result);
        fields.put("message", message);
        return fields;
    }

    private static String answer(String result, String message) {
        return json(fields(result, message));
    }

    private static String json(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                sb.append(sb.length() > 1 ? "," : "").append('"').append(field.getKey()).append("\":\"")
                        .append(field.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return sb.append('}').toString();
    }
}
