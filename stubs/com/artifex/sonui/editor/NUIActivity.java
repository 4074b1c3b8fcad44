// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the SDK's document
// activity. It opens the intent's data URI (extra "START_PAGE" = first page, "IS_TEMPLATE" = an
// untitled document made from a template) in an NUIView.
package com.artifex.sonui.editor;

import android.os.Bundle;

public class NUIActivity extends BaseActivity {
    protected NUIView mNUIView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNUIView = new NUIView(this);
        setContentView(mNUIView);
        mNUIView.start(getIntent().getData(), getIntent().getIntExtra("START_PAGE", 0),
                getIntent().getBooleanExtra("IS_TEMPLATE", false));
    }

    /** The SDK shows or hides its configurable buttons here; the stand-in has none. */
    public void setConfigurableButtons() {
    }
}
