/*
 * Builds a go-to-page dialog whose OK button is enabled only while the typed text is a whole
 * number from 1 to the page count passed in the fragment arguments. bindingView creates the view
 * binding, initConfig reads the page count and themes the views, and initListener wires the two
 * buttons and a text watcher that validates each edit. initConfig and setBtnEnable both read
 * getBinding(), so they depend on the binding having been created first. setBtnEnable is the only
 * place that changes the OK button's look, enabled flag and shadow. onAttach takes the hosting
 * activity as the page listener when it implements PageSelectListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import databinding.DialogMoveToPageBinding;

public final class MoveToPageDialog extends InjectableFragment<DialogMoveToPageBinding> {
    public static final int DEFAULT_VALUE = 0;
    /** Read (and unused) by ViewClickListener's cancel branch. */
    public static final int $stable = 0;
    /**
     * Highest page the user may enter. It is read from the arguments in initConfig and checked by
     * the text watcher, and it stays 0 until initConfig runs, which would keep OK disabled for
     * every input.
     */
    public int pageCount;

    /**
     * Set in onAttach only when the hosting activity implements PageSelectListener; otherwise it
     * is left null.
     */
    public PageSelectListener listener;

    @Override
    public DialogMoveToPageBinding bindingView() {
        // Inflated with no parent (root null, attachToParent false), so no parent layout
        // parameters are applied at this point.
        View view = getLayoutInflater().inflate(R.layout.dialog_move_to_page, null, false);
        // Holds the ID being looked up, so when a lookup fails and break leaves the block, the
        // exception below can name that view.
        int missingId;
        // Every child view is looked up in turn; the first one that is missing is reported below.
        lookup:
        {
            missingId = R.id.btn_cancel;
            TextView btnCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel == null) break lookup;
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk == null) break lookup;
            missingId = R.id.edt_page;
            AppCompatEditText edtPage = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_page);
            if (edtPage == null) break lookup;
            missingId = R.id.layout_dialog;
            LinearLayout layoutDialog = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_dialog);
            if (layoutDialog == null) break lookup;
            // The root view itself is cast to FrameLayout and passed twice to the binding, once as
            // its root and once as a named field.
            FrameLayout rootLayout = (FrameLayout) view;
            missingId = R.id.sha_btn_ok;
            ShadowLayout shaBtnOk = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sha_btn_ok);
            if (shaBtnOk == null) break lookup;
            missingId = R.id.tev_description;
            TextView tevDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tev_description);
            if (tevDescription == null) break lookup;
            missingId = R.id.tev_title;
            TextView tevTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tev_title);
            if (tevTitle == null) break lookup;
            return new DialogMoveToPageBinding(rootLayout, btnCancel, btnOk, edtPage, layoutDialog, rootLayout,
                    shaBtnOk, tevDescription, tevTitle);
        }
        // Reached only through a break. For example, if edt_page is absent, the message carries
        // the resource name of R.id.edt_page and the dialog fails to build.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        Integer valueOf;
        // A missing arguments bundle yields null, which checkNotNull below turns into an
        // exception; a bundle without arg_page_count yields 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            valueOf = Integer.valueOf(arguments.getInt("arg_page_count", 0));
        } else {
            valueOf = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(valueOf);
        this.pageCount = valueOf.intValue();

        // OK starts disabled because the field is empty, and the watcher only reacts once the text
        // changes.
        setBtnEnable(false);
        int backgroundDialog = requireContext().getColor(R.color.dark_bg);
        int white = requireContext().getColor(R.color.white);
        int darkTitle = requireContext().getColor(R.color.dark_title);
        int darkDescription = requireContext().getColor(R.color.dark_description);
        int lightTitle = requireContext().getColor(R.color.light_title);
        int lightDescription = requireContext().getColor(R.color.light_description);
        boolean isNightMode = false;
        // Keeps the night bits of uiMode (Configuration.UI_MODE_NIGHT_MASK, 48) and compares them
        // with UI_MODE_NIGHT_YES (32). Only an explicit night configuration takes the dark
        // colours; day or undefined takes the light ones.
        int nightModeFlags = getResources().getConfiguration().uiMode & 48;
        if (nightModeFlags == 32) {
            isNightMode = true;
        }
        if (isNightMode) {
            getBinding().layoutDialog.setBackgroundColor(backgroundDialog);
            getBinding().tevTitle.setTextColor(darkTitle);
            getBinding().tevDescription.setTextColor(darkDescription);
            getBinding().btnCancel.setTextColor(darkTitle);
            getBinding().edtPage.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
            getBinding().edtPage.setTextColor(requireContext().getColorStateList(R.color.white));
        } else {
            getBinding().layoutDialog.setBackgroundColor(white);
            getBinding().tevTitle.setTextColor(lightTitle);
            getBinding().tevDescription.setTextColor(lightDescription);
            getBinding().btnCancel.setTextColor(lightTitle);
            getBinding().edtPage.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
            getBinding().edtPage.setTextColor(requireContext().getColorStateList(R.color.light_title));
        }
        TextView textView = getBinding().tevDescription;
        // Passes 1 and pageCount as the format arguments, so with 12 pages the description is
        // built from 1 and 12.
        String string = getString(R.string.dialog_go_to_page_description, 1, Integer.valueOf(this.pageCount));
        textView.setText(string);
    }

    @Override
    public void initListener() {
        // OK and Cancel behaviour lives in the handler classes, each of which is given this dialog
        // instance.
        getBinding().btnOk.setOnClickListener(new ClickDispatcher(this, 0));
        getBinding().btnCancel.setOnClickListener(new ViewClickListener(this, 0));
        getBinding().edtPage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null text changes nothing and leaves the button in its previous state.
                if (s != null) {
                    // An empty field disables OK before parsing is attempted.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(s.toString(), "")) {
                        setBtnEnable(false);
                        return;
                    }
                    int page;
                    try {
                        // parseInt rejects non-digits and values beyond int range, so "12a" or
                        // "3000000000" leave OK disabled. A leading sign is accepted, so "-2"
                        // parses and is then rejected by the range check.
                        page = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        setBtnEnable(false);
                        return;
                    }
                    // The range check is inclusive. With pageCount 10, "1" and "10" enable OK
                    // while "0" and "11" disable it; with pageCount 0, no input enables it.
                    if (page < 1 || page > pageCount) {
                        setBtnEnable(false);
                    } else {
                        setBtnEnable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Implemented by a hosting activity to receive a chosen page; onAttach picks it up.
     */
    public interface PageSelectListener {
        void onPageSelected(int page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        // Only the activity is checked; a host that does not implement the interface leaves
        // listener unchanged.
        if (requireActivity instanceof PageSelectListener) {
            this.listener = (PageSelectListener) requireActivity;
        }
    }

    /**
     * Applies the enabled or disabled look: the background drawable, text colour, enabled flag and
     * shadowEnabled all follow enable. It uses requireContext, so it must run while the fragment
     * is attached and the binding exists.
     */
    public final void setBtnEnable(boolean enable) {
        if (enable) {
            getBinding().btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
            getBinding().btnOk.setTextColor(requireContext().getColor(R.color.white));
            getBinding().btnOk.setEnabled(enable);
            // Marks the shadow for rebuilding and requests layout and redraw, so the changed
            // shadowEnabled value is picked up on the next pass.
            getBinding().shaBtnOk.invalidateShadow = true;
            getBinding().shaBtnOk.shadowEnabled = enable;
            getBinding().shaBtnOk.requestLayout();
            getBinding().shaBtnOk.invalidate();
            return;
        }
        getBinding().btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
        getBinding().btnOk.setTextColor(requireContext().getColor(R.color.main_description));
        getBinding().btnOk.setEnabled(enable);
        getBinding().shaBtnOk.invalidateShadow = true;
        getBinding().shaBtnOk.shadowEnabled = enable;
        getBinding().shaBtnOk.requestLayout();
        getBinding().shaBtnOk.invalidate();
    }
}
