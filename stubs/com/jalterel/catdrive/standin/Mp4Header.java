// Part of the stand-ins: reads a clip's length from its MP4 (ISO media file) movie header, for the
// drive stand-in's file records and the player stand-ins' getDuration. Plain Java, no decoding.
package com.jalterel.catdrive.standin;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class Mp4Header {
    private static final int MOOV = 0x6d6f6f76, MVHD = 0x6d766864;

    private Mp4Header() {
    }

    /** The clip's length in ms, duration / timescale of the moov box's mvhd; 0 where the stream has none. */
    public static long durationMillis(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
        long left = Long.MAX_VALUE;   // bytes left in the box whose children are read
        try {
            while (left >= 8) {
                long size = in.readInt() & 0xffffffffL, header = 8;
                int type = in.readInt();
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = left;   // the box runs to the end
                }
                if (size < header) return 0;
                if (type == MOOV) {
                    left = size - header;
                    continue;
                }
                if (type == MVHD) {
                    int version = in.readUnsignedByte();
                    in.skipNBytes(3 + (version == 1 ? 16 : 8));   // flags, creation and modification times
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                }
                in.skipNBytes(size - header);
                left -= size;
            }
        } catch (EOFException e) {
            return 0;
        }
        return 0;
    }
}
