// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the slideshow activity
// (the app's "S" copy). It renders no slides: it shows the document name and the current slide
// number; pageCurrent starts at the intent's "START_PAGE".
package com.artifex.sonui.editor;

import android.os.Bundle;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

public class SlideShowActivityS extends BaseActivity {
    public static final String EXTRA_START_PAGE = "START_PAGE";
    public static final String EXTRA_NAME = "name";

    protected int pageCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sodk_editor_slide_show);
        pageCurrent = getIntent().getIntExtra(EXTRA_START_PAGE, 0);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        TextView title = findViewById(R.id.sodk_slide_title);
        if (title != null) {
            title.setText(name == null ? "" : name);
        }
        TextView text = findViewById(R.id.sodk_slide_text);
        if (text != null) {
            text.setText(getString(R.string.sodk_editor_slide_number, pageCurrent + 1));
        }
    }
}
