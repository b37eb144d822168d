/*
 * Serves the app's drive and center calls from one folder and in-memory accounts. handle sends GET
 * requests to file serving. It parses posted ones as JSON, a form or multipart and passes them to
 * call, upload or hongbao, all under the instance lock; save then writes ids and upload metadata
 * to the store file. Drives made by addDrive share this one's users, sessions and sign-out list
 * but keep their own files. What a real device would do (restart, light, SMB sharing, firmware,
 * payment, texted codes) is only recorded or echoed here, as marked below.
 */
package com.jalterel.catdrive.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Local stand-in for the drive (the NAS behind {@code api_url}: {@code /oneapi/file}, {@code /oneapi/file/upload},
 * {@code /oneapi/file/download}, {@code /oneapi/user}, {@code /oneapi/sys}) and for its cloud center (sign-in, also
 * Wyze's callback {@code /user/wyze/callback}, drive list, app update, storage validity), serving one drive whose disk is a local folder (more with addDrive). File calls do the
 * real work on that folder; accounts, sessions, shares and recent records live in memory; file ids and upload
 * metadata persist in {@code <folder>/.standin.json}. Binds 127.0.0.1 only. Plain JDK, also runs as a single-file
 * program: {@code java DriveStandIn.java <folder> <port>} (port 0 = any free port), printing its base URL.
 */
public final class DriveStandIn {
    static final long CHUNK = 4194304L;
    static final String RECYCLE = ".recycle", STORE = ".standin", PART = ".standin-part-", THUMB = ".tb_";
    static final List<String> PIC = Arrays.asList("ico", "jpg", "png", "jpeg", "webp", "gif", "bmp", "tiff", "tif");
    static final List<String> VIDEO = Arrays.asList("wmv", "vob", "ts", "m2ts", "divx", "asf", "3g2", "3gp", "avi",
            "flv", "mp4", "rmvb", "mpeg", "mpg", "rm", "mkv", "mov");
    static final List<String> AUDIO = Arrays.asList("aac", "flac", "mp3", "wav", "wma", "ogg");
    static final List<String> DOC = Arrays.asList("txt", "h", "c", "log", "java", "key", "html", "xml", "php", "js",
            "css", "h", "apsx", "jsp", "docx", "doc", "ppt", "pps", "pptx", "fon", "otf", "ttf", "font", "ttc", "pages",
            "xls", "xlsx", "pdf");

    private final Path root;
    private final HttpServer http;
    private final long started = System.currentTimeMillis();
    private volatile String sn = "CDSTANDIN0000001";
    private final String qrToken = UUID.randomUUID().toString().replace("-", "");   // what the drive's QR label holds
    private String version = "4.1.16";                 // the drive's firmware (Samba needs 4.1.14 or later, the Baidu netdisk 4.1.16)
    private String[] firmware, app;                    // what the center offers: {version, log}
    private Path firmwareImage, appPackage;
    private int hdError, formatStep = 3, download = -1; // disk state reported (0 = sound), format and firmware download stages
    private String catName = "CatDrive";
    private boolean led = true;
    private String[] netdisk;                          // the Baidu netdisk token bound to the drive: access, refresh
    private long nextId = 1, nextUid = 1, nextRecent = 1, nextShare = 1, nextPublish = 1;
    private final Map<String, Map<String, Object>> meta = new HashMap<>();           // app path -> id and upload metadata
    private Map<String, Map<String, Object>> sessions = new HashMap<>();             // session -> phone and device
    private List<Map<String, Object>> signedOut = new ArrayList<>();                  // devices signed out, listed until cleared
    private Map<String, Map<String, Object>> users = new LinkedHashMap<>();          // phone -> user record
    private final List<DriveStandIn> drives = new ArrayList<>();                     // further drives (addDrive), in sn_list
    private final Set<String> orders = new HashSet<>();                               // mining pay orders (never paid)
    private static final double MINING_PRICE = 199.0;
    private final List<Map<String, Object>> recent = new ArrayList<>();
    private final List<Map<String, Object>> shares = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();           // the center's messages, oldest first
    private final Map<String, Map<String, Object>> publishes = new LinkedHashMap<>();
    private final Map<String, Object> samba = obj("isopen", false, "samname", "", "passwd", "", "username", "");
    private Object backupConfig = new ArrayList<>();

    /** Error answered as {@code {"result":false,"error":{"code":code,"msg":msg}}}. */
    static final class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private DriveStandIn(Path folder, int port) throws IOException {
        root = folder.toAbsolutePath().normalize();
        Files.createDirectories(root.resolve(RECYCLE));
        Path store = root.resolve(STORE + ".json");
        if (Files.exists(store)) {
            Map<String, Object> m = map(parse(new String(Files.readAllBytes(store), StandardCharsets.UTF_8)));
            nextId = num(m.get("nextId"));
            for (Map.Entry<String, Object> e : map(m.get("meta")).entrySet()) meta.put(e.getKey(), map(e.getValue()));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    public static DriveStandIn start(Path folder, int port) throws IOException { return new DriveStandIn(folder, port); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Starts another drive on folder, with its own sn, that this center's accounts sign in to and sn_list lists. */
    public DriveStandIn addDrive(Path folder, String sn) throws IOException {
        DriveStandIn d = start(folder, 0);
        d.sn = sn;
        d.catName = folder.getFileName().toString();
        d.sessions = sessions;
        d.signedOut = signedOut;
        d.users = users;
        drives.add(d);
        return d;
    }

    public void stop() { for (DriveStandIn d : drives) d.stop(); http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public String sn() { return sn; }

    public void setSn(String sn) { this.sn = sn; }

    public String qrToken() { return qrToken; }

    /** The disk fault the drive reports from now on: -50004 disk of another drive, -50005 not formatted, -50006 damaged. */
    public void setDiskState(int code) { hdError = code; }

    /** The center offers this firmware, its image being the given file, to drives with an older one. */
    public void offerFirmware(String ver, String log, Path image) { firmware = new String[]{ver, log}; firmwareImage = image; }

    /** The center offers this app version, its package being the given file. */
    public void offerApp(String ver, String log, Path apk) { app = new String[]{ver, log}; appPackage = apk; }

    static byte[] md5(byte[] b) {
        try { return java.security.MessageDigest.getInstance("MD5").digest(b); }
        catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** 40100 for "4.1.0". */
    static long verno(String v) {
        long n = 0;
        for (String part : v.split("\\.")) n = n * 100 + Long.parseLong(part.replaceAll("\\D", "0"));
        return n;
    }

    public static void main(String[] args) throws IOException {
        DriveStandIn s = start(Paths.get(args.length > 0 ? args[0] : "."), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host")
                    : "127.0.0.1:" + http.getAddress().getPort());
            if (!"POST".equals(ex.getRequestMethod())) {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                if (path.endsWith("/file/download")) download(ex, q);
                else if (path.startsWith("/share/")) shareGet(ex, path.substring(7));
                else if (path.matches("/oneapi/user/(avatar|cover)/\\d+"))
                    serve(ex, root.resolve(STORE + "-" + path.substring(13).replace('/', '-')));
                else if (path.endsWith("/captcha")) send(ex, 200, "image/png", captcha());
                else if (path.startsWith("/app/") && appPackage != null) serve(ex, appPackage);
                else if (path.startsWith("/firmware/") && firmwareImage != null) serve(ex, firmwareImage);
                else if (path.matches("/picture/\\w+\\.png")) send(ex, 200, "image/png", picture(path.substring(9, path.length() - 4)));
                else if (path.endsWith("/m/smbconf")) send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/user/wyze/callback")) {   // Wyze's redirect, posted to with the phone's details
                String account = wyzeAccount(form(ex.getRequestURI().getRawQuery()).get("code"),
                        "http://" + ex.getRequestHeaders().getFirst("Host") + path);
                synchronized (this) {
                    if (account == null) {
                        json(ex, obj("result", false, "error", obj("code", -10001, "msg", "Wyze refused the code")));
                        return;
                    }
                    Map<String, Object> u = users.containsKey(account) ? users.get(account) : newUser(account, "");
                    json(ex, obj("result", true, "data", loginInfo(signIn(u, new LinkedHashMap<>(form(new String(body, StandardCharsets.UTF_8)))), u, baseUrl())));
                    save();
                }
                return;
            }
            if (path.startsWith("/hongbao/api/")) {   // the red-packet server: form posts, {"status":1,"result":…} replies
                Object r;
                synchronized (this) {
                    try {
                        r = obj("status", 1, "result", hongbao(path.substring(13), form(new String(body, StandardCharsets.UTF_8))));
                        save();
                    } catch (Fail f) {
                        r = obj("status", f.code, "message", f.getMessage());
                    }
                }
                json(ex, r);
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Object data;
            try {
                synchronized (this) {
                    if (type.startsWith("multipart/")) data = upload(path, multipart(body, type), base);
                    else {
                        String text = new String(body, StandardCharsets.UTF_8).trim();
                        Map<String, Object> req = text.startsWith("{") ? map(parse(text)) : new LinkedHashMap<>(form(text));
                        if (req.get("params") instanceof String && ((String) req.get("params")).startsWith("{"))
                            req.put("params", parse((String) req.get("params")));
                        data = call(path, req, base);
                    }
                    save();
                }
            } catch (Fail f) {
                json(ex, obj("result", false, "error", obj("code", f.code, "msg", f.getMessage())));
                return;
            }
            json(ex, obj("result", true, "data", data));
        } catch (RuntimeException | IOException e) {
            json(ex, obj("result", false, "error", obj("code", -40000, "msg", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    /**
     * The Wyze account that a sign-in code stands for, traded once at Wyze's token endpoint through the JVM's https
     * proxy and trust store (those that lead to BaiduStandIn, which serves Wyze's sign-in); null for a code refused.
     */
    private static String wyzeAccount(String code, String redirect) throws IOException {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("javax.net.ssl.trustStore")))) {
                trust.load(in, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://test-oauth.wyzecam.com/oauth2/token").openConnection(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(System.getProperty("https.proxyHost"), Integer.getInteger("https.proxyPort"))));
            c.setSSLSocketFactory(ssl.getSocketFactory());
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(("grant_type=authorization_code&code=" + URLEncoder.encode(str(code), StandardCharsets.UTF_8)
                        + "&redirect_uri=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return str(map(parse(new String(readAll(in), StandardCharsets.UTF_8))).get("email"));
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The picture of the sign-in tap check: three marks to tap; any three taps pass. */
    private static byte[] captcha() throws IOException {
        BufferedImage img = new BufferedImage(789, 462, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 3; i++)
            for (int x = 0; x < 60; x++) for (int y = 0; y < 60; y++) img.setRGB(150 + 220 * i + x, 200 + y, 0x0AA5FF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** A plain placeholder picture, one solid colour taken from its name (the center's covers and offers). */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 320; x++) for (int y = 0; y < 180; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", write(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[65536];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Parts of a multipart/form-data body: text fields as strings, the "file" part as bytes under "file". */
    private static Map<String, Object> multipart(byte[] body, String type) {
        String b = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object> m = new HashMap<>();
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0 || body[at + sep.length] == '-') break;
            int hend = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, hend - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hend + 4, next - 2);
            int n = head.indexOf("name=\"");
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            m.put(name, head.contains("filename=") ? content : new String(content, StandardCharsets.UTF_8));
            at = next;
        }
        return m;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- dispatch

    private Object call(String path, Map<String, Object> req, String base) throws Fail, IOException {
        Map<String, Object> p = req.get("params") instanceof Map ? map(req.get("params")) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.entrySet()) p.putIfAbsent(e.getKey(), e.getValue());
        String method = str(req.get("method")), cmd = str(p.get("cmd"));
        Map<String, Object> user = null;
        if (path.endsWith("/message/list")) {   // the center's messages for the drive, newest first, 20 a page
            int size = 20, no = (int) Math.max(1, num(p.get("pageNo")));
            List<Object> page = new ArrayList<>();
            for (int i = notices.size() - 1 - (no - 1) * size; i >= 0 && page.size() < size; i--) page.add(notices.get(i));
            return obj("totalCount", notices.size(), "pageSize", size, "pageNo", no, "result", page);
        }
        if ("gain_link".equals(method)) {   // the app names the user by phone here, with no session
            user = users.get(str(p.get("username")));
            if (user == null) throw new Fail(-41001, "user not exist");
        } else if (!Arrays.asList("bindinfo", "login", "app_send_code", "user_validate", "check_user", "cat_detail", "static_link", "sendcode", "defcover").contains(method)) {
            Map<String, Object> s = sessions.get(str(p.get("session")));
            if (s == null) throw new Fail(-41001, "user not exist");
            user = users.get(str(s.get("phone")));
        }
        switch (method) {
            // ---- files
            case "listdir": return listdir(p);
            case "searchdb": return searchdb(p);
            case "manage": return manage(cmd, p, user);
            case "publish": return publish(cmd, p, user);
            // Formatting here only deletes the folder's contents at once, store file included, and
            // clears the records. format_progress then walks its four stages one per poll,
            // whatever time has passed, where a real disk format takes its own time.
            case "hd":
                if (!"format".equals(cmd)) break;
                try (Stream<Path> s = Files.list(root)) { for (Path f : (Iterable<Path>) s::iterator) deleteTree(f); }
                meta.clear(); recent.clear(); shares.clear(); publishes.clear();
                Files.createDirectories(root.resolve(RECYCLE));
                if (hdError == -50005) hdError = 0;
                formatStep = 0;
                return obj();
            case "format_progress": return new String[]{"umount", "inode", "block", "success"}[Math.min(formatStep++, 3)];
            // ---- drive account (/oneapi/user)
            case "query_user": {
                Map<String, Object> m = userInfo(user);
                m.put("session", str(p.get("session")));
                return m;
            }
            case "cat_info": return obj("catDisc", catDisc(base), "userInfo", userInfo(user), "memberNum", members().size(),
                    "otherSpace", Math.max(0, disk()[1] - used()));
            case "connection_state":
                if (!str(p.get("sn")).isEmpty() && !sn.equals(str(p.get("sn")))) throw new Fail(-44001, "drive offline");
                return obj("status", true, "catName", catName, "url", "");
            case "ip_info": return "";
            case "hd_status":
                if (hdError != 0) throw new Fail(hdError, "disk state");
                return obj("count", 1, "errno", 0);
            case "change_hd_info": {
                List<Object> names = new ArrayList<>();
                for (Map<String, Object> u : members()) names.add(obj("username", u.get("username"), "nickname", u.get("nickname")));
                return obj("hid", sn, "catUser", names, "hdUser", names);
            }
            case "change_hd_confirm":
                if (hdError == -50004) hdError = 0;
                return obj();
            case "query_cover": return obj("cover", user.get("cover"), "avatar", user.get("avatar"));
            case "set_cover": user.put("cover", str(p.get("path"))); return obj();
            case "get_link": return getLink(p, user, base);
            case "share_list": return shareList(p, user, base);
            case "clear_share": return clearShare(p, user);
            case "download_file": return backupConfig;
            case "query_operationInfo": return operationInfo(p, user);
            case "add_operationInfo": {
                Path f = fs(str(p.get("path")));
                if (!Files.exists(f)) throw new Fail(-40004, "file not found");
                String exec = "open".equals(str(p.get("operation"))) ? "look" : "upload", fp = app(f), t = type(fp);
                recent.removeIf(r -> fp.equals(r.get("path")) && exec.equals(r.get("execType")));
                recent.add(obj("id", nextRecent++, "fileType", "file".equals(t) ? "doc" : t, "execType", exec,
                        "createTime", System.currentTimeMillis(), "path", fp));
                return obj();
            }
            case "del_operationInfo":
                for (String s : paths(p.get("paths"))) forget(s, null);
                return obj();
            case "publish_notice": return obj();
            case "update":
                if (path.endsWith("/oneapi/user")) {
                    if (p.containsKey("nickname")) user.put("nickname", str(p.get("nickname")));
                    user.put("profileSet", true);
                    return userInfo(user);
                }
                if (app == null) return obj("appneedup", false, "appmustup", false, "noNknUpload", true,
                        "appVersion", obj("ver", "", "log", "", "us_log", ""));
                return obj("appneedup", verno(app[0]) > verno(str(p.get("version"))), "appmustup", false, "noNknUpload", true,
                        "appVersion", obj("ver", app[0], "log", app[1], "us_log", app[1]));
            case "version_detail":
                if (app == null || !app[0].equals(str(p.get("version")))) throw new Fail(-50000, "no data");
                return obj("down_link", base + "/app/" + appPackage.getFileName(), "size", sizeText(Files.size(appPackage)),
                        "md5", String.format("%032x", new java.math.BigInteger(1, md5(Files.readAllBytes(appPackage)))));
            case "sendcode": return obj();
            case "reset_user": {
                String phone = str(p.get("newname"));
                if (phone.isEmpty() || users.containsKey(phone)) throw new Fail(-40005, "already exist");
                users.remove(str(user.get("phone")));
                user.put("phone", phone); user.put("username", phone); user.put("area_code", str(p.get("area_code")));
                users.put(phone, user);
                for (Map<String, Object> s : sessions.values()) if (s.get("user") == user) s.put("phone", phone);
                Map<String, Object> m = userInfo(user);
                m.put("session", str(p.get("session")));
                return m;
            }
            case "logout": {   // this session, or the user's other device that deviceId names; it stays listed as signed out
                String device = str(req.get("deviceId"));
                Map<String, Object> me = user, mine = sessions.get(str(p.get("session")));
                boolean self = device.isEmpty() || device.equals(mine.get("deviceId"));
                sessions.values().removeIf(s -> (self ? s == mine : s.get("user") == me && device.equals(s.get("deviceId"))) && signedOut.add(s));
                return obj();
            }
            case "device_detail": {
                List<Object> list = new ArrayList<>();
                List<Map<String, Object>> all = new ArrayList<>(sessions.values());
                all.addAll(signedOut);
                for (Map<String, Object> s : all) {
                    if (s.get("user") != user) continue;
                    list.add(obj("deviceId", s.get("deviceId"), "device_name", s.get("device_name"), "deviceType", num(s.get("deviceType")),
                            "model", s.get("model"), "version", s.get("version"), "sn", sn, "isLogin", signedOut.contains(s) ? 0 : 1,
                            "loginTime", s.get("loginTime"), "owner", s == sessions.get(str(p.get("session"))), "viewType", 0));
                }
                return list;
            }
            case "clear_device": {   // forgets the signed-out devices
                Map<String, Object> me = user;
                signedOut.removeIf(s -> s.get("user") == me);
                return obj();
            }
            case "scan_authorize":   // the device showing the QR code signs in to this user's account
                signIn(user, p);
                return obj();
            case "cat_unbund": user.put("isBind", false); user.put("admin", 0); return obj();
            case "invite": {
                String phone = str(p.get("username"));
                if (users.containsKey(phone) && Boolean.TRUE.equals(users.get(phone).get("isBind"))) throw new Fail(-43002, "already bound");
                newUser(phone, str(p.get("area_code"))).put("inviteId", str(user.get("uid")));
                notice(user.get("nickname") + " invited " + phone + " to the drive");
                return obj();
            }
            case "listdb": {   // the caller's own entry carries its session, by which the app knows it
                List<Map<String, Object>> l = members();
                for (Map<String, Object> m : l) if (m.get("uid").equals(user.get("uid"))) m.put("session", str(p.get("session")));
                return l;
            }
            case "is_open_samba": return samba;
            // The Samba settings are only stored and echoed: no SMB share of the folder is opened
            // or closed. A type of "1" leaves isopen as it was.
            case "rebuild_samba": case "modify_samba":
                if (p.containsKey("smbname")) samba.put("samname", str(p.get("smbname")));
                if (p.containsKey("password")) samba.put("passwd", str(p.get("password")));
                if (p.containsKey("type") && !"1".equals(str(p.get("type")))) samba.put("isopen", "open".equals(str(p.get("type"))));
                samba.put("username", samba.get("samname"));
                return samba;
            case "baidu_bind": netdisk = new String[]{str(p.get("access_token")), str(p.get("refresh_token"))};   // answers as baidu_bindinfo
            case "baidu_bindinfo":
                if (netdisk == null) throw new Fail(-71002, "no Baidu netdisk bound");
                return obj("access_token", netdisk[0], "device_id", sn);
            // ---- system (/oneapi/sys)
            case "bindinfo": return obj("sn", sn);
            case "getversion": return obj("version", version, "verno", String.valueOf(verno(version)));
            case "check_update": {
                boolean newer = firmware != null && verno(firmware[0]) > verno(str(p.get("diskId")));
                return obj("catneedup", newer, "catmustup", false, "catVersion", newer
                        ? obj("ver", firmware[0], "size", sizeText(Files.size(firmwareImage)), "log", firmware[1],
                                "us_log", firmware[1], "dllink", base + "/firmware/" + firmware[0])
                        : obj("ver", version, "size", 0, "log", "", "us_log", "", "dllink", ""));
            }
            case "install":
                if (firmware == null || verno(firmware[0]) <= verno(version)) throw new Fail(-51000, "already newest version");
                // Nothing is fetched or installed here. install only arms the counter, and the
                // second down_progress poll sets version to the offered one.
                download = 0;
                return obj();
            case "down_progress":   // the drive fetches the firmware in two halves, then runs it
                if (download < 0) return 100;
                download += 50;
                if (download == 100) { version = firmware[0]; download = -1; return 100; }
                return download;
            case "modify_catdisc": case "static_link": return obj();
            case "reset":
                if (str(p.get("newname")).isEmpty()) throw new Fail(-40002, "parameter error");
                catName = str(p.get("newname"));
                return obj();
            case "light_led":
                if ("turnon".equals(cmd) || "turnoff".equals(cmd)) led = "turnon".equals(cmd);
                return led;
            // reboot and halt change nothing here, and light_led only flips a flag, where a real
            // drive would restart, power off or switch its light.
            case "reboot": case "halt": return obj();
            // ---- center
            case "app_send_code": return obj();
            case "login": {
                String phone = str(p.containsKey("username") ? p.get("username") : p.get("phone"));
                // Any non-empty code signs in here, and sendcode and app_send_code send nothing,
                // while the real center texts a code and accepts only that one. An unknown phone
                // becomes a new bound account.
                if (phone.isEmpty() || str(p.get("code")).isEmpty()) throw new Fail(-10001, "verification code error");
                Map<String, Object> u = users.containsKey(phone) ? users.get(phone) : newUser(phone, str(p.get("area_code")));
                return loginInfo(signIn(u, p), u, base);
            }
            case "user_validate": {
                Map<String, Object> s = sessions.get(str(p.get("session")));
                if (s == null) throw new Fail(-41001, "user not exist");
                return loginInfo(str(p.get("session")), map(s.get("user")), base);
            }
            case "check_user": {
                Map<String, Object> u = users.get(str(p.get("username")));
                if (u == null) return obj("isBind", false, "username", str(p.get("username")));   // nobody's number yet
                return obj("isBind", u.get("isBind"), "username", u.get("username"), "nickname", u.get("nickname"), "phone", u.get("phone"));
            }
            case "sn_list": {
                List<Object> list = new ArrayList<>();
                if (Boolean.TRUE.equals(user.get("isBind"))) list.add(obj("catDetail", catDetail(base, user), "isSelect", true));
                for (DriveStandIn d : drives) list.add(obj("catDetail", d.catDetail(d.baseUrl(), user), "isSelect", false));
                return obj("snList", list);
            }
            case "gain_link":
                if (!sn.equals(str(p.get("sn")))) throw new Fail(-10005, "drive exception");
                user.put("isBind", true);
                if (admin() == null) user.put("admin", 1);
                return obj("api_url", base, "link_url", base);
            case "cat_detail": {
                if (!sn.equals(str(p.get("sn")))) throw new Fail(-10005, "drive exception");
                Map<String, Object> a = admin();
                return obj("cat_name", catName, "cat_photo", "", "cat_model", 1, "cat_size", disk()[0], "system_type", 0,
                        "bind", a != null, "username", a == null ? "" : a.get("username"));
            }
            // ---- mining: a price per drive; an order stays unpaid, as no payment is ever reported here
            case "pay_snList": {
                List<Object> list = new ArrayList<>();
                if (Boolean.TRUE.equals(user.get("isBind")))
                    list.add(obj("sn", sn, "cat_name", catName, "cat_photo", "", "cat_type", "", "price", MINING_PRICE, "select", false));
                return list;
            }
            case "pay_price":
                if (!sn.equals(str(p.get("sn")))) throw new Fail(-10005, "drive exception");
                return obj("price", String.valueOf(MINING_PRICE));
            case "pay_order": {
                if (!(p.get("sns") instanceof List) || !((List<?>) p.get("sns")).stream().allMatch(x -> sn.equals(str(x))))
                    throw new Fail(-10005, "drive exception");
                String order = "wx" + UUID.randomUUID().toString().replace("-", "");
                orders.add(order);
                // appid, partnerid and sign are left empty, so the WeChat Pay request built from
                // this order cannot be paid. pay_status then always answers unpaid.
                return obj("appid", "", "partnerid", "", "prepayid", order, "noncestr", order.substring(2, 18),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "");
            }
            case "pay_status":
                if (!orders.contains(str(p.get("prepayid")))) throw new Fail(-48003, "order not exist");
                throw new Fail(-48002, "order unpaid");
            case "getCatSn":
                if (!qrToken.equals(str(p.get("token")))) throw new Fail(-40002, "parameter error");
                return obj("sn", sn, "token", qrToken);
            case "get_key": return new ArrayList<>();
            case "cat_check": return obj("state", "jd", "urlPath", "", "cats", 1);   // storage plan not opened on this drive
            case "show_window": return obj("isshow", num(user.get("admin")) == 1);   // mining is offered to the drive's admin
            case "check_valid": return obj("is_open", false, "current_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            case "check_cloud_valid": return obj("is_open", false, "cycle", false, "rec_pay", false,
                    "current_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            case "dialog_list":   // the center's start-up offers: its two plans, neither ever paid here
                return obj("info", Arrays.asList(obj("sort", 1, "isfirst", 0, "img_url", base + "/picture/storage.png", "ios_url", "StorageOpenViewController"),
                        obj("sort", 2, "isfirst", 0, "img_url", base + "/picture/cloud.png", "ios_url", "CloudViewController")));
            case "defcover":   // the share circle's default covers: family, company, friends
                return obj("coverurl", Arrays.asList(base + "/picture/family.png", base + "/picture/company.png", base + "/picture/friends.png"));
            default:
        }
        throw new Fail(-40002, "unknown method");
    }

    /** The red-packet server: signs in with the app's session (the token is that session), changes the nickname and the phone. */
    private Object hongbao(String name, Map<String, String> f) throws Fail {
        Map<String, Object> s = sessions.get("login".equals(name) ? f.get("session") : f.get("token"));
        if (s == null) throw new Fail(-41001, "user not exist");
        Map<String, Object> u = users.get(str(s.get("phone")));
        switch (name) {
            case "login":
                return obj("token", f.get("session"), "phone", u.getOrDefault("goldPhone", u.get("phone")), "avatar", u.get("avatar"),
                        "nickname", u.containsKey("goldName") ? u.get("goldName") : u.get("nickname"));
            case "modify":
                if (str(f.get("nickname")).isEmpty()) throw new Fail(-40002, "parameter error");
                u.put("goldName", f.get("nickname"));
                return obj();
            case "send_code":   // nothing is sent: the code for this phone is any code, as at sign-in
                if (str(f.get("phone")).length() != 11 || str(f.get("ticket")).isEmpty()) throw new Fail(-40002, "parameter error");
                u.put("goldCodeTo", f.get("phone"));
                return obj();
            case "modify_phone":
                if (str(f.get("code")).isEmpty() || !str(f.get("phone")).equals(u.remove("goldCodeTo"))) throw new Fail(-10001, "verification code error");
                u.put("goldPhone", f.get("phone"));
                return obj();
            default:
                throw new Fail(-40002, "unknown method");
        }
    }

    // ---------------------------------------------------------------- accounts and drive

    private Map<String, Object> newUser(String phone, String area) {
        Map<String, Object> u = obj("uid", nextUid++, "username", phone, "nickname", phone, "phone", phone, "avatar", "",
                "gender", 1, "admin", admin() == null ? 1 : 0, "area_code", area, "login_time", 0L, "inviteId", "",
                "isBind", true, "cover", "");
        users.put(phone, u);
        return u;
    }

    /** A new session of the user on the device that p names; the device's earlier signed-out entry goes. */
    private String signIn(Map<String, Object> u, Map<String, Object> p) {
        String session = UUID.randomUUID().toString().replace("-", ""), phone = str(u.get("phone"));
        signedOut.removeIf(s -> s.get("user") == u && str(p.get("deviceId")).equals(s.get("deviceId")));
        sessions.put(session, obj("phone", phone, "user", u, "deviceId", str(p.get("deviceId")), "device_name",
                str(p.get("device_name")), "deviceType", str(p.get("deviceType")), "model", str(p.get("model")),
                "version", str(p.get("version")), "loginTime", System.currentTimeMillis() / 1000));
        u.put("login_time", System.currentTimeMillis() / 1000);
        notice("New sign-in of " + phone + (str(p.get("device_name")).isEmpty() ? "" : " on " + p.get("device_name")));
        return session;
    }

    private void notice(String title) {
        notices.add(obj("title", title, "link", "", "piclink", "", "createTime", System.currentTimeMillis() / 1000));
    }

    private Map<String, Object> admin() {
        for (Map<String, Object> u : users.values()) if (num(u.get("admin")) == 1 && Boolean.TRUE.equals(u.get("isBind"))) return u;
        return null;
    }

    private List<Map<String, Object>> members() throws IOException {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> u : users.values()) if (Boolean.TRUE.equals(u.get("isBind"))) l.add(userInfo(u));
        return l;
    }

    private Map<String, Object> userInfo(Map<String, Object> u) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>(u);
        m.remove("cover");
        m.put("used", used());
        m.put("sn", Boolean.TRUE.equals(u.get("isBind")) ? sn : "");
        return m;
    }

    private Map<String, Object> loginInfo(String session, Map<String, Object> u, String base) {
        boolean bound = Boolean.TRUE.equals(u.get("isBind"));
        return obj("bind", String.valueOf(bound), "session", session, "username", u.get("username"), "sn", bound ? sn : "",
                "mac", mac(), "link_url", base, "api_url", base, "isset", String.valueOf(bound && !Boolean.TRUE.equals(u.get("profileSet"))), "admin", u.get("admin"),
                "avatar", u.get("avatar"), "nickname", u.get("nickname"), "phone", u.get("phone"), "color", "",
                "language", "cn", "cat_model", 1);
    }

    private String mac() {
        // The address is made from the sn's hash, not from any network card, so two drives with
        // the same sn report the same MAC.
        String h = String.format("%012x", sn.hashCode() & 0xffffffffL);
        return h.replaceAll("(..)(?!$)", "$1:");
    }

    private Map<String, Object> catDetail(String base, Map<String, Object> u) throws IOException {
        return obj("catId", 1, "api_url", base, "link_url", base, "sn", sn, "mac", mac(), "cat_name", catName, "cat_photo", "",
                "cat_color", "", "cat_model", 1, "cat_type", "", "cat_size", disk()[0], "system_type", 0, "is_admin", u.get("admin"),
                "init_status", 1, "status", 1, "isbind", 1, "isSpeed", false, "language", "cn", "diskId", version, "createTime", started);
    }

    private Map<String, Object> catDisc(String base) throws IOException {
        long[] d = disk();
        return obj("api_url", base, "catId", 1, "cat_color", "", "cat_model", 1, "cat_name", catName, "cat_photo", "",
                "cat_size", d[0], "cover", "", "createTime", started, "diskId", version, "factory_code", "", "hotStatus", 0,
                "ip", "", "isopen", Boolean.TRUE.equals(samba.get("isopen")) ? 1 : 0, "isupdate", 0, "language", "cn",
                "link_url", base, "mac", mac(), "modifyTime", started, "sn", sn, "static_url", "", "status", 1, "used", d[1]);
    }

    /** {total, used, free} bytes of the disk holding the folder. */
    private long[] disk() throws IOException {
        // Sizes come from the host file system that holds the folder, so other files on that disk
        // count as used too.
        FileStore fs = Files.getFileStore(root);
        return new long[]{fs.getTotalSpace(), fs.getTotalSpace() - fs.getUsableSpace(), fs.getUsableSpace()};
    }

    private long used() throws IOException {
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(Files::isRegularFile).mapToLong(f -> f.toFile().length()).sum();
        }
    }

    // ---------------------------------------------------------------- file records

    private Path fs(String appPath) throws Fail {
        Path f = root.resolve(appPath.replaceFirst("^/+", "")).normalize();
        if (!f.startsWith(root)) throw new Fail(-40003, "no permission");
        return f;
    }

    private String app(Path f) {
        String r = root.relativize(f).toString().replace('\\', '/');
        return "/" + r + (Files.isDirectory(f) && !r.isEmpty() ? "/" : "");
    }

    static String type(String path) {
        if (path.endsWith("/")) return "dir";
        String ext = path.contains(".") && path.lastIndexOf('.') < path.length() - 1
                ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : path;
        return PIC.contains(ext) ? "pic" : AUDIO.contains(ext) ? "audio" : VIDEO.contains(ext) ? "video" : DOC.contains(ext) ? "doc" : "file";
    }

    private Map<String, Object> metaOf(String appPath) {
        return meta.computeIfAbsent(appPath, k -> obj("id", nextId++));
    }

    private Map<String, Object> rec(Path f) throws IOException {
        String p = app(f);
        BasicFileAttributes a = Files.readAttributes(f, BasicFileAttributes.class);
        Map<String, Object> m = metaOf(p);
        long time = a.lastModifiedTime().toMillis() / 1000;
        String name = f.equals(root) ? "" : f.getFileName().toString();
        String dir = f.equals(root) ? "/" : app(f.getParent());
        return obj("id", m.get("id"), "name", name, "path", p, "dir", dir, "size", a.isDirectory() ? 0 : a.size(),
                "type", type(p), "time", time, "cttime", m.getOrDefault("cttime", time), "udtime", m.getOrDefault("udtime", time),
                "duration", duration(f, p), "width", m.getOrDefault("width", 0), "height", m.getOrDefault("height", 0),
                "has_exif", m.getOrDefault("has_exif", 0), "md5", "", "perm", "rw", "uid", 1, "gid", 0, "pid", "", "state", 0);
    }

    /** A video's length in whole seconds, from its MP4 header; 0 for other files. */
    private static long duration(Path f, String p) throws IOException {
        if (!"video".equals(type(p))) return 0;
        try (InputStream in = Files.newInputStream(f)) {
            return Mp4Header.durationMillis(in) / 1000;
        }
    }

    /** A byte count as the app's FormaterUtil shows it: 1000-units, one decimal rounded down, e.g. "123.4KB". */
    private static String sizeText(long bytes) {
        int unit = 0;
        while (unit < 4 && bytes >= Math.pow(1000, unit + 1)) unit++;
        if (unit == 0) return bytes + "B";
        java.text.DecimalFormat format = new java.text.DecimalFormat("0.0");
        format.setRoundingMode(java.math.RoundingMode.DOWN);
        return format.format(bytes / Math.pow(1000, unit)) + new String[]{"B", "KB", "MB", "GB", "TB"}[unit];
    }

    private boolean hidden(Path f) {
        String n = f.getFileName().toString();
        return n.startsWith(THUMB) || n.startsWith(STORE) || (n.equals(RECYCLE) && f.getParent().equals(root));
    }

    private void collect(Path dir, boolean recurse, List<Path> out) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (hidden(f)) continue;
                out.add(f);
                if (recurse && Files.isDirectory(f)) collect(f, true, out);
            }
        }
    }

    private List<Map<String, Object>> select(Map<String, Object> p, boolean recurse, String pattern) throws IOException, Fail {
        Path dir = fs(p.containsKey("path") ? str(p.get("path")) : "/");
        if (!Files.isDirectory(dir)) throw new Fail(-40004, "file not found");
        String ftype = p.containsKey("ftype") ? str(p.get("ftype")) : "all";
        List<Path> found = new ArrayList<>();
        collect(dir, recurse, found);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Path f : found) {
            Map<String, Object> r = rec(f);
            if (!"all".equals(ftype) && !ftype.isEmpty() && !ftype.equals(r.get("type"))) continue;
            if (pattern != null && !str(r.get("name")).toLowerCase().contains(pattern.toLowerCase())) continue;
            out.add(r);
        }
        String order = p.containsKey("order") ? str(p.get("order")) : "name_asc";
        String key = order.replaceAll("_(asc|desc)$", "");
        Comparator<Map<String, Object>> c = "name".equals(key)
                ? Comparator.comparing(r -> str(r.get("name")).toLowerCase())
                : Comparator.comparingLong(r -> num(r.get(Arrays.asList("time", "cttime", "udtime", "size").contains(key) ? key : "time")));
        if (order.endsWith("_desc")) c = c.reversed();
        out.sort(c.thenComparing(r -> str(r.get("path"))));
        return out;
    }

    private Object listdir(Map<String, Object> p) throws IOException, Fail {
        List<Map<String, Object>> all = select(p, num(p.get("recurse")) == 1, null);
        int n = num(p.get("num")) > 0 ? (int) num(p.get("num")) : 100, start = 0;
        long sid = num(p.get("sid"));
        if (sid != 0) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) if (num(all.get(i).get("id")) == sid) start = i + 1;
        } else if (p.containsKey("page")) start = (int) Math.min(all.size(), num(p.get("page")) * n);
        List<Map<String, Object>> page = all.subList(start, Math.min(all.size(), start + n));
        return obj("files", page, "next", start + n < all.size(), "sid", page.isEmpty() ? 0 : page.get(page.size() - 1).get("id"));
    }

    private Object searchdb(Map<String, Object> p) throws IOException, Fail {
        List<Map<String, Object>> all = select(p, true, str(p.get("pattern")));
        int n = num(p.get("num")) > 0 ? (int) num(p.get("num")) : 100, page = (int) num(p.get("page"));
        int from = (int) Math.min(all.size(), (long) page * n);
        return obj("files", all.subList(from, Math.min(all.size(), from + n)), "page", page,
                "pages", Math.max(1, (all.size() + n - 1) / n), "total", all.size());
    }

    private static List<String> paths(Object o) {
        List<String> l = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) l.add(str(x));
        else if (o != null) l.add(str(o));
        return l;
    }

    private Object manage(String cmd, Map<String, Object> p, Map<String, Object> user) throws IOException, Fail {
        switch (cmd) {
            case "mkdir": {
                Path d = fs(str(p.get("path")));
                if (Files.exists(d) && num(p.get("overwrite")) != 1) throw new Fail(-40005, "already exist");
                Files.createDirectories(d);
                return rec(d);
            }
            case "rename": {
                Path f = fs(str(p.get("path")));
                String nn = str(p.get("newname")).replaceAll("/+$", "");
                if (nn.isEmpty() || nn.contains("/") || f.equals(root)) throw new Fail(-40002, "parameter error");
                if (!Files.exists(f)) throw new Fail(-40004, "file not found");
                Path t = f.resolveSibling(nn);
                if (Files.exists(t) && !t.equals(f)) throw new Fail(-40005, "already exist");
                return rec(move(f, t));
            }
            case "attributes": {
                Path f = fs(str(p.get("path")));
                if (!Files.exists(f) || hidden(f)) throw new Fail(-40004, "file not found");
                return rec(f);
            }
            case "delete": case "deleteshift": case "move": case "copy": {
                Map<String, Object> ok = new LinkedHashMap<>();
                List<Object> failed = new ArrayList<>();
                Path to = "move".equals(cmd) || "copy".equals(cmd) ? fs(str(p.get("todir"))) : root.resolve(RECYCLE);
                if (!Files.isDirectory(to)) throw new Fail(-40004, "file not found");
                for (String s : paths(p.get("path"))) {
                    Path f = fs(s);
                    if (!Files.exists(f) || f.equals(root) || f.equals(root.resolve(RECYCLE)) || to.startsWith(f)) { failed.add(s); continue; }
                    if ("deleteshift".equals(cmd) || ("delete".equals(cmd) && f.startsWith(root.resolve(RECYCLE)))) {
                        forget(app(f), null);
                        dropMeta(app(f));
                        deleteTree(f);
                        ok.put(s, "");
                    } else if ("copy".equals(cmd)) {
                        Path t = unique(to, f.getFileName().toString());
                        copyTree(f, t);
                        ok.put(s, t.getFileName().toString());
                    } else {
                        Path t = move(f, unique(to, f.getFileName().toString()));
                        ok.put(s, t.getFileName().toString());
                    }
                }
                return obj("success", ok, "failure", failed);
            }
            default:
        }
        throw new Fail(-40002, "unknown method");
    }

    private static Path unique(Path dir, String name) {
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : "";
        Path t = dir.resolve(name);
        for (int i = 1; Files.exists(t); i++) t = dir.resolve(stem + "(" + i + ")" + ext);
        return t;
    }

    /** Moves a file or folder with its thumbnail, carrying ids, metadata, recent records and shares to the new path. */
    private Path move(Path f, Path t) throws IOException {
        String from = app(f);
        Path tb = f.resolveSibling(THUMB + f.getFileName() + ".jpg");
        Files.move(f, t);
        if (Files.isRegularFile(tb)) Files.move(tb, t.resolveSibling(THUMB + t.getFileName() + ".jpg"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String to = app(t);
        forget(from, t.startsWith(root.resolve(RECYCLE)) ? null : to);
        for (Map.Entry<String, Map<String, Object>> e : new ArrayList<>(meta.entrySet()))
            if (e.getKey().equals(from) || (from.endsWith("/") && e.getKey().startsWith(from)))
                meta.put(to + e.getKey().substring(from.length()), meta.remove(e.getKey()));
        return t;
    }

    /** Drops (to == null) or re-points the recent records under a path. */
    private void forget(String from, String to) {
        for (Iterator<Map<String, Object>> it = recent.iterator(); it.hasNext(); ) {
            Map<String, Object> r = it.next();
            String rp = str(r.get("path"));
            if (!rp.equals(from) && !(from.endsWith("/") && rp.startsWith(from))) continue;
            if (to == null) it.remove(); else r.put("path", to + rp.substring(from.length()));
        }
    }

    private void dropMeta(String from) {
        meta.keySet().removeIf(k -> k.equals(from) || (from.endsWith("/") && k.startsWith(from)));
    }

    private static void copyTree(Path f, Path t) throws IOException {
        Files.copy(f, t, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
        if (Files.isDirectory(f)) try (Stream<Path> s = Files.list(f)) {
            for (Path c : (Iterable<Path>) s::iterator) copyTree(c, t.resolve(c.getFileName().toString()));
        }
    }

    private static void deleteTree(Path f) throws IOException {
        if (Files.isDirectory(f)) try (Stream<Path> s = Files.list(f)) { for (Path c : (Iterable<Path>) s::iterator) deleteTree(c); }
        Files.deleteIfExists(f);
        Path tb = f.resolveSibling(THUMB + f.getFileName() + ".jpg");
        if (!f.getFileName().toString().startsWith(THUMB)) Files.deleteIfExists(tb);
    }

    // ---------------------------------------------------------------- upload / download

    private Object upload(String path, Map<String, Object> m, String base) throws IOException, Fail {
        Map<String, Object> s = sessions.get(str(m.get("session")));
        if (s == null) throw new Fail(-41001, "user not exist");
        if (!(m.get("file") instanceof byte[])) throw new Fail(-40002, "parameter error");
        byte[] data = (byte[]) m.get("file");
        String name = URLDecoder.decode(str(m.get("name")), StandardCharsets.UTF_8);   // the app sends it URL-encoded
        Map<String, Object> user = map(s.get("user"));
        if (path.endsWith("/avatar") || path.endsWith("/cover")) {   // userIconUrl / userCoverUrl
            String kind = path.substring(path.lastIndexOf('/') + 1);
            Files.write(root.resolve(STORE + "-" + kind + "-" + user.get("uid")), data);
            user.put(kind, base + "/oneapi/user/" + kind + "/" + user.get("uid") + "?t=" + System.currentTimeMillis());
            return kind.equals("cover") ? obj("cover", user.get("cover")) : userInfo(user);
        }
        if (path.endsWith("/log")) {                                  // app log upload
            Files.createDirectories(root.resolve(STORE + "-logs"));
            Files.write(root.resolve(STORE + "-logs").resolve(Paths.get(name).getFileName().toString()), data);
            return obj("name", name, "size", data.length);
        }
        if (!m.containsKey("todir")) {                                // UPLOADCONFIGURL: backup config "<session>.conf"
            backupConfig = parse(new String(data, StandardCharsets.UTF_8));
            return obj("name", name, "size", data.length);
        }
        Path dir = fs(str(m.get("todir")));
        if (name.isEmpty() || name.contains("/")) throw new Fail(-40002, "parameter error");
        long size = num(m.get("size")), chunk = num(m.get("chunk"));
        long chunks = m.containsKey("chunks") ? Math.max(1, num(m.get("chunks"))) : 1;
        long chunkSize = num(m.get("chunksize")) > 0 ? num(m.get("chunksize")) : CHUNK;
        Files.createDirectories(dir);
        Path part = dir.resolve(PART + name);
        long have = chunk == 0 ? 0 : Files.exists(part) ? Files.size(part) : 0;
        if (have != chunk * chunkSize) throw new Fail(-42004, String.valueOf(have));
        if (size - have > disk()[2]) throw new Fail(-41004, "user space full");
        Files.write(part, data, StandardOpenOption.CREATE, chunk == 0 ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND);
        Path target = dir.resolve(name);
        if (chunk >= chunks - 1) {
            if (Files.size(part) != size && m.containsKey("size")) { Files.delete(part); throw new Fail(-40000, "request failed"); }
            if (!name.startsWith(THUMB) && !"1".equals(str(m.get("overwrite")))) target = unique(dir, name);
            boolean replaced = Files.exists(target);
            Files.move(part, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            long time = num(m.get("time"));
            if (time > 0) Files.setLastModifiedTime(target, FileTime.fromMillis(time * 1000));
            String p = app(target);
            if (replaced) { forget(p, null); dropMeta(p); }
            Map<String, Object> md = metaOf(p);
            for (String k : new String[]{"cttime", "udtime", "width", "height"}) if (num(m.get(k)) > 0) md.put(k, num(m.get(k)));
            if (num(m.get("hasexif")) > 0) md.put("has_exif", num(m.get("hasexif")));
            if (!m.containsKey("pid")) return rec(target);
            Map<String, Object> ref = publishRef(str(m.get("pid")));
            publishFile(str(m.get("pid")), p);
            return obj("path", p, "publish", ref);
        }
        Map<String, Object> r = obj("id", 0, "name", name, "path", app(dir) + name, "dir", app(dir),
                "size", size, "type", type(name), "time", num(m.get("time")), "cttime", num(m.get("cttime")), "udtime", num(m.get("udtime")));
        return m.containsKey("pid") ? obj("path", r.get("path"), "publish", publishRef(str(m.get("pid")))) : r;
    }

    private void download(HttpExchange ex, Map<String, String> q) throws IOException {
        synchronized (this) {
            if (!sessions.containsKey(q.get("session"))) {
                send(ex, 403, "application/json", write(obj("result", false, "error", obj("code", -41001, "msg", "user not exist"))).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Path f;
        try { f = fs(String.valueOf(q.get("path"))); } catch (Fail e) { f = null; }
        serve(ex, f);
    }

    private void serve(HttpExchange ex, Path f) throws IOException {
        if (f == null || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8)); return; }
        long len = Files.size(f), from = 0, to = len - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        String ct = URLConnection.guessContentTypeFromName(f.getFileName().toString());
        ex.getResponseHeaders().set("Content-Type", ct == null ? "application/octet-stream" : ct);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int code = 200;
        if (range != null && range.matches("bytes=\\d*-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            if (r[0].isEmpty()) from = Math.max(0, len - Long.parseLong(r[1]));
            else { from = Long.parseLong(r[0]); if (!r[1].isEmpty()) to = Math.min(to, Long.parseLong(r[1])); }
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        long count = to - from + 1;
        ex.sendResponseHeaders(code, count <= 0 || "HEAD".equals(ex.getRequestMethod()) ? -1 : count);
        if (count <= 0 || "HEAD".equals(ex.getRequestMethod())) return;
        try (FileChannel ch = FileChannel.open(f); OutputStream o = ex.getResponseBody()) {
            ch.transferTo(from, count, Channels.newChannel(o));
        }
    }

    // ---------------------------------------------------------------- shares, share circle, recent records

    private Object getLink(Map<String, Object> p, Map<String, Object> user, String base) throws Fail {
        List<String> ps = new ArrayList<>();
        if (p.get("paths") instanceof List) for (Object o : (List<?>) p.get("paths")) ps.add(str(map(o).get("path")));
        if (ps.isEmpty()) throw new Fail(-40002, "parameter error");
        String id = String.valueOf(nextShare++);
        shares.add(obj("shareId", id, "title", str(p.get("title")), "firstFileName", ps.get(0).replaceAll(".*/(?=[^/])", "").replaceAll("/$", ""),
                "shareNum", ps.size(), "browseNum", 0, "shareTime", System.currentTimeMillis() / 1000, "endDate", num(p.get("endDate")),
                "owner", user.get("phone"), "paths", ps));
        return obj("link", base + "/share/" + id);
    }

    private List<Map<String, Object>> myShares(Map<String, Object> user) {
        List<Map<String, Object>> l = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> s : shares) if (s.get("owner").equals(user.get("phone"))) {
            long end = num(s.get("endDate"));
            s.put("state", end > 0 && end < now ? -1 : 1);
            l.add(s);
        }
        return l;
    }

    private Object shareList(Map<String, Object> p, Map<String, Object> user, String base) {
        List<Map<String, Object>> l = myShares(user);
        int page = Math.max(1, (int) num(p.get("pageNo"))), n = 20, from = Math.min(l.size(), (page - 1) * n);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : l.subList(from, Math.min(l.size(), from + n))) {
            Map<String, Object> c = new LinkedHashMap<>(s);
            c.remove("owner"); c.remove("paths");
            c.put("endDate", num(s.get("endDate")) * 1000);   // kept in seconds, as the app sends it; the list reads ms
            out.add(c);
        }
        return obj("shareUrl", base + "/share/", "userShare", out);
    }

    private Object clearShare(Map<String, Object> p, Map<String, Object> user) {
        String type = str(p.get("type")), id = str(p.get("shareId"));
        List<Map<String, Object>> mine = myShares(user);
        shares.removeIf(s -> mine.contains(s) && (id.isEmpty() || id.equals(s.get("shareId")))
                && ("del".equals(type) || !id.isEmpty() || num(s.get("state")) == -1));
        return obj();
    }

    private void shareGet(HttpExchange ex, String id) throws IOException {
        Path f = null;
        synchronized (this) {
            for (Map<String, Object> s : shares) if (id.equals(s.get("shareId"))) {
                long end = num(s.get("endDate"));
                if (end > 0 && end < System.currentTimeMillis() / 1000) break;
                s.put("browseNum", num(s.get("browseNum")) + 1);
                try { f = fs(((List<?>) s.get("paths")).get(0).toString()); } catch (Fail e) { f = null; }
            }
        }
        serve(ex, f);
    }

    private void publishFile(String pid, String path) {
        Map<String, Object> pub = publishes.get(pid);
        @SuppressWarnings("unchecked") List<Object> files = (List<Object>) pub.get("files");
        if (!files.contains(path)) files.add(path);
    }

    private Map<String, Object> publishRef(String pid) {
        Map<String, Object> pub = publishes.computeIfAbsent(pid, k -> obj("id", nextPublish++, "time", System.currentTimeMillis() / 1000,
                "pid", k, "files", new ArrayList<>(), "complete", false, "owner", null));
        return obj("id", pub.get("id"), "time", pub.get("time"), "pid", pid);
    }

    private Object publish(String cmd, Map<String, Object> p, Map<String, Object> user) throws IOException, Fail {
        int n = num(p.get("num")) > 0 ? (int) num(p.get("num")) : 20, page = (int) num(p.get("page"));
        switch (cmd) {
            case "list": {
                List<Object> items = new ArrayList<>();
                List<Map<String, Object>> pubs = new ArrayList<>(publishes.values());
                java.util.Collections.reverse(pubs);
                for (Map<String, Object> pub : pubs) {
                    Map<String, Object> owner = users.get(str(pub.get("owner")));
                    if (!Boolean.TRUE.equals(pub.get("complete")) || owner == null) continue;
                    if (p.containsKey("uid") && num(p.get("uid")) != num(owner.get("uid"))) continue;
                    List<Object> files = new ArrayList<>();
                    int pv = 0;
                    for (Object path : (List<?>) pub.get("files")) {
                        Path f = fs(path.toString());
                        if (!Files.isRegularFile(f)) continue;
                        Map<String, Object> r = rec(f);
                        r.put("pid", pub.get("pid"));
                        if ("pic".equals(r.get("type")) || "video".equals(r.get("type"))) pv++;
                        files.add(r);
                    }
                    items.add(obj("id", pub.get("id"), "time", pub.get("time"), "count", files.size(), "pic_video", pv,
                            "pid", pub.get("pid"), "files", files, "user", userInfo(owner)));
                }
                int from = Math.min(items.size(), page * n);
                return obj("total", items.size(), "pages", Math.max(1, (items.size() + n - 1) / n), "page", page,
                        "publish", items.subList(from, Math.min(items.size(), from + n)));
            }
            case "info": {
                Map<String, Object> pub = publishes.get(str(p.get("pid")));
                if (pub == null) throw new Fail(-50000, "no data");
                List<Object> files = new ArrayList<>();
                for (Object path : (List<?>) pub.get("files")) {
                    Path f = fs(path.toString());
                    if (Files.isRegularFile(f)) { Map<String, Object> r = rec(f); r.put("pid", pub.get("pid")); files.add(r); }
                }
                int from = Math.min(files.size(), page * n);
                return obj("page", page, "pages", Math.max(1, (files.size() + n - 1) / n), "total", files.size(),
                        "files", files.subList(from, Math.min(files.size(), from + n)));
            }
            case "addfile": {
                String pid = "p" + System.currentTimeMillis() + "-" + nextPublish;
                Map<String, Object> ref = publishRef(pid);
                for (String s : paths(p.get("path"))) if (Files.isRegularFile(fs(s))) publishFile(pid, app(fs(s)));
                publishes.get(pid).put("complete", true);
                publishes.get(pid).put("owner", user.get("phone"));
                return ref;
            }
            case "delfile": {
                Map<String, Object> pub = publishes.get(str(p.get("pid")));
                if (pub == null) throw new Fail(-50000, "no data");
                ((List<?>) pub.get("files")).removeAll(paths(p.get("path")));
                return obj();
            }
            case "complete": {
                publishRef(str(p.get("pid")));
                Map<String, Object> pub = publishes.get(str(p.get("pid")));
                pub.put("complete", true);
                pub.put("owner", user.get("phone"));
                return obj();
            }
            default:
        }
        throw new Fail(-40002, "unknown method");
    }

    private Object operationInfo(Map<String, Object> p, Map<String, Object> user) throws IOException, Fail {
        long before = num(p.get("id"));
        List<Object> days = new ArrayList<>();
        Map<String, Object> day = null;
        int count = 0;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = recent.size() - 1; i >= 0 && count < 30; i--) {
            Map<String, Object> r = recent.get(i);
            if (before != 0 && num(r.get("id")) >= before) continue;
            Path f = fs(str(r.get("path")));
            if (!Files.exists(f)) continue;
            String date = fmt.format(new Date(num(r.get("createTime"))));
            if (day == null || !date.equals(day.get("date"))) days.add(day = obj("date", date, "list", new ArrayList<>()));
            Map<String, Object> item = new LinkedHashMap<>(r);
            item.put("beanFile", rec(f));
            ((List<Object>) day.get("list")).add(item);
            count++;
        }
        return days;
    }

    // ---------------------------------------------------------------- persistence

    private void save() throws IOException {
        // Only file ids and upload metadata outlive a restart. Accounts, sessions, shares, recent
        // records and the circle's posts are lost, so the app has to sign in again, unlike on a
        // real drive.
        Map<String, Object> m = obj("nextId", nextId, "meta", meta);
        Files.write(root.resolve(STORE + ".json"), write(m).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- JSON

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        try { return (long) Double.parseDouble(str(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        write(o, b);
        return b.toString();
    }

    private static void write(Object o, StringBuilder b) {
        if (o == null) b.append("null");
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                write(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) { if (!first) b.append(','); first = false; write(x, b); }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(str(o));
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    static Object parse(String s) {
        int[] at = {0};
        Object o = parse(s, at);
        return o;
    }

    private static Object parse(String s, int[] at) {
        skip(s, at);
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++;
            skip(s, at);
            if (s.charAt(at[0]) == '}') { at[0]++; return m; }
            while (true) {
                skip(s, at);
                String k = (String) parse(s, at);
                skip(s, at);
                at[0]++;                                  // ':'
                m.put(k, parse(s, at));
                skip(s, at);
                if (s.charAt(at[0]++) == '}') return m;
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++;
            skip(s, at);
            if (s.charAt(at[0]) == ']') { at[0]++; return l; }
            while (true) {
                l.add(parse(s, at));
                skip(s, at);
                if (s.charAt(at[0]++) == ']') return l;
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char x = s.charAt(at[0]);
                if (x != '\\') { b.append(x); continue; }
                x = s.charAt(++at[0]);
                if (x == 'u') { b.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                else b.append(x == 'n' ? '\n' : x == 't' ? '\t' : x == 'r' ? '\r' : x == 'b' ? '\b' : x == 'f' ? '\f' : x);
            }
            at[0]++;
            return b.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(at[0])) < 0) at[0]++;
        String t = s.substring(start, at[0]);
        if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
        if (t.equals("null")) return null;
        return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
    }

    private static void skip(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
    }
}
