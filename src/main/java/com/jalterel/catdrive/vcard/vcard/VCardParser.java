/*
 * Parses vCard text in one pass. readLogicalLine unfolds physical lines using a one-line
 * lookahead, parseLine splits each logical line into a name, parameters and unescaped values, and
 * parse tracks BEGIN/END depth to send entry and property calls to every interpreter in the order
 * added. The helpers respect double quotes and backslash escapes, so ';', ',' and ':' inside
 * quoted parameters or escaped text do not split a line. parse can run again on another stream,
 * since the reader and the lookahead are reset.
 */
package com.jalterel.catdrive.vcard.vcard;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a vCard stream line by line and hands every entry and property to the interpreters added.
 * Each subclass reads one VERSION; meeting another one throws VCardVersionException. The stream
 * is read with the platform charset; quoted-printable values are decoded with their CHARSET
 * parameter (UTF-8 when absent).
 */
public abstract class VCardParser {
    private final List<VCardInterpreter> mInterpreters = new ArrayList<>();
    private BufferedReader mReader;
    /**
     * The physical line read past the end of the previous logical line; it is handed back first on
     * the next call, and is null when none is waiting.
     */
    private String mPeekedLine;

    /**
     * The VERSION value this parser accepts, e.g. "2.1".
     */
    protected abstract String getVersion();

    public void addInterpreter(VCardInterpreter interpreter) {
        mInterpreters.add(interpreter);
    }

    public void parse(InputStream is) throws IOException, VCardException {
        mReader = new BufferedReader(new InputStreamReader(is));
        mPeekedLine = null;
        for (VCardInterpreter interpreter : mInterpreters) {
            interpreter.onVCardStarted();
        }
        // depth 1 is inside an entry; nested cards (AGENT) are skipped whole
        int depth = 0;
        String line;
        while ((line = readLogicalLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            VCardProperty property = parseLine(line);
            if (property == null) {
                continue;
            }
            String name = property.getName();
            // The name is already upper case from parseLine. The value is compared ignoring case
            // and surrounding spaces, so "begin: vcard" also opens a card.
            if ("BEGIN".equals(name) && "VCARD".equalsIgnoreCase(property.getValue(0).trim())) {
                depth++;
                if (depth == 1) {
                    for (VCardInterpreter interpreter : mInterpreters) {
                        interpreter.onEntryStarted();
                    }
                }
            } else if ("END".equals(name) && "VCARD".equalsIgnoreCase(property.getValue(0).trim())) {
                // Only the END that closes the outer card ends an entry. An END inside a nested
                // card just lowers the depth, and a stray END at depth 0 is ignored.
                if (depth == 1) {
                    for (VCardInterpreter interpreter : mInterpreters) {
                        interpreter.onEntryEnded();
                    }
                }
                if (depth > 0) {
                    depth--;
                }
            } else if (depth == 1) {
                // Checked only inside an outer card, before the property is forwarded, e.g.
                // "VERSION:3.0" in a 2.1 parser. The throw leaves the entry open and skips
                // onEntryEnded and onVCardEnded.
                if ("VERSION".equals(name) && !getVersion().equals(property.getValue(0).trim())) {
                    throw new VCardVersionException("version " + property.getValue(0) + " is not " + getVersion());
                }
                // Every other property at depth 1 reaches all interpreters, VERSION included;
                // properties outside any card or inside a nested one never do.
                for (VCardInterpreter interpreter : mInterpreters) {
                    interpreter.onPropertyCreated(property);
                }
            }
        }
        // A stream that ends inside a card throws before onVCardEnded, so interpreters get no end
        // call.
        if (depth != 0) {
            throw new VCardException("END:VCARD missing");
        }
        for (VCardInterpreter interpreter : mInterpreters) {
            interpreter.onVCardEnded();
        }
    }

    /**
     * Joins folded lines: a line starting with a space or tab continues the previous one, and a
     * quoted-printable line ending in '=' continues on the next.
     */
    private String readLogicalLine() throws IOException {
        String line = mPeekedLine != null ? mPeekedLine : mReader.readLine();
        mPeekedLine = null;
        if (line == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(line);
        // Decided from the first physical line's header only, e.g.
        // "NOTE;ENCODING=QUOTED-PRINTABLE:=41=" followed by "=42" joins to "...:=41=42", which
        // decodes to "AB".
        boolean quotedPrintable = isQuotedPrintable(line);
        while (true) {
            String next = mReader.readLine();
            if (next == null) {
                break;
            }
            // The soft-break '=' is dropped and the next line is appended as is, leading spaces
            // included. This check comes first, so a quoted-printable continuation is never taken
            // as a folded one.
            if (quotedPrintable && sb.length() > 0 && sb.charAt(sb.length() - 1) == '=') {
                sb.setLength(sb.length() - 1);
                sb.append(next);
            } else if (!next.isEmpty() && (next.charAt(0) == ' ' || next.charAt(0) == '\t')) {
                // Only one leading space or tab is removed, e.g. "FN:John" followed by "  Smith"
                // (two spaces) gives "FN:John Smith".
                sb.append(next.substring(1));
            } else {
                mPeekedLine = next;
                break;
            }
        }
        return sb.toString();
    }

    private static boolean isQuotedPrintable(String line) {
        int colon = line.indexOf(':');
        return colon > 0 && line.substring(0, colon).toUpperCase(Locale.US).contains("QUOTED-PRINTABLE");
    }

    /**
     * [group.]NAME[;PARAM[=VALUE[,VALUE]]]...:VALUE; a bare parameter (2.1 "TEL;CELL") counts as a
     * TYPE. Returns null for a line without ':'.
     */
    private VCardProperty parseLine(String line) {
        // The first ':' outside double quotes ends the header, e.g. in X-A;P="a:b":v the header is
        // X-A;P="a:b".
        int colon = indexOutsideQuotes(line, ':', 0);
        if (colon < 0) {
            return null;
        }
        List<String> header = splitOutsideQuotes(line.substring(0, colon), ';');
        String name = header.get(0);
        name = name.substring(name.lastIndexOf('.') + 1).trim().toUpperCase(Locale.US);
        VCardProperty property = new VCardProperty(name);
        for (int i = 1; i < header.size(); i++) {
            String param = header.get(i).trim();
            int eq = param.indexOf('=');
            // e.g. "TEL;CELL;WORK:555" adds TYPE CELL and TYPE WORK, while a bare 8BIT or BASE64
            // is filed under ENCODING; the parameter keeps its case.
            if (eq < 0) {
                String bare = param.toUpperCase(Locale.US);
                // 2.1 also allows the encoding without its name
                property.addParam(bare.equals("QUOTED-PRINTABLE") || bare.equals("BASE64") || bare.endsWith("BIT")
                        ? "ENCODING" : "TYPE", param);
                continue;
            }
            String paramName = param.substring(0, eq).trim().toUpperCase(Locale.US);
            // A comma list gives one parameter value each, e.g. "TYPE=CELL,VOICE" adds CELL and
            // VOICE. Surrounding double quotes are removed only when both are present.
            for (String value : splitOutsideQuotes(param.substring(eq + 1), ',')) {
                value = value.trim();
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                property.addParam(paramName, value);
            }
        }
        String value = line.substring(colon + 1);
        // Only the first ENCODING value counts, and only quoted-printable is decoded; a BASE64
        // value is passed on as read.
        if (!property.getParam("ENCODING").isEmpty()
                && "QUOTED-PRINTABLE".equalsIgnoreCase(property.getParam("ENCODING").get(0))) {
            String charset = property.getParam("CHARSET").isEmpty() ? "UTF-8" : property.getParam("CHARSET").get(0);
            value = decodeQuotedPrintable(value, charset);
        }
        // N, ADR and ORG get one value per component, e.g. "N:Smith\;Jr;John" gives "Smith;Jr" and
        // "John"; every other property gets a single value.
        if ("N".equals(name) || "ADR".equals(name) || "ORG".equals(name)) {
            for (String component : splitUnescaped(value, ';')) {
                property.addValue(unescape(component));
            }
        } else {
            property.addValue(unescape(value));
        }
        return property;
    }

    private static int indexOutsideQuotes(String s, char c, int from) {
        boolean quoted = false;
        for (int i = from; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
            } else if (ch == c && !quoted) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> splitOutsideQuotes(String s, char c) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        // Always returns at least one part, and a trailing c gives a final empty part, e.g. "a;b;"
        // gives "a", "b", "".
        while ((index = indexOutsideQuotes(s, c, start)) >= 0) {
            parts.add(s.substring(start, index));
            start = index + 1;
        }
        parts.add(s.substring(start));
        return parts;
    }

    /**
     * Splits on c where it is not preceded by a backslash; the escapes stay for unescape.
     */
    private static List<String> splitUnescaped(String s, char c) {
        List<String> parts = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // The escaped character is kept with its backslash, so an escaped c, as in
            // "Smith\;Jr", does not split; a lone trailing backslash is kept as is.
            if (ch == '\\' && i + 1 < s.length()) {
                sb.append(ch).append(s.charAt(++i));
            } else if (ch == c) {
                parts.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(ch);
            }
        }
        parts.add(sb.toString());
        return parts;
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                // \n and \N become a line break; any other escaped character is kept without its
                // backslash, e.g. "\\" gives "\" and "\," gives ",".
                sb.append(next == 'n' || next == 'N' ? '\n' : next);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String decodeQuotedPrintable(String s, String charset) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Only '=' followed by two hex digits of either case becomes a byte, e.g. "A=3dB"
            // gives "A=B". An '=' without two hex digits after it is kept as a literal '='.
            if (ch == '=' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
                    && Character.digit(s.charAt(i + 2), 16) >= 0) {
                bytes.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(ch).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        Charset cs;
        try {
            // An unknown or malformed charset name falls back to UTF-8 rather than failing the
            // parse.
            cs = Charset.forName(charset);
        } catch (Exception e) {
            cs = StandardCharsets.UTF_8;
        }
        return new String(bytes.toByteArray(), cs);
    }
}
