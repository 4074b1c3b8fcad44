// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the SDK's activity base.
package com.artifex.sonui.editor;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    private static Activity currentActivity;

    /** The SDK activity most recently resumed, or null. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /** False once the activity's state is saved or it is finishing (then commits must allow state loss). */
    public boolean canChangeFragmentManagerState() {
        return !getSupportFragmentManager().isStateSaved() && !isFinishing();
    }
}
