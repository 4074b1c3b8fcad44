/*
 * Toolbar frame acting as the MenuDelegate for the request form. The constructor sets none of its
 * task factory, form fields, menu controller and dispatcher fields, so they stay null until
 * assigned from outside. hasInput reports whether the user has entered anything in the form.
 */
package app.comment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.karumi.dexter.R;

import store.Dispatcher;
import toolbar.MenuController;
import ui.StringChecks;
import ui.StringUtils;

public class ToolbarLayout extends FrameLayout implements MenuDelegate
{
    public RequestTaskFactory taskFactory;
    public FormFields formFields;

    public MenuController menuController;
    public Dispatcher dispatcher;

    @Override
    public boolean onCreateMenu(final MenuInflater menuInflater, final Menu menu)
    {
        menuInflater.inflate(R.layout.abc_action_bar_up_container, menu);

        menu.findItem(R.id.request_add_attachment);
        menu.findItem(R.id.request_submit);
        throw null;
    }

    @Override
    public boolean hasInput()
    {
        // Reads the field once into a local; with no form fields attached the method returns
        // false.
        final FormFields fields = formFields;
        if (fields != null)
        {
            String subject = fields.subjectField.getText().toString();
            String description = fields.descriptionField.getText().toString();
            String email = fields.emailField.getText().toString();
            // Subject and description count only while their fields are enabled, email counts even
            // when disabled, and any attachment item counts. For example, a disabled subject
            // holding text with everything else empty gives false.
            if ((fields.subjectField.isEnabled() && StringChecks.hasLength(subject))
                    || (fields.descriptionField.isEnabled() && StringChecks.hasLength(description))
                    || StringChecks.hasLength(email)
                    || StringUtils.isNotEmpty(fields.attachmentView.getItems()))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onItemSelected(final MenuItem menuItem)
    {
        throw null;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    protected ToolbarLayout()
    {
        // Passes a null context to FrameLayout.
        super(null);
    }
}
