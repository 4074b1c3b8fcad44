/*
 * RelativeLayout subclass that holds a help center provider and a session lookup in public fields.
 */
package app.decoration;

import android.widget.RelativeLayout;

import app.support.core.HelpCenterProvider;
import app.support.core.SessionLookup;

public class HelpCenterLayout extends RelativeLayout {
    public HelpCenterProvider sectionView;
    public SessionLookup articleView;

    protected HelpCenterLayout() {
        // Passes a null Context to RelativeLayout.
        super(null);
    }
}
