/*
 * Decodes the frames of a GIF that is held fully in memory. read drains the stream into data, then
 * parseFrames walks the block structure once and records one start time per image descriptor in
 * frameStarts, whose size is the frame count. getFrame needs a successful read first. Frame 0
 * comes straight from BitmapFactory. Each later frame is rendered by decoding the whole byte array
 * again as a Movie and drawing it at that frame's start time.
 */
package com.jalterel.catdrive.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * GIF 的帧：read 读入整个文件并数出帧数和各帧的开始时间；
 * 第一帧由 BitmapFactory 解码，其它帧由 Movie 按开始时间绘制。
 */
public class GifImageDecoder {

    /**
     * The whole file's bytes, set by read and decoded again by every getFrame call.
     */
    private byte[] data;
    /**
     * 各帧的开始时间，毫秒
     */
    private final List<Integer> frameStarts = new ArrayList<>();

    /**
     * 读入 GIF；不是 GIF 或数据不完整时抛出 IOException。流由调用者关闭。
     */
    public void read(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        data = out.toByteArray();
        // Cleared before parsing, so a second read replaces the previous file's frames instead of
        // appending to them.
        frameStarts.clear();
        parseFrames();
    }

    public int getFrameCount() {
        return frameStarts.size();
    }

    /**
     * 第 n 帧（从 0 开始），不存在时返回 null
     */
    public Bitmap getFrame(int n) {
        if (n < 0 || n >= frameStarts.size()) {
            return null;
        }
        if (n == 0) {
            // Frame 0 skips Movie, because BitmapFactory decodes a GIF as its first frame.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        Movie movie = Movie.decodeByteArray(data, 0, data.length);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        // Movie time counts milliseconds from the start, so drawing at a frame's start time shows
        // that frame; with starts 0, 100 and 250, frame 2 is drawn at 250 ms.
        movie.setTime(frameStarts.get(n));
        movie.draw(new Canvas(bitmap), 0, 0);
        return bitmap;
    }

    /**
     * Walks the block structure: each image descriptor (0x2C) is a frame, and the delay of the
     * graphic control extension before it moves the start time of the next frame.
     */
    private void parseFrames() throws IOException {
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a gif");
        }
        // The 6-byte header is followed by the 7-byte logical screen descriptor, whose fifth byte
        // holds the packed flags; pos ends at 13, just past it.
        int pos = 6;
        int packed = data[pos + 4] & 0xFF;
        pos += 7;
        if ((packed & 0x80) != 0) {
            // Bit 7 flags a global color table of 2^(n+1) RGB entries, where n is the low 3 bits;
            // n = 7 gives 256 entries, or 768 bytes.
            pos += 3 * (1 << ((packed & 0x07) + 1));//全局颜色表
        }
        // time is the start of the next frame; delay holds the pending graphic-control delay until
        // the next image uses it.
        int time = 0;
        int delay = 0;
        while (pos < data.length) {
            int block = data[pos++] & 0xFF;
            if (block == 0x3B) {//结尾
                return;
            } else if (block == 0x21) {//扩展
                int label = data[pos++] & 0xFF;
                if (label == 0xF9 && pos + 4 < data.length) {
                    // The delay is a little-endian count of hundredths of a second, stored after
                    // the block size and packed byte, and is turned into ms here; bytes 0x0A, 0x00
                    // give 100 ms.
                    delay = ((data[pos + 2] & 0xFF) | ((data[pos + 3] & 0xFF) << 8)) * 10;
                }
                // Every extension, graphic control or not, ends with a chain of sub-blocks, which
                // is skipped as a whole.
                pos = skipSubBlocks(pos);
            } else if (block == 0x2C) {//图像
                // The frame starts at the current time, and its own delay then pushes back the
                // next frame's start; delays of 100 and 150 give starts 0, 100 and 250.
                frameStarts.add(time);
                time += delay;
                delay = 0;
                // The 9-byte image descriptor must fit before its packed byte at offset 8 is read.
                if (pos + 9 > data.length) {
                    throw new IOException("truncated gif");
                }
                int imagePacked = data[pos + 8] & 0xFF;
                pos += 9;
                if ((imagePacked & 0x80) != 0) {
                    pos += 3 * (1 << ((imagePacked & 0x07) + 1));//局部颜色表
                }
                // One byte holds the LZW minimum code size, and the compressed image data follows
                // as sub-blocks.
                pos++;//LZW 最小码长
                pos = skipSubBlocks(pos);
            } else {
                throw new IOException("bad gif block " + block);
            }
        }
        // Data that runs out without a trailer is accepted as long as it held at least one frame.
        if (frameStarts.isEmpty()) {
            throw new IOException("truncated gif");
        }
    }

    /**
     * Steps over size-prefixed sub-blocks up to and including the zero-length terminator, and
     * returns the position after it, or a position at or past the end if the data runs out.
     */
    private int skipSubBlocks(int pos) {
        while (pos < data.length) {
            int size = data[pos++] & 0xFF;
            if (size == 0) {
                break;
            }
            pos += size;
        }
        return pos;
    }
}
