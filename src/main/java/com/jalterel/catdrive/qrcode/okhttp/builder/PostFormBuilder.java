/*
 * Builds a POST RequestCall whose body depends on whether files were added. Without files, params
 * become a url-encoded form. With files, params and files all become parts of a multipart form,
 * and each file's type is guessed from its filename. Headers and tag are then applied as in
 * GetBuilder.
 */
package com.jalterel.catdrive.qrcode.okhttp.builder;

import com.jalterel.catdrive.qrcode.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form params; with files added the body is multipart/form-data instead.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    /**
     * Kept in the order added. Each becomes one multipart part.
     */
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            // FormBody sends params as application/x-www-form-urlencoded.
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            body = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput fileInput : files) {
                // The part name is key. The type comes from the filename only, not from the file's
                // contents.
                builder.addFormDataPart(fileInput.key, fileInput.filename,
                        RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file));
            }
            body = builder.build();
        }
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(builder.post(body).build());
    }

    private static String guessMimeType(String path) {
        // Looked up by extension. A name with no known extension falls back to
        // application/octet-stream.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        return contentType == null ? "application/octet-stream" : contentType;
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
