/*
 * Base dialog fragment that builds its content from a view binding supplied by the subclass and
 * then hands setup to the subclass. onCreateView stores the binding returned by bindingView() and
 * returns its root view. onViewCreated then calls initConfig and initListener in that order.
 * onStart makes the window background transparent and sizes the window, and onDestroyView runs the
 * release hook before the view is torn down.
 */
package app.docs.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<T extends androidx.viewbinding.ViewBinding> extends DialogFragment implements BaseScreen<T> {

    /**
     * This field is always true; subclasses change the window sizing by overriding isFullScreen(),
     * not by changing this field.
     */
    private final boolean isFullScreen = true;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public T binding;

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has stored a
     * binding.
     */
    public final T getBinding() {
        T t = binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(T t) {
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.binding = t;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Only show the dialog when no fragment with this tag is already attached
        if (manager.findFragmentByTag(tag) == null) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // DialogFragment.show adds the dialog under the tag and commits this transaction
            // itself.
            show(fragmentTransaction, tag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setBinding(bindingView());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Colour 0 is fully transparent, so only the binding's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // A width or height of -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so full screen fills
        // both dimensions and otherwise the dialog spans the full width with a height fitted to
        // its content. This runs after super.onStart, where the dialog is shown and its window
        // exists.
        if (!isFullScreen()) {
            if (window != null) {
                window.setLayout(-1, -2);
            }
        } else if (window != null) {
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored the binding, so both hooks can call getBinding().
        initConfig(savedInstanceState);
        initListener();
    }

    /**
     * Empty by default; subclasses override it to free resources while the view still exists.
     */
    public void release() {
    }
}
