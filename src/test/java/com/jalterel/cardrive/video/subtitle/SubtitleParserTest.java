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
        Files.write(srt.toPath(), ("1\r\n00:00:01,5 --> 00:00:02,000\r\n<i>first</i>\r\nline two\r\n\r\n"
                + "2\r\n00:01:00.250 --> 01:00:00,000\r\n第二句\r\n").getBytes(StandardCharsets.UTF_8));
        d_2 parser = new d_2();
        parser.a(srt.getPath());
        assertNull(parser.a(1499));
        assertEquals("first\nline two", parser.a(1500).c());
        assertEquals("first\nline two", parser.a(2000).c());
        assertNull(parser.a(2001));
        assertEquals("第二句", parser.a(60250).c());
        assertEquals("第二句", parser.a(3600000).c());
        parser.b();
        assertNull(parser.a(1500));
        parser.a();
        assertEquals("first\nline two", parser.a(1600).c());
    }
}
