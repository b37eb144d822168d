/*
 * Keeps each issued code in memory with no expiry until one token request uses it up. The token
 * request is checked only for the grant type, a known code and the same redirect_uri, and no
 * client id or secret is looked at. A token request with the wrong redirect_uri still removes the
 * code, so a later correct request for it fails.
 */
package com.jalterel.catdrive.standin;

import static com.jalterel.catdrive.standin.DriveStandIn.obj;
import static com.jalterel.catdrive.standin.DriveStandIn.send;
import static com.jalterel.catdrive.standin.DriveStandIn.str;
import static com.jalterel.catdrive.standin.DriveStandIn.write;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for Wyze's OAuth 2 sign-in service (test-oauth.wyzecam.com), served over the https proxy and
 * certificate of {@link BaiduStandIn}: the browser counts as signed in to one Wyze account, so
 * {@code /oauth2/authorize} redirects at once to the redirect_uri with a code and the state (any client id), and
 * {@code /oauth2/token} trades each code once, for the redirect it was given on, for that account.
 */
final class WyzeStandIn {
    static final String HOST = "test-oauth.wyzecam.com";
    static final String ACCOUNT = "wyze-user@example.com";   // the browser's signed-in account
    private final Map<String, String> codes = new HashMap<>();   // code -> redirect_uri

    void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/oauth2/authorize") && "code".equals(q.get("response_type")) && !str(q.get("client_id")).isEmpty()
                && !str(q.get("redirect_uri")).isEmpty()) {
            String code = UUID.randomUUID().toString().replace("-", ""), to = q.get("redirect_uri");
            codes.put(code, to);
            ex.getResponseHeaders().set("Location", to + (to.contains("?") ? "&" : "?") + "code=" + code
                    + "&state=" + URLEncoder.encode(str(q.get("state")), StandardCharsets.UTF_8));
            send(ex, 302, "text/plain", new byte[0]);
        } else if (path.equals("/oauth2/token") && "authorization_code".equals(q.get("grant_type"))
                && codes.containsKey(q.get("code")) && codes.remove(q.get("code")).equals(q.get("redirect_uri"))) {
            send(ex, 200, "application/json", write(obj("access_token", UUID.randomUUID().toString().replace("-", ""),
                    "token_type", "bearer", "email", ACCOUNT)).getBytes(StandardCharsets.UTF_8));
        } else send(ex, 400, "application/json", write(obj("error", "invalid_grant")).getBytes(StandardCharsets.UTF_8));
    }
}
