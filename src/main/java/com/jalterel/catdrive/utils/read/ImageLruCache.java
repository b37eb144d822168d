/*
 * Keeps decoded bitmaps in memory keyed by URL through one lazily created shared instance. Its
 * LruCache is sized by bitmap byte count, so callers check getbitmapfromcache before decoding and
 * store new results with addbitmaptocache.
 */
package com.jalterel.catdrive.utils.read;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

public class ImageLruCache {
    private static ImageLruCache mInstance;
    
    private LruCache<String, Bitmap> mcache;
    private Bitmap mBitmap;
    private ImageView image;
    
    
    public static ImageLruCache getInstance() {
    	if(mInstance == null){
    		mInstance = new ImageLruCache();
    	}
	   return mInstance;
    }
    
    public ImageLruCache() {
       //初始化缓存 对象
       final int maxcachesize = (int)Runtime.getRuntime().maxMemory()/8;
       mcache = new LruCache<String, Bitmap>(maxcachesize){
    	 // 测量每个图片所占用的空间大小((bitmap.getByteCount为API 12以上可用)
    	   @SuppressLint("NewApi")
		   @Override
    	   protected int sizeOf(String key, Bitmap bitmap){
    		   //这个方法会在每次存入缓存的时候调用
    		   return bitmap.getByteCount();
    	   };
       };
	}
    public void addbitmaptocache(String url,Bitmap bitmap){
    	//判断当前缓存中是否存在该bitmap和缓存对象是否为null和bitmap是否为null
    	if(getbitmapfromcache(url)==null&&mcache!=null&&bitmap!=null){
    		mcache.put(url, bitmap);
    	}
    }
    public Bitmap getbitmapfromcache(String url){
    	Bitmap bitmap = null;
    	try {
    		bitmap = mcache.get(url);
		} catch (Exception e) {}
    	return bitmap;
    }
}
