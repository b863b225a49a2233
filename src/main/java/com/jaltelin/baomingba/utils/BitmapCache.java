/*
 * A process-wide LruCache of bitmaps keyed by path string, measured in kilobytes so the limit
 * follows the heap size. get and put ignore null keys, and put also ignores null bitmaps. Once the
 * total size passes the limit, the least recently used entries are evicted.
 */
package com.jaltelin.baomingba.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * In-memory cache of decoded chat thumbnails, keyed by path, holding up to an eighth of the heap.
 */
public class BitmapCache {
    private static BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes and dividing by 8 gives an
        // eighth. For example, a 256 MB heap gives a limit of 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new BitmapSizeCache(maxKb);
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return key == null ? null : cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    /**
     * Counts each bitmap by its size in kilobytes.
     */
    static class BitmapSizeCache extends LruCache<String, Bitmap> {
        BitmapSizeCache(int maxKb) {
            super(maxKb);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // The size is at least 1, so a 500-byte bitmap counts as 1 KB rather than 0.
            return Math.max(1, value.getByteCount() / 1024);
        }
    }
}
