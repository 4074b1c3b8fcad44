// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the slideshow activity
// (the app's "S" copy). It renders no slides: it shows the open document's pages (the document view
// that started it) one slide at a time as text, from the intent's "START_PAGE"; a tap on the slide
// or Next goes on, Previous goes back. pageCurrent is the slide shown, which the app's SlideActivity
// sends back to the viewer when the slideshow is left.
package com.artifex.sonui.editor;

import android.os.Bundle;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.solib.SODoc;

public class SlideShowActivityS extends BaseActivity {
    public static final String EXTRA_START_PAGE = "START_PAGE";
    public static final String EXTRA_NAME = "name";

    protected int pageCurrent;
    private SODoc doc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sodk_editor_slide_show);
        NUIDocViewS view = NUIDocViewS.currentNUIDocView();
        if (view != null && view.getSession() != null && view.getUri() != null && view.getUri().equals(getIntent().getData())) {
            doc = view.getSession().getDoc();
        }
        String name = getIntent().getStringExtra(EXTRA_NAME);
        ((TextView) findViewById(R.id.sodk_slide_title)).setText(name == null ? "" : name);
        findViewById(R.id.sodk_slide).setOnClickListener(v -> showSlide(pageCurrent + 1));
        findViewById(R.id.sodk_slide_next).setOnClickListener(v -> showSlide(pageCurrent + 1));
        findViewById(R.id.sodk_slide_previous).setOnClickListener(v -> showSlide(pageCurrent - 1));
        showSlide(getIntent().getIntExtra(EXTRA_START_PAGE, 0));
    }

    private void showSlide(int slide) {
        int count = doc == null ? 1 : doc.getNumPages();
        pageCurrent = Math.max(0, Math.min(slide, count - 1));
        TextView text = findViewById(R.id.sodk_slide_text);
        if (doc == null) {
            text.setText(R.string.sodk_editor_doc_open_error);
        } else {
            text.setText(doc.getPageText(pageCurrent));
        }
        ((TextView) findViewById(R.id.sodk_slide_number)).setText(getString(R.string.sodk_editor_slide_number, pageCurrent + 1, count));
    }
}
