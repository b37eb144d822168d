/*
 * Writes a two-entry subtitle file to a temporary .srt file, loads it into SubtitleParser and asks
 * subtitleAt, in milliseconds, which entry shows, checking one millisecond outside each edge and
 * again after disable and enable.
 */
package com.jalterel.cardrive.video.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The video player's .srt parser: which entry shows at a play position. */
public class SubtitleParserTest {
    @Test
    public void anEntryShowsFromItsStartToItsEndInclusiveWhileSwitchedOn() throws Exception {
        File srt = File.createTempFile("sub", ".srt");
        // The entries use CRLF line ends. The one-digit fraction in "00:00:01,5" is expected to
        // read as 1500 ms, so 1499 returns null. The italic tags are expected stripped and the two
        // text lines joined with "\n". The second start uses a dot before its milliseconds.
        Files.write(srt.toPath(), ("1\r\n00:00:01,5 --> 00:00:02,000\r\n<i>first</i>\r\nline two\r\n\r\n"
                + "2\r\n00:01:00.250 --> 01:00:00,000\r\n第二句\r\n").getBytes(StandardCharsets.UTF_8));
        SubtitleParser parser = new SubtitleParser();
        parser.load(srt.getPath());
        assertNull(parser.subtitleAt(1499));
        assertEquals("first\nline two", parser.subtitleAt(1500).getText());
        assertEquals("first\nline two", parser.subtitleAt(2000).getText());
        assertNull(parser.subtitleAt(2001));
        assertEquals("第二句", parser.subtitleAt(60250).getText());
        assertEquals("第二句", parser.subtitleAt(3600000).getText());
        parser.disable();
        assertNull(parser.subtitleAt(1500));
        parser.enable();
        assertEquals("first\nline two", parser.subtitleAt(1600).getText());
    }
}
