/*
 * Inert toolbar MenuDelegate whose three delegate methods all return false. Its menu controller,
 * dispatcher, task factory and comment component are public fields that the constructor leaves
 * null.
 */
package app.comment;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import store.Dispatcher;
import toolbar.MenuController;

/**
 * Lint's ViewConstructor check is suppressed because the only constructor is protected and takes
 * no arguments, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class ToolbarStub extends FrameLayout implements MenuDelegate
{
    public MenuController menuController;
    public Dispatcher dispatcher;
    public RequestTaskFactory taskFactory;

    public CommentComponent commentComponent;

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

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    protected ToolbarStub()
    {
        super(null);
    }
}
