/*
 * Answers the app's Baidu calls from local state. handle takes each HTTPS request under the
 * instance lock and passes it to oauth or xpan, or to the other sign-in host's handler. A token
 * counts only if oauth issued it in this run, and download starts one copy per file on the pool.
 * The copy threads wait on that same monitor, so operate's notifyAll is what wakes a paused task.
 * Codes, tokens, fs_ids and tasks live only in memory, so after a restart every old token gets
 * errno -6.
 */
package com.jalterel.catdrive.standin;

import static com.jalterel.catdrive.standin.DriveStandIn.form;
import static com.jalterel.catdrive.standin.DriveStandIn.num;
import static com.jalterel.catdrive.standin.DriveStandIn.obj;
import static com.jalterel.catdrive.standin.DriveStandIn.parse;
import static com.jalterel.catdrive.standin.DriveStandIn.send;
import static com.jalterel.catdrive.standin.DriveStandIn.str;
import static com.jalterel.catdrive.standin.DriveStandIn.write;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local stand-in for Baidu's netdisk as the app's Baidu module calls it: openapi.baidu.com's OAuth 2 sign-in
 * ({@code /oauth/2.0/authorize} hands the signed-in browser a code on the redirect, {@code /oauth/2.0/token} trades
 * it once for an access and a refresh token) and pan.baidu.com's {@code /rest/2.0/xpan} calls: {@code nas?method=uinfo},
 * {@code file?method=list} of a local folder that is the netdisk, {@code nas?method=download} (a task per file that
 * copies it into the drive stand-in's folder), {@code progress} (tasks by type and status), {@code operate} (pause,
 * continue, cancel, retry one task) and {@code batch} (clear the tasks of a status). A token it did not issue gets
 * errno -6. The app names Baidu's https hosts, so the stand-in is an https proxy: it answers CONNECT for those two
 * hosts and Wyze's sign-in host ({@link WyzeStandIn}) only and speaks TLS there with a certificate made for them when
 * first started (the JDK's keytool, in a temp folder), beside a trust store holding that certificate; {@link #settings()} are the JVM settings that lead a client
 * to it. Binds the loopback address only. Run (after {@code javac -d target/standin} of this
 * package): {@code java -cp target/standin com.jalterel.catdrive.standin.BaiduStandIn <netdisk-folder> <drive-folder> <port>}
 * (port 0 = any free port).
 */
public final class BaiduStandIn {
    static final List<String> HOSTS = Arrays.asList("openapi.baidu.com:443", "pan.baidu.com:443", WyzeStandIn.HOST + ":443");
    static final int WAITING = 0, ING = 1, SUCCESS = 2, FAILED = 3, PAUSE = 4;   // task states, as the app reads them
    private static Path tls;               // key.p12 and trust.p12, made once a JVM
    private static String pass;

    private final Path disk, drive;
    private final ServerSocket proxy;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final WyzeStandIn wyze = new WyzeStandIn();   // Wyze's sign-in, on the same proxy and certificate
    private final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();   // code -> redirect; access -> refresh
    private final Map<String, Long> ids = new HashMap<>();                               // netdisk path -> fs_id
    private final List<Task> tasks = new ArrayList<>();
    private long nextTask = 1;

    /** A transfer task: type 2 copies a netdisk file (from) to the drive (to). */
    static final class Task {
        String id, name;
        int type = 2, status = WAITING;
        long size, current, speed, mtime = System.currentTimeMillis() / 1000;
        Path from, to;
        boolean gone;

        Map<String, Object> json() {
            return obj("task_id", id, "name", name, "status", status, "size", size, "current_size", current, "speed", speed, "mtime", mtime);
        }

        boolean in(int group) {   // the app's status groups: 1 current (waiting, running, paused), 2 done, 3 failed, 0 all
            return group == 0 || (group == 1 ? status == WAITING || status == ING || status == PAUSE : status == group);
        }
    }

    private BaiduStandIn(Path disk, Path drive, int port) throws Exception {
        this.disk = disk.toAbsolutePath().normalize();
        this.drive = drive.toAbsolutePath().normalize();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys("key.p12"), pass.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        https.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket s = proxy.accept();
                    pool.execute(() -> tunnel(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public static BaiduStandIn start(Path disk, Path drive, int port) throws Exception { return new BaiduStandIn(disk, drive, port); }

    /** https.proxyHost/Port lead https calls here (CONNECT); javax.net.ssl.trustStore makes the certificate trusted. */
    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("https.proxyHost", proxy.getInetAddress().getHostAddress());
        m.put("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        m.put("javax.net.ssl.trustStore", tls.resolve("trust.p12").toString());
        m.put("javax.net.ssl.trustStorePassword", pass);
        return m;
    }

    public Path folder() { return disk; }

    public void stop() {
        try { proxy.close(); } catch (IOException ignored) { }
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BaiduStandIn s = start(Paths.get(args[0]), Paths.get(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println(s.settings().entrySet().stream().map(e -> "-D" + e.getKey() + "=" + e.getValue()).collect(Collectors.joining(" ")));
    }

    /** Makes the certificate for Baidu's two hosts and Wyze's once (keytool) and a trust store holding it; loads the named store. */
    private static synchronized KeyStore keys(String name) throws Exception {
        if (tls == null) {
            Path dir = Files.createTempDirectory("netdisk-tls");
            String pw = UUID.randomUUID().toString();
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", dir.resolve("key.p12").toString(), "-storetype", "PKCS12", "-storepass", pw,
                    "-alias", "netdisk", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=pan.baidu.com",
                    "-ext", "SAN=dns:pan.baidu.com,dns:openapi.baidu.com,dns:" + WyzeStandIn.HOST).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("netdisk", load(dir.resolve("key.p12"), pw).getCertificate("netdisk"));
            try (OutputStream o = Files.newOutputStream(dir.resolve("trust.p12"))) { trust.store(o, pw.toCharArray()); }
            for (Path f : new Path[]{dir, dir.resolve("key.p12"), dir.resolve("trust.p12")}) f.toFile().deleteOnExit();
            tls = dir;
            pass = pw;
        }
        return load(tls.resolve(name), pass);
    }

    private static KeyStore load(Path f, String pw) throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(f)) { k.load(in, pw.toCharArray()); }
        return k;
    }

    // ---------------------------------------------------------------- proxy

    /** CONNECT host:443 to one of the hosts served: the bytes go on, still encrypted, to the TLS server. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String[] line = head.toString(StandardCharsets.ISO_8859_1).split("[ \r\n]+");
            if (!"CONNECT".equals(line[0]) || !HOSTS.contains(line[1])) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                pool.execute(() -> {
                    try { up.getInputStream().transferTo(c.getOutputStream()); } catch (IOException ignored) { }
                    try { c.close(); } catch (IOException ignored) { }
                });
                in.transferTo(up.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- HTTPS

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                if (host.equals("openapi.baidu.com")) oauth(ex, path, q);
                else if (host.equals(WyzeStandIn.HOST)) wyze.handle(ex, path, q);
                else if (host.equals("pan.baidu.com") && path.startsWith("/rest/2.0/xpan/")) {
                    Object r = tokens.containsKey(q.get("access_token")) ? xpan(path.substring(15), q)
                            : obj("errno", -6, "errmsg", "authentication failed");
                    send(ex, 200, "application/json; charset=utf-8", write(r).getBytes(StandardCharsets.UTF_8));
                } else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            send(ex, 200, "application/json; charset=utf-8", write(obj("errno", 2, "errmsg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The browser is signed in already: authorize redirects at once with a code; token takes each code once. */
    private void oauth(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        // client_id is only checked to be non-empty here. Baidu's authorize also refuses an id
        // that names no registered app.
        if (path.equals("/oauth/2.0/authorize") && "code".equals(q.get("response_type")) && !str(q.get("client_id")).isEmpty()) {
            String code = UUID.randomUUID().toString().replace("-", ""), to = str(q.get("redirect_uri"));
            codes.put(code, to);
            ex.getResponseHeaders().set("Location", ("oob".equals(to) ? "https://openapi.baidu.com/oauth/2.0/login_success" : to) + "?code=" + code);
            send(ex, 302, "text/plain", new byte[0]);
        } else if (path.equals("/oauth/2.0/token") && "authorization_code".equals(q.get("grant_type"))
                && codes.containsKey(q.get("code")) && codes.remove(q.get("code")).equals(q.get("redirect_uri"))) {
            String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
            tokens.put(access, refresh);
            // expires_in is reported, but an issued token stays in tokens until stop, so here it
            // never expires as Baidu's would.
            send(ex, 200, "application/json", write(obj("access_token", access, "refresh_token", refresh, "expires_in", 2592000, "scope", "basic netdisk")).getBytes(StandardCharsets.UTF_8));
        } else send(ex, 400, "application/json", write(obj("error", "invalid_request")).getBytes(StandardCharsets.UTF_8));
    }

    private Object xpan(String path, Map<String, String> q) throws IOException {
        String method = str(q.get("method"));
        // start and limit default to 0, so a call without limit gets an empty page. order and desc
        // are ignored: folders always come first, then names. Baidu's list uses a default limit
        // and sorts as asked.
        if (path.equals("file") && method.equals("list")) return list(str(q.get("dir")), (int) num(q.get("start")), (int) num(q.get("limit")));
        if (!path.equals("nas")) return obj("errno", 2, "errmsg", "invalid param");
        switch (method) {
            // uk is always 1 and baidu_name is the netdisk folder's name. Baidu answers with the
            // account's own id and name, and with avatar and membership fields not given here.
            case "uinfo": return obj("errno", 0, "baidu_name", disk.getFileName().toString(), "uk", 1);
            case "download": return download(parse(str(q.get("list"))), str(q.get("todir")));
            case "progress": {
                List<Object> l = new ArrayList<>();
                for (Task t : tasks) if (t.type == num(q.get("type")) && t.in((int) num(q.get("status")))) l.add(t.json());
                return obj("errno", 0, "list", l);
            }
            case "operate": {
                for (Task t : tasks) if (t.id.equals(q.get("task_id")) && operate(t, (int) num(q.get("action")))) return obj("errno", 0);
                return obj("errno", 2, "errmsg", "invalid param");
            }
            case "batch": {   // action 1 deletes the tasks named, 2 clears all tasks of the status
                List<String> named = Arrays.asList(str(q.get("task_ids")).split(","));
                for (Task t : new ArrayList<>(tasks))
                    if (t.type == num(q.get("task_type")) && t.in((int) num(q.get("status"))) && (num(q.get("action")) == 2 || named.contains(t.id)))
                        operate(t, 3);
                return obj("errno", 0);
            }
            default: return obj("errno", 2, "errmsg", "invalid param");
        }
    }

    private Path file(String path) {
        Path f = disk.resolve(path.replaceFirst("^/+", "")).normalize();
        return f.startsWith(disk) ? f : disk.resolve("..invalid");
    }

    /** One page of a netdisk folder: folders first, then by name. */
    private Object list(String dir, int start, int limit) throws IOException {
        Path d = file(dir);
        if (!Files.isDirectory(d)) return obj("errno", -9, "errmsg", "file does not exist");
        List<Path> all;
        try (Stream<Path> s = Files.list(d)) {
            all = s.sorted(Comparator.comparing((Path f) -> !Files.isDirectory(f)).thenComparing(f -> f.getFileName().toString())).collect(Collectors.toList());
        }
        List<Object> page = new ArrayList<>();
        for (Path f : all.subList(Math.min(start, all.size()), Math.min(start + Math.max(limit, 0), all.size()))) {
            String p = "/" + disk.relativize(f).toString().replace('\\', '/');
            boolean isDir = Files.isDirectory(f);
            // fs_id numbers paths in the order they are first listed and lives only in memory, so
            // the same file can get another id after a restart. Baidu keeps one fs_id per file.
            page.add(obj("fs_id", ids.computeIfAbsent(p, k -> ids.size() + 1L), "path", p, "server_filename", f.getFileName().toString(),
                    "size", isDir ? 0 : Files.size(f), "server_mtime", Files.getLastModifiedTime(f).toMillis() / 1000, "isdir", isDir ? 1 : 0));
        }
        return obj("errno", 0, "guid_info", "", "list", page);
    }

    /** A task for each netdisk file of the list, copying it into todir of the drive; succ_count tells how many. */
    private Object download(Object list, String todir) throws IOException {
        Path to = drive.resolve(todir.replaceFirst("^/+", "")).normalize();
        int count = 0;
        for (Object o : list instanceof List ? (List<?>) list : new ArrayList<>()) {
            Path from = file(str(DriveStandIn.map(o).get("path")));
            if (!Files.isRegularFile(from) || !to.startsWith(drive) || !Files.isDirectory(to)) continue;
            Task t = new Task();
            t.id = String.valueOf(nextTask++);
            t.name = from.getFileName().toString();
            t.size = Files.size(from);
            t.from = from;
            t.to = to.resolve(t.name);
            tasks.add(t);
            pool.execute(() -> copy(t));
            count++;
        }
        return obj("errno", 0, "succ_count", count);
    }

    /** 1 pause, 2 continue, 3 cancel (the task goes from the list), 4 retry a failed one. */
    private boolean operate(Task t, int action) {
        if (action == 1 && (t.status == WAITING || t.status == ING)) t.status = PAUSE;
        else if (action == 2 && t.status == PAUSE) t.status = ING;
        else if (action == 3) { t.gone = true; tasks.remove(t); }
        else if (action == 4 && t.status == FAILED) { t.status = WAITING; t.current = 0; pool.execute(() -> copy(t)); }
        else return false;
        notifyAll();
        return true;
    }

    /** Copies the file into a hidden part file of the drive, then puts it in place; waits while paused, stops when cancelled. */
    private void copy(Task t) {
        Path part = drive.resolve(DriveStandIn.PART + "netdisk-" + t.id);
        long began = System.nanoTime();
        try (InputStream in = Files.newInputStream(t.from); OutputStream out = Files.newOutputStream(part)) {
            byte[] b = new byte[65536];
            for (int n; ; ) {
                synchronized (this) {
                    while (t.status == PAUSE && !t.gone) wait();
                    if (t.gone) break;
                    t.status = ING;
                }
                if ((n = in.read(b)) < 0) break;
                out.write(b, 0, n);
                synchronized (this) {
                    t.current += n;
                    t.speed = t.current * 1000000000L / Math.max(1, System.nanoTime() - began);
                }
            }
            out.close();
            synchronized (this) {
                if (!t.gone) {
                    Files.move(part, t.to, StandardCopyOption.REPLACE_EXISTING);
                    t.status = SUCCESS;
                    t.mtime = System.currentTimeMillis() / 1000;
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) { t.status = FAILED; }
        } finally {
            try { Files.deleteIfExists(part); } catch (IOException ignored) { }
        }
    }
}
