/*
 * Displays bitmaps in image views through an in-memory LRU cache keyed by the source bitmap.
 * showimagebyasynctask shows a cached entry at once, or else starts a newAsynctask. Its background
 * step stores the bitmap in the cache, and its UI step sets it only if the view's tag still equals
 * that bitmap. zoomImage is a standalone scaler.
 */
package com.jalterel.catdrive.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public class AsynctackImageLoader {

    private LruCache<Bitmap, Bitmap> mcache;
    private Bitmap mBitmap;
    private ImageView image;
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            if (image.getTag().equals(mBitmap)) {
                image.setImageBitmap((Bitmap) msg.obj);

            }
        }
    };


    public AsynctackImageLoader() {

        // The cache budget is a quarter of the heap limit in bytes; for example, a 256 MB limit
        // gives 64 MB. sizeOf counts each entry by its byte count.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int maxSize = maxMemory / 4;
        mcache = new LruCache<Bitmap, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(Bitmap key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }


    //把得到的数据添加到内存缓存
    public void addbitmaptocache(Bitmap key, Bitmap value) {
        // Adds only when absent, so an existing entry for the key is not replaced.
        if (getbitmapfromcache(key) == null) {
            mcache.put(key, value);
        }
    }

    //从内存中获取数据
    public Bitmap getbitmapfromcache(Bitmap key) {
        return mcache.get(key);
    }


    //异步加载图片并显示到UI上
    public void showimagebyasynctask(ImageView imageView, Bitmap bitmap, CheckBox checkBox) {
        // Looks up by the source bitmap, the same key under which doInBackground stores entries.
        Bitmap mlastbitmap = getbitmapfromcache(bitmap);

        if (mlastbitmap == null) {

            newAsynctask mAsynctaskimageloder = new newAsynctask(imageView, bitmap, checkBox);
            mAsynctaskimageloder.execute(bitmap);
        } else {
            imageView.setImageBitmap(mlastbitmap);
            // checkBox may be null; when one is given, it is made visible along with the image.
            if (checkBox != null) {
                checkBox.setVisibility(View.VISIBLE);
            }

        }

    }

    //自定义异步方法
    class newAsynctask extends AsyncTask<Bitmap, Void, Bitmap> {
        ImageView imageView;
        Bitmap mBitmap;
        CheckBox cx;

        public newAsynctask(final ImageView imageView, Bitmap oldmbitmap, CheckBox cx) {
            this.imageView = imageView;
            mBitmap = oldmbitmap;
            this.cx = cx;

        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            //压缩图片为缩略图
            final Bitmap bitmap = bitmaps[0];
            if (bitmap != null) {
                // Scales to a 10x5 pixel thumbnail.
                final Bitmap thumBitmap = zoomImage(bitmap, 10, 5);
                //以原图为键把原图加入内存缓存
                addbitmaptocache(bitmap, bitmap);
            }
            // Returns the input unchanged, so a null input gives a null result.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The view's tag must be non-null and still equal the bitmap this task started with. A
            // view rebound to another item in the meantime keeps its newer image.
            if (imageView.getTag().equals(mBitmap)) {


                imageView.setImageBitmap(bitmap);
                if (cx != null) {
                    cx.setVisibility(View.VISIBLE);
                }


            }
        }
    }


    //把Bitmap压缩为指定大小
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        //计算缩放比例
        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        //得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }


}
