/*
 * Reads audio metadata with MediaMetadataRetriever into a BeanMediaInfo that is also stored in a
 * shared static field, and builds video thumbnails. dealWithMp3Messy first calls getMusic. For CN,
 * HK and TW locales and paths ending in "mp3", it then replaces the artist with the one in the
 * file's ID3v1 tag, decoded as GBK. Each call replaces the shared field, so callers should keep
 * the object that is returned.
 */
package com.jalterel.catdrive.utils.read.music;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalterel.catdrive.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * 获取音频的基本信息
 */
public class UtilMediaInfos {

    /**
     * Replaced by every getMusic call and then by dealWithMp3Messy.
     */
    static BeanMediaInfo mBeanMediaInfo;

    public synchronized static BeanMediaInfo dealWithMp3Messy(String mp3Path){
        UtilMediaInfos.mBeanMediaInfo = getMusic(mp3Path);
        String country = Locale.getDefault().getCountry();
        // Outside these three country codes the retriever's artist is returned unchanged.
        if(!country.equalsIgnoreCase("CN")&&!country.equalsIgnoreCase("HK")&&!country.equalsIgnoreCase("TW")){
            return UtilMediaInfos.mBeanMediaInfo;
        }
        if(!(mp3Path.toLowerCase().trim().endsWith("mp3"))){
            return UtilMediaInfos.mBeanMediaInfo;
        }
        RandomAccessFile randomAccessfile = null;
        try {
            randomAccessfile = new RandomAccessFile(mp3Path, "r");
            //寻找到最后128字节
            randomAccessfile.seek(randomAccessfile.length() - 128);
            byte[] tail128 = new byte[128];
            randomAccessfile.read(tail128);
            String tag = new String(tail128, 0, 3, "GBK");
            //若包含TAG，则说明为MP3文件，并取作者
            if (tail128.length == 128 && "TAG".equals(tag)) {
                // In ID3v1 the artist field is the 30 bytes after "TAG" and the 30-byte title, so
                // it starts at offset 33.
                String author = new String(tail128, 33, 30, "GBK").trim();
                // An empty or blank tag artist keeps the value the retriever found.
                if(!TextUtils.isEmpty(author)) {
                    UtilMediaInfos.mBeanMediaInfo.mediaArtist = author;
                    return UtilMediaInfos.mBeanMediaInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(randomAccessfile != null) {
                try {
                    randomAccessfile.close();
                } catch (Exception e) {
                    //ignore...
                }
            }
        }
        return UtilMediaInfos.mBeanMediaInfo;
    }


    /**
     * 加载音频
     */
    public static BeanMediaInfo getMusic(final String musicPath ) {
        mBeanMediaInfo=new BeanMediaInfo();
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();

        // A missing or empty file has length 0 and gives null before any metadata is read.
        if(new File(musicPath).length()<=0)return null;

            try {
                mediaRetriever.setDataSource(musicPath);
                mBeanMediaInfo.mediaTitle=mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                mBeanMediaInfo.mediaArtist=mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                // A missing duration makes Long.valueOf throw NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught here. The duration then stays 0 while
                // the title and artist already read are kept.
                mBeanMediaInfo.mediaDuration=Long.valueOf(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                // A negative time lets the retriever pick a frame itself. Any failure leaves the
                // bitmap null rather than losing the tags read above.
                mBeanMediaInfo.mediaBitmap=mediaRetriever.getFrameAtTime(-1);
            } catch (IllegalArgumentException ex) {
                // Assume this is a corrupt video file
            } catch (RuntimeException ex) {
            } finally {
                try {
                    // release runs in finally after both reads so the retriever is freed even when
                    // frame extraction fails.
                    mediaRetriever.release();
                } catch (RuntimeException | java.io.IOException ex) {
                    // Ignore failures while cleaning up.
                }
            }

        return mBeanMediaInfo;
    }

    public static void getVideoBitmap(final String videoPath,final ImageView imageView) {
        // The default video icon is shown first and stays when no thumbnail can be made.
        imageView.setImageResource(R.mipmap.icon_def_video);
        Bitmap bitmap = null;
        // Decodes on the calling thread, so the caller blocks until the thumbnail is ready.
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if(bitmap!=null&&bitmap.getWidth()>0) {
            // Crops and scales the thumbnail to 100x50, and OPTIONS_RECYCLE_INPUT frees the larger
            // source bitmap.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 50, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        if(bitmap!=null){
            imageView.setImageBitmap(bitmap);
        }
    }
}
