/*
 * Turns an .srt file into an in-memory list of timed entries and answers which entry covers a
 * given play position. load reads the whole file into bytes, parse detects the charset and walks
 * the lines as a small state machine, and toMillis converts each time line's captured groups. The
 * parsed list replaces the entries field in a single assignment, and subtitleAt reads that field
 * once into a local. The enabled flag only gates subtitleAt; it neither clears nor reloads the
 * entries.
 */
package com.jalterel.cardrive.video.subtitle;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * .srt subtitle parser of the video player: load(String) loads a file, subtitleAt(int) gives the
 * entry shown at a play position, and enable() / disable() switch the lookup on and off.
 */
public class SubtitleParser {
    /**
     * "00:01:02,500 --> 00:01:04,000"; a dot is accepted in place of the comma.
     */
    private static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /**
     * Entries in file order; never null, because load always assigns a list, which is empty when
     * the file is missing or unreadable.
     */
    private List<Subtitle> entries = new ArrayList<>();
    /**
     * Starts true, so a newly built parser answers lookups without an enable() call.
     */
    private boolean enabled = true;

    /**
     * Switches the lookup on.
     */
    public void enable() {
        enabled = true;
    }

    /**
     * Switches the lookup off; subtitleAt(int) then returns null.
     */
    public void disable() {
        enabled = false;
    }

    /**
     * Loads the .srt file at path in place of the current entries. A path that is not a readable
     * file, such as the bare subtitle folder, leaves no entries.
     */
    public void load(String path) {
        // Starting with an empty list means a failed read or a non-file path still replaces the
        // old entries, so a previous video's subtitles never stay.
        List<Subtitle> list = new ArrayList<>();
        File file = new File(path);
        if (file.isFile()) {
            try {
                list = parse(readAll(file));
            } catch (IOException ex) {
                // The exception is only printed; list stays empty and is assigned below.
                ex.printStackTrace();
            }
        }
        entries = list;
    }

    /**
     * The entry shown at position (milliseconds), or null when the lookup is off or none is shown.
     */
    public Subtitle subtitleAt(int position) {
        if (!enabled) {
            return null;
        }
        // Read once into a local, so the loop walks one list even if load assigns a new one
        // meanwhile.
        List<Subtitle> list = entries;
        // Linear scan in file order with both bounds inclusive: at position 4000, an entry ending
        // at 4000 and one starting at 4000 both match, and the earlier one wins; overlapping
        // entries likewise give the first.
        for (Subtitle item : list) {
            if (position >= item.start && position <= item.end) {
                return item;
            }
        }
        return null;
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file length up front; the loop stops when it is full or
            // when read returns 0 or -1.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } finally {
            // Closed in finally, so the stream is released when a read fails too.
            in.close();
        }
    }

    private static List<Subtitle> parse(byte[] data) throws IOException {
        // Subtitle files come in many encodings (UTF-8, GBK, UTF-16 ...); UTF-8 when undetected.
        UniversalDetector detector = new UniversalDetector(null);
        // The detector sees the whole file in one call, and dataEnd finishes detection before the
        // charset is asked for.
        detector.handleData(data, 0, data.length);
        detector.dataEnd();
        String charset = detector.getDetectedCharset();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data),
                charset != null ? charset : "UTF-8"));
        List<Subtitle> list = new ArrayList<>();
        String line;
        // start -1 means no time line has been seen yet; text lines before the first one are
        // dropped.
        int start = -1;
        int end = -1;
        StringBuilder text = new StringBuilder();
        boolean afterBlank = false;
        while ((line = reader.readLine()) != null) {
            // Removes byte-order marks so one at the very start cannot stop the first counter or
            // time line from matching.
            line = line.replace("\uFEFF", "").trim();
            Matcher m = TIME_LINE.matcher(line);
            // find rather than matches, so extra text around the times on the same line does not
            // stop the match.
            if (m.find()) {
                // A new time line closes the previous entry with the text gathered so far.
                if (start >= 0) {
                    list.add(new Subtitle(start, end, text.toString()));
                }
                start = toMillis(m, 1);
                end = toMillis(m, 5);
                text.setLength(0);
                afterBlank = false;
            } else if (line.length() == 0) {
                afterBlank = true;
            } else if (afterBlank && line.matches("\\d+")) {
                // The counter line that opens the next entry.
                afterBlank = false;
            } else if (start >= 0) {
                afterBlank = false;
                // Lines of one entry are joined with a newline, with none before the first line.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // Markup such as <i> or <font ...> is stripped: every run from < to the next > is
                // removed.
                text.append(line.replaceAll("<[^>]*>", ""));
            }
        }
        // The last entry has no following time line to close it, so it is added here.
        if (start >= 0) {
            list.add(new Subtitle(start, end, text.toString()));
        }
        reader.close();
        return list;
    }

    private static int toMillis(Matcher m, int group) {
        // group is 1 for the start time or 5 for the end time: groups group to group+2 are hours,
        // minutes and seconds, and group+3 is the fraction.
        String ms = m.group(group + 3);
        // A fraction of one or two digits is tenths or hundredths: ",5" is 500 ms.
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        // Example: 00:01:02,5 pads the fraction to 500 and gives 0 + 60000 + 2000 + 500 = 62500.
        return Integer.parseInt(m.group(group)) * 3600000 + Integer.parseInt(m.group(group + 1)) * 60000
                + Integer.parseInt(m.group(group + 2)) * 1000 + Integer.parseInt(ms);
    }
}
