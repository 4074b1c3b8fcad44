package viewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.solib.DocumentText;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.DocFileProvider;
import start.AppStart;

/** What the viewer and editor tests share: files they make, the home screen, the viewer opened from it. */
public final class Docs {
    private Docs() {
    }

    static File write(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A PDF with one page of text for each of pages. */
    static File pdf(String path, String... pages) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            DocumentText.writePdf(RuntimeEnvironment.getApplication(), Arrays.asList(pages), out);
        }
        return file;
    }

    /** A .docx with one paragraph for each of paragraphs (only the parts that hold the text). */
    static File docx(String path, String... paragraphs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (String paragraph : paragraphs) {
            body.append("<w:p><w:r><w:t>").append(paragraph).append("</w:t></w:r></w:p>");
        }
        return zip(path, "word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                + body + "</w:body></w:document>");
    }

    /** A .pptx with one slide holding each of slides' text (only the parts that hold the text). */
    static File pptx(String path, String... slides) throws Exception {
        String[] parts = new String[slides.length * 2];
        for (int i = 0; i < slides.length; i++) {
            parts[2 * i] = "ppt/slides/slide" + (i + 1) + ".xml";
            parts[2 * i + 1] = "<p:sld xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" "
                    + "xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:cSld><p:spTree><p:sp><p:txBody>"
                    + "<a:p><a:r><a:t>" + slides[i] + "</a:t></a:r></a:p></p:txBody></p:sp></p:spTree></p:cSld></p:sld>";
        }
        return zip(path, parts);
    }

    private static File zip(String path, String... namesAndTexts) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The home screen of a later run (the launcher's splash opens it), once the scan has found file. */
    static MainDocumentActivity home(File file) throws Exception {
        App.getInstance().sharedPref.setOpenApp(true);
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = AppStart.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        MainDocumentActivity home = (MainDocumentActivity) AppStart.launch(AppStart.runUntilNextStart(splash, Duration.ofSeconds(10)));
        for (int i = 0; i < 50 && find(file) == null; i++) {
            AppStart.runUntilNextStart(home, Duration.ofMillis(100));
        }
        return home;
    }

    /** The screen that opens when home opens file as its lists do. */
    static Activity open(MainDocumentActivity home, File file) throws Exception {
        home.openFile(docFile(file));
        return AppStart.launch(AppStart.runUntilNextStart(home, Duration.ofSeconds(2)));
    }

    static DocFile docFile(File file) {
        DocFile docFile = find(file);
        if (docFile == null) {
            throw new AssertionError("not scanned: " + file);
        }
        return docFile;
    }

    private static DocFile find(File file) {
        for (DocFile docFile : new ArrayList<>(DocFileProvider.allFiles)) {
            if (docFile.getFile().equals(file.getPath())) {
                return docFile;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper, letting background work go on, until done holds (at most 5 s). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Clicks the row of a list that shows text, as a user taps it. */
    static void clickRow(View root, String text) {
        View row = AppStart.findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
