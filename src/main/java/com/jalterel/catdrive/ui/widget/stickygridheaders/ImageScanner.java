/*
 * Queries the external image store on a background thread and passes the cursor to a callback
 * through a Handler. The Handler is created inside scanImages, so it binds to the calling thread's
 * looper and the callback runs there. That thread needs a looper, and the callback owns the
 * cursor.
 */
package com.jalterel.catdrive.ui.widget.stickygridheaders;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

public class ImageScanner {
private Context mContext;
   public ImageScanner(Context context) {
	   mContext=context;
	}
   public  void scanImages(final ScanCompleteCallBack callback){
   final	Handler  mHandler=new Handler(){

   		@Override
   		public void handleMessage(Message msg) {
   			super.handleMessage(msg);
   			callback.scanComplete((Cursor) msg.obj);
   		}
   	};
    new Thread(new Runnable() {
			
			@Override
			public void run() {
				 ContentResolver mContentResolver = mContext.getContentResolver();
		            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		            // A null projection, selection and sort order return every column of every row
		            // in the default order.
		            final Cursor mCursor = mContentResolver.query(mImageUri, null,null, null,null);
		          Message msg= mHandler.obtainMessage();
		          msg.obj=mCursor;
		          mHandler.sendMessage(msg);
			}
		}).start();
   };
    
   public  interface ScanCompleteCallBack{
    	   public  void scanComplete(Cursor cursor);
    	};
}
