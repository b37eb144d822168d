/*
 * Glide stream loader that turns a CatImg into an InputStream downloaded over OkHttp. The nested
 * Factory lazily builds one OkHttpClient from the static builder (60-second timeouts,
 * ProgressInterceptor, retry on connection failure) and gives that same client to every loader it
 * creates. getResourceFetcher wraps the image url in a GlideUrl for an OkHttpGlideUrlFetcher, but
 * overrides the fetcher's id with CatImg's image id instead of the full url.
 */
package com.jalterel.catdrive.core.util.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.jalterel.catdrive.core.util.glide.progress.ProgressInterceptor;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CatPicLoader implements StreamModelLoader<CatImg> {

    private OkHttpClient mOkHttpClient;

    public CatPicLoader(OkHttpClient client) {
        mOkHttpClient = client;
    }

    /**
     * 自定义的 - 普通网络加载
     */
    private static OkHttpClient.Builder mBuilder =
            new OkHttpClient
                    .Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new ProgressInterceptor())
                    .retryOnConnectionFailure(true);

    public static class Factory implements ModelLoaderFactory<CatImg, InputStream> {

        /**
         * Volatile, so the double-checked locking in getOkHttpClient publishes a fully built
         * client to other threads.
         */
        private static volatile OkHttpClient sOkHttpClient;

        /**
         * 单例,提高复用性
         */
        private static OkHttpClient getOkHttpClient() {
            if (sOkHttpClient == null) {
                synchronized (CatPicLoader.Factory.class) {
                    if (sOkHttpClient == null) {
                        // The shared static builder is built only once, so every loader reuses one
                        // connection pool and interceptor chain.
                        sOkHttpClient = mBuilder.build();
                    }
                }
            }
            return sOkHttpClient;
        }

        @Override
        public ModelLoader<CatImg, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            // Each call returns a new loader, but all of them wrap the same singleton client.
            return new CatPicLoader(getOkHttpClient());
        }

        @Override
        public void teardown() {
        }

    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final CatImg model, int width, int height) {
        return new OkHttpGlideUrlFetcher(mOkHttpClient, new GlideUrl(model.getImageUrl())) {

            @Override
            public String getId() {
                // Glide keys its caches on this id, so two urls that differ only after the last
                // "?" share one cached image.
                return model.getImageId();
            }

        };
    }

}
