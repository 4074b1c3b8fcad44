// Part of the stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the text of
// a document, page by page, which the stand-in shows and edits instead of a rendering, and a PDF of
// such text. A text file is one page as it is; .docx is its paragraphs (a page break starts a new
// page), .xlsx one page per sheet (a line per row, cells split by tabs), .pptx one page per slide; a
// PDF's pages come from pdfbox-android. Any other file that holds binary data (an image, an old
// binary .doc, .xls or .ppt) has no text the stand-in can read: one empty page. The PDF written holds
// the text in Helvetica on A4 pages.
package com.artifex.solib;

import android.content.Context;
import android.util.Xml;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DocumentText {
    private static final Pattern NUMBERED_PART = Pattern.compile("(xl/worksheets/sheet|ppt/slides/slide)(\\d+)\\.xml");
    private static final float FONT_SIZE = 11f;
    private static final float LEADING = 14f;
    private static final float MARGIN = 50f;

    private DocumentText() {
    }

    /** The document's pages of text; at least one page. */
    public static List<String> pages(Context context, File file) throws IOException {
        String name = file.getName().toLowerCase(Locale.ROOT);
        List<String> pages;
        if (name.endsWith(".pdf")) {
            pages = pdfPages(context, file);
        } else if (name.endsWith(".docx") || name.endsWith(".xlsx") || name.endsWith(".pptx")) {
            pages = openXmlPages(file);
        } else {
            pages = new ArrayList<>();
            pages.add(isPlainText(file) ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }

    /**
     * True when the file is read as text as it is: not a PDF or an Office Open XML file, and no NUL
     * byte in its first 8000 bytes (binary data has them).
     */
    static boolean isPlainText(File file) throws IOException {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf") || name.endsWith(".docx") || name.endsWith(".xlsx") || name.endsWith(".pptx")) {
            return false;
        }
        byte[] start = new byte[8000];
        int length = 0;
        try (InputStream in = Files.newInputStream(file.toPath())) {
            for (int n; length < start.length && (n = in.read(start, length, start.length - length)) > 0; ) {
                length += n;
            }
        }
        for (int i = 0; i < length; i++) {
            if (start[i] == 0) {
                return false;
            }
        }
        return true;
    }

    private static List<String> pdfPages(Context context, File file) throws IOException {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        List<String> pages = new ArrayList<>();
        try (PDDocument document = PDDocument.load(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pages.add(stripper.getText(document).trim());
            }
        }
        return pages;
    }

    /** Reads the parts that hold text; the numbered parts (sheets, slides) in their numbers' order. */
    private static List<String> openXmlPages(File file) throws IOException {
        byte[] document = null;
        List<String> sharedStrings = new ArrayList<>();
        Map<Integer, byte[]> numbered = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(file.toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String part = entry.getName();
                Matcher matcher = NUMBERED_PART.matcher(part);
                if (matcher.matches()) {
                    numbered.put(Integer.parseInt(matcher.group(2)), readAll(zip));
                } else if (part.equals("word/document.xml")) {
                    document = readAll(zip);
                } else if (part.equals("xl/sharedStrings.xml")) {
                    sharedStrings = sharedStringItems(readAll(zip));
                }
            }
        }
        if (document != null) {
            return parse(document, null);
        }
        List<String> pages = new ArrayList<>();
        for (byte[] part : numbered.values()) {
            pages.add(String.join("\n", parse(part, sharedStrings)).trim());
        }
        return pages;
    }

    /** The texts of a workbook's shared strings, in their order (a cell of one holds its index). */
    private static List<String> sharedStringItems(byte[] xml) throws IOException {
        List<String> items = new ArrayList<>();
        StringBuilder item = new StringBuilder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
            boolean inText = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    inText = parser.getName().equals("t");
                } else if (event == XmlPullParser.TEXT && inText) {
                    item.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    inText = false;
                    if (parser.getName().equals("si")) {
                        items.add(item.toString());
                        item.setLength(0);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Unreadable shared strings: " + e.getMessage(), e);
        }
        return items;
    }

    /**
     * The text of one WordprocessingML, SpreadsheetML or DrawingML part. Paragraphs and rows end a
     * line; a Word page break starts a new page; a cell of a shared string is looked up in
     * sharedStrings.
     */
    private static List<String> parse(byte[] xml, List<String> sharedStrings) throws IOException {
        List<String> pages = new ArrayList<>();
        StringBuilder page = new StringBuilder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
            boolean inText = false;
            boolean sharedCell = false;
            boolean firstCell = true;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if (tag.equals("w:t") || tag.equals("a:t") || tag.equals("t") || tag.equals("v")) {
                        inText = true;
                    } else if (tag.equals("w:tab")) {
                        page.append('\t');
                    } else if (tag.equals("w:br")) {
                        if ("page".equals(parser.getAttributeValue(null, "w:type"))) {
                            pages.add(page.toString().trim());
                            page.setLength(0);
                        } else {
                            page.append('\n');
                        }
                    } else if (tag.equals("c")) {
                        sharedCell = "s".equals(parser.getAttributeValue(null, "t"));
                        if (!firstCell) {
                            page.append('\t');
                        }
                        firstCell = false;
                    }
                } else if (event == XmlPullParser.TEXT && inText) {
                    String text = parser.getText();
                    if (sharedCell) {
                        int index = Integer.parseInt(text.trim());
                        text = index < sharedStrings.size() ? sharedStrings.get(index) : "";
                    }
                    page.append(text);
                } else if (event == XmlPullParser.END_TAG) {
                    if (tag.equals("w:t") || tag.equals("a:t") || tag.equals("t") || tag.equals("v")) {
                        inText = false;
                    } else if (tag.equals("w:p") || tag.equals("a:p") || tag.equals("row")) {
                        page.append('\n');
                        firstCell = true;
                    }
                }
            }
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new IOException("Unreadable document part: " + e.getMessage(), e);
        }
        pages.add(page.toString().trim());
        return pages;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Writes the pages as a PDF: each page of text starts a new A4 page and flows onto more when long. */
    public static void writePdf(Context context, List<String> pages, OutputStream out) throws IOException {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        PDFont font = PDType1Font.HELVETICA;
        try (PDDocument document = new PDDocument()) {
            for (String text : pages) {
                List<String> lines = wrap(font, text, PDRectangle.A4.getWidth() - 2 * MARGIN);
                int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
                for (int start = 0; start == 0 || start < lines.size(); start += perPage) {
                    PDPage page = new PDPage(PDRectangle.A4);
                    document.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.beginText();
                        content.setFont(font, FONT_SIZE);
                        content.setLeading(LEADING);
                        content.newLineAtOffset(MARGIN, PDRectangle.A4.getHeight() - MARGIN);
                        for (String line : lines.subList(start, Math.min(lines.size(), start + perPage))) {
                            content.showText(line);
                            content.newLine();
                        }
                        content.endText();
                    }
                }
            }
            document.save(out);
        }
    }

    /** Splits the text into lines that fit the width, breaking at spaces where it can. */
    private static List<String> wrap(PDFont font, String text, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.replace("\r", "").split("\n", -1)) {
            String rest = printable(font, paragraph.replace('\t', ' '));
            while (font.getStringWidth(rest) / 1000 * FONT_SIZE > width) {
                int end = rest.length();
                while (end > 1 && font.getStringWidth(rest.substring(0, end)) / 1000 * FONT_SIZE > width) {
                    end--;
                }
                int space = rest.lastIndexOf(' ', end);
                int cut = space > 0 ? space : end;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(space > 0 ? cut + 1 : cut);
            }
            lines.add(rest);
        }
        return lines;
    }

    /** The font's encoding covers Latin-1 and a few more: any other character becomes '?'. */
    private static String printable(PDFont font, String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            try {
                font.encode(character);
                out.append(character);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }
}
