/*
 * Asks the user to confirm deleting a number of files, taking that number from the "number_file"
 * argument that newInstance stores. initConfig formats it into the title and description strings.
 * initListener hands the delete and cancel buttons to MainClickListener and HomeClickListener with
 * code 0. onAttach picks the DeleteListener from the activity, or else from the parent fragment.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import n4.DialogFileDeleteBinding;
import androidx.core.os.BundleKt;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileDialog2 extends BaseHiltFragmentOne<DialogFileDeleteBinding> {
    public static final int Companion = 0;
    // Read by the click dispatchers when they first touch this class.
    public static final int defaultCode = 0;

    public interface DeleteListener {
        void onDeleteConfirmed();
    }

    /**
     * Null when neither the activity nor the parent fragment implements DeleteListener.
     */
    public DeleteListener listener;

    @Override
    public DialogFileDeleteBinding bindingView() {
        return DialogFileDeleteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        Integer number = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 for a missing key, so number is null only when there are no
            // arguments, and that null then goes into both format calls.
            number = bundle.getInt("number_file");
        }
        getBinding().titleText.setText(getString(R.string.dialog_delete_d, number));
        getBinding().contentText.setText(getString(R.string.dialog_delete_d_description, number));
    }

    @Override
    public void initListener() {
        getBinding().btnDelete.setOnClickListener(new MainClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new HomeClickListener(this, 0));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (activity instanceof DeleteListener) {
            listener = (DeleteListener) activity;
        } else {
            // requireParentFragment throws IllegalStateException when there is no parent fragment,
            // and nothing catches it here, so attaching fails in that case.
            Fragment fragment = requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
            if (fragment instanceof DeleteListener) {
                listener = (DeleteListener) fragment;
            }
        }
    }

    /**
     * Boxes the count into a one-entry Bundle: newInstance(3) stores number_file = 3, and both
     * texts are later formatted with 3.
     */
    public static final DeleteFileDialog2 newInstance(int number) {
        DeleteFileDialog2 deleteFileDialog = new DeleteFileDialog2();
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("number_file", Integer.valueOf(number));
        deleteFileDialog.setArguments(BundleKt.bundleOf(pairs));
        return deleteFileDialog;
    }
}
