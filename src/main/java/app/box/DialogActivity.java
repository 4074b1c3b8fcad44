/*
 * Shows a fixed layout and closes the activity when one view in it is clicked, keeping no state of
 * its own.
 */
package app.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class DialogActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);

        // The listener calls finish(), so tapping this view ends the activity.
        findViewById(2131296654)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

}
