// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer), written from the app's calls:
// Builder(Context).maxCacheSize(long).cacheDirectory(File).fileNameGenerator(FileNameGenerator).build() and
// getProxyUrl(String). There is NO local caching proxy here: the settings are kept, and getProxyUrl hands
// back the original url, so the player streams straight from the network and nothing is cached.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
    }

    /** Without a caching proxy the url to play is the original one. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize;

        /**
         * Unless they are set, the name generator stays null and the size limit 0, while
         * AndroidVideoCache's builder defaults to an MD5 name generator and a 512 MB limit.
         */
        public Builder(Context context) {
            this.cacheRoot = context.getCacheDir();
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
