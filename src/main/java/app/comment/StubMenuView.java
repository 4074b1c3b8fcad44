/*
 * Inert MenuDelegate view: it creates no menu, handles no item and reports no input, returning
 * false from all three methods. It passes a null context to View.
 */
package app.comment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class StubMenuView extends View implements MenuDelegate
{
    protected StubMenuView()
    {
        super(null);
    }

    @Override
    public boolean onCreateMenu(final MenuInflater menuInflater, final Menu menu)
    {
        return false;
    }

    @Override
    public boolean onItemSelected(final MenuItem menuItem)
    {
        return false;
    }

    @Override
    public boolean hasInput()
    {
        return false;
    }
}
