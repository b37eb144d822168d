/*
 * OkHttp interceptor that logs each exchange through a Logger, with the detail set by a Level that
 * can be changed at any time. At NONE the request passes untouched. Otherwise it logs the request
 * line and, optionally, the headers and body, then forwards the request while timing it. After
 * that it logs the status and elapsed time and, optionally, the headers and a copy of the body.
 * Text bodies are decoded with the charset from their content type, or UTF-8 when none is given.
 */
package com.jalterel.catdrive.core.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes each request and its response to the Logger: the first line and time at BASIC, plus the
 * headers at HEADERS, plus text bodies at BODY. Binary bodies are only counted.
 */
public class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so a change made by setLevel on one thread is seen by requests running on OkHttp's
     * threads.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked first so that at NONE no body is read or buffered.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Levels build on each other: HEADERS adds the headers, and BODY adds both headers and
        // body.
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        if (logBody && requestBody != null) {
            if (isText(requestBody.contentType())) {
                // The request body is written into a separate buffer only for the log line;
                // chain.proceed below still sends the request itself.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log(buffer.readString(charset(requestBody.contentType())));
            } else {
                // contentLength is -1 when the size is unknown, so the line can read "(binary
                // -1-byte body)".
                logger.log("(binary " + requestBody.contentLength() + "-byte body)");
            }
        }

        // The timer wraps only chain.proceed, so the time covers the rest of the chain and the
        // network, not the logging above.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        ResponseBody responseBody = response.body();
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        if (logBody && responseBody != null) {
            if (isText(responseBody.contentType())) {
                BufferedSource source = responseBody.source();
                // Pulls the whole response body into the source's buffer, so this waits for the
                // full download before the response is returned.
                source.request(Long.MAX_VALUE);
                // Reads from a clone of the buffer, so the bytes stay in the original buffer for
                // the caller to read.
                logger.log(source.buffer().clone().readString(charset(responseBody.contentType())));
            } else {
                logger.log("(binary " + responseBody.contentLength() + "-byte body)");
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        // For example, application/json and text/html count as text, image/png does not, and a
        // missing content type counts as binary.
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("x-www-form-urlencoded"));
    }

    private static Charset charset(MediaType type) {
        // type.charset(UTF8) gives UTF-8 when the content type has no charset parameter; the null
        // check covers a missing content type.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
