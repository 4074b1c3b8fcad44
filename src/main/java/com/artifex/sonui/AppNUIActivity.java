/*
 * Editor activity that registers process-wide persistent storage and data leak handlers before the
 * base activity is created. Results with a matching request code go to an optional result handler
 * that decides whether the editor view stays visible, and resume and destroy are forwarded to an
 * optional flow handler.
 */
package com.artifex.sonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.Utilities;

public class AppNUIActivity extends NUIActivity {
    private static DataLeakHandlerImpl dataLeakHandlers;
    private static PersistentStorageImpl persistentStorage;

    private NuiFlowHandler nuiFlowHandler;
    private ActivityResultHandler activityResultHandler;

   public static void initSdkHandlers() {
        // The static fields act as guards, so the handlers are created and registered with
        // Utilities only the first time any instance runs this.
        if (persistentStorage == null) {
            persistentStorage = new PersistentStorageImpl();
            Utilities.setPersistentStorage(persistentStorage);
        }

        if (dataLeakHandlers == null) {
            dataLeakHandlers = new DataLeakHandlerImpl();
            Utilities.setDataLeakHandlers(dataLeakHandlers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if ( activityResultHandler != null && requestCode == activityResultHandler.getRequestCode()) {
            // The handler's return value makes the editor view visible or invisible; every other
            // request code goes to the base class.
            boolean viewIsVisible = activityResultHandler.handleResult(requestCode, resultCode, resultData, this);
            if ( mNUIView != null ) {
                mNUIView.setVisibility(viewIsVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, resultData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so the handlers are already registered when the base
        // activity's creation code runs.
        initSdkHandlers();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if ( nuiFlowHandler != null )
            nuiFlowHandler.destroy();

        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        if (nuiFlowHandler != null )
            nuiFlowHandler.resume();

        setConfigurableButtons();

        super.onResume();
    }
}
