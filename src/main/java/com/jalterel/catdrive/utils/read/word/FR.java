package com.jalterel.catdrive.utils.read.word;

import android.util.Xml;

import com.jalterel.catdrive.utils.FileManager;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Word文档转html：.docx按段落取出文字写成简单html，returnPath为可由WebView加载的地址；
 * .doc等其它格式无法转换，构造时抛出异常
 */
public class FR {
    /**
     * Set only at the end of the constructor, so an object that was built always holds the full
     * URL.
     */
    public String returnPath = "";
    private String filePath;

    public FR(String filePath) throws Exception {
        this.filePath = filePath;
        // The check ignores case, so REPORT.DOCX passes.
        if (!filePath.toLowerCase().endsWith(".docx")) {
            throw new Exception("无法转换的文件格式：" + filePath);
        }
        File dir = new File(FileManager.cache);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The source name plus .html, so a.docx becomes a.docx.html. Converting another file with
        // the same name overwrites it.
        File htmlFile = new File(dir, new File(filePath).getName() + ".html");
        writeHtml(readDocx(), htmlFile);
        returnPath = "file://" + htmlFile.getAbsolutePath();
    }

    /**
     * 读取word/document.xml，每个段落(w:p)一个p标签
     */
    private String readDocx() throws Exception {
        StringBuilder html = new StringBuilder();
        ZipFile zipFile = new ZipFile(filePath);
        try {
            ZipEntry entry = zipFile.getEntry("word/document.xml");
            if (entry == null) {
                throw new Exception("没有word/document.xml：" + filePath);
            }
            InputStream in = zipFile.getInputStream(entry);
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, getName returns the prefixed name such as w:p, so matching
            // depends on the w prefix.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            StringBuilder paragraph = null;
            // Only character data inside w:t is document text. Other text nodes are skipped.
            boolean inText = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if ("w:p".equals(name)) {
                        paragraph = new StringBuilder();
                    } else if ("w:t".equals(name)) {
                        inText = true;
                    } else if ("w:tab".equals(name) && paragraph != null) {
                        paragraph.append("&emsp;");
                    } else if ("w:br".equals(name) && paragraph != null) {
                        paragraph.append("<br/>");
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if (inText && paragraph != null) {
                        // Escaped because the text becomes HTML. For example, a<b is written as
                        // a&lt;b.
                        paragraph.append(escape(parser.getText()));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("w:t".equals(name)) {
                        inText = false;
                    } else if ("w:p".equals(name) && paragraph != null) {
                        // Written only at the paragraph's end tag. An empty paragraph still gives
                        // an empty p element.
                        html.append("<p>").append(paragraph).append("</p>\n");
                        paragraph = null;
                    }
                }
                event = parser.next();
            }
            in.close();
        } finally {
            // The zip is closed even when parsing throws.
            zipFile.close();
        }
        return html.toString();
    }

    private void writeHtml(String body, File htmlFile) throws Exception {
        Writer writer = new OutputStreamWriter(new FileOutputStream(htmlFile), "UTF-8");
        try {
            // The meta charset matches the UTF-8 writer, and the viewport sizes the page to the
            // device width.
            writer.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
                    + "<meta name=\"viewport\" content=\"width=device-width\"/></head><body>\n");
            writer.write(body);
            writer.write("</body></html>");
        } finally {
            writer.close();
        }
    }

    private static String escape(String text) {
        // & is replaced first. Otherwise the & of &lt; and &gt; would be escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
