/*
 * Shows the result of a file compression: the original and new file names, both sizes in
 * megabytes, and the percentage saved, with a cancel action and a button that opens the compressed
 * file. The host passes the new file's Uri, both sizes and the original DocFile as fragment
 * arguments. initConfig reads them into fields and fills the views, so it needs the binding from
 * bindingView to exist first. The view-file click then reuses the stored Uri and local File to
 * pick a background color by extension and open the document, while onAttach looks for a
 * CompressListener on the context or the parent fragment.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.DocTypes;
import app.databinding.FragmentLoadingCompressBinding;
import app.docs.ui.BaseDialogFragment;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import app.util2.DocumentUtilsKt;
import app.util2.ViewExtensionsKt;
import androidx.viewbinding.ViewBindings;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

/**
 * The fields below are filled by initConfig and read by the click handlers, so ViewFileClick
 * throws UninitializedPropertyAccessException if it runs before initConfig has stored the Uri and
 * the local File.
 */
public final class CompressProgressDialog extends BaseDialogFragment<FragmentLoadingCompressBinding> {
    /**
     * Constant zero that SwitchClickListener reads before casting its target to this class;
     * nothing in the shown code branches on its value.
     */
    public static final int Companion = 0;

    /**
     * Chosen in onAttach from the context or the parent fragment; stays null when neither
     * implements CompressListener.
     */
    public CompressListener listener;
    /**
     * Boxed Float read from the arguments; Bundle.getFloat returns 0.0 for a missing key, so this
     * is null only when there are no arguments at all.
     */
    public Float compressedSizeMb;
    /**
     * Original size in megabytes as passed by the caller; it is the divisor of the saving
     * percentage.
     */
    public float originSizeMb;
    /**
     * Source file description from the "file_origin" argument; only its file name is displayed.
     */
    public DocFile originFile;
    /**
     * Built directly from the Uri's path string, so its name and extension are whatever that path
     * ends with.
     */
    public File localFile;
    /**
     * Uri of the compressed output, taken from the "uri_new_file" argument and later handed to
     * openDocument.
     */
    public Uri uri;

    /**
     * Marker interface with no methods; onAttach only checks whether the host implements it.
     */
    public interface CompressListener { }

    /**
     * Each lookup records its ID in missingId before searching, so when a view is absent the chain
     * stops and the exception below names the first missing ID; the root is cast to FrameLayout,
     * which fails with ClassCastException for any other root type.
     */
    @Override
    public FragmentLoadingCompressBinding bindingView() {
        // Inflates the layout and looks up every required child view.
        View view = getLayoutInflater().inflate(R.layout.fragment_loading_compress, null, false);
        int missingId = R.id.btnViewFile;
        ShadowLayout btnViewFile = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.btnViewFile);
        if (btnViewFile != null) {
            missingId = R.id.cslCompress;
            ConstraintLayout cslCompress = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.cslCompress);
            if (cslCompress != null) {
                missingId = R.id.cslFail;
                ConstraintLayout cslFail = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail);
                if (cslFail != null) {
                    missingId = R.id.cslGroupLoad;
                    ConstraintLayout cslGroupLoad = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.cslGroupLoad);
                    if (cslGroupLoad != null) {
                        missingId = R.id.guideline6;
                        Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline6);
                        if (guideline6 != null) {
                            missingId = R.id.imageView3;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view,
                                    R.id.imageView3);
                            if (imageView3 != null) {
                                missingId = R.id.ivFail;
                                ImageView ivFail = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFail);
                                if (ivFail != null) {
                                    missingId = R.id.ivPdfNew;
                                    RoundedImageView ivPdfNew = (RoundedImageView) ViewBindings.findChildViewById(
                                            view, R.id.ivPdfNew);
                                    if (ivPdfNew != null) {
                                        missingId = R.id.ivPdfOld;
                                        RoundedImageView ivPdfOld = (RoundedImageView) ViewBindings
                                                .findChildViewById(view, R.id.ivPdfOld);
                                        if (ivPdfOld != null) {
                                            missingId = R.id.linearLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings
                                                    .findChildViewById(view, R.id.linearLayout);
                                            if (linearLayout != null) {
                                                missingId = R.id.linearLayout2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings
                                                        .findChildViewById(view, R.id.linearLayout2);
                                                if (linearLayout2 != null) {
                                                    missingId = R.id.name1;
                                                    TextView name1 = (TextView) ViewBindings
                                                            .findChildViewById(view, R.id.name1);
                                                    if (name1 != null) {
                                                        missingId = R.id.name2;
                                                        TextView name2 = (TextView) ViewBindings
                                                                .findChildViewById(view, R.id.name2);
                                                        if (name2 != null) {
                                                            missingId = R.id.size1;
                                                            TextView size1 = (TextView) ViewBindings
                                                                    .findChildViewById(view, R.id.size1);
                                                            if (size1 != null) {
                                                                missingId = R.id.size2;
                                                                TextView size2 = (TextView) ViewBindings
                                                                        .findChildViewById(view, R.id.size2);
                                                                if (size2 != null) {
                                                                    missingId = R.id.tvCancel;
                                                                    TextView tvCancel = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.tvCancel);
                                                                    if (tvCancel != null) {
                                                                        missingId = R.id.tvPercentCompress;
                                                                        TextView tvPercentCompress = (TextView) ViewBindings
                                                                                .findChildViewById(view,
                                                                                        R.id.tvPercentCompress);
                                                                        if (tvPercentCompress != null) {
                                                                            missingId = R.id.tvUpgrade;
                                                                            TextView tvUpgrade = (TextView) ViewBindings
                                                                                    .findChildViewById(view,
                                                                                            R.id.tvUpgrade);
                                                                            if (tvUpgrade != null) {
                                                                                missingId = R.id.view2;
                                                                                View view2 = ViewBindings
                                                                                        .findChildViewById(view,
                                                                                                R.id.view2);
                                                                                if (view2 != null) {
                                                                                    // Reached only when all nineteen child lookups
                                                                                    // succeeded; the arguments follow the binding
                                                                                    // constructor's parameter order.
                                                                                    return new FragmentLoadingCompressBinding(
                                                                                            (FrameLayout) view,
                                                                                            btnViewFile, cslCompress,
                                                                                            cslFail, cslGroupLoad,
                                                                                            guideline6, imageView3,
                                                                                            ivFail, ivPdfNew, ivPdfOld,
                                                                                            linearLayout, linearLayout2,
                                                                                            name1, name2, size1, size2,
                                                                                            tvCancel, tvPercentCompress,
                                                                                            tvUpgrade, view2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All argument checks happen before the first text view is written, so a missing Uri or origin
     * DocFile, or no arguments at all, leaves every label unset.
     */
    @Override
    public void initConfig(Bundle savedInstanceState) {
        Uri uriArg = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The value must have been stored as a Uri under "uri_new_file"; getParcelable returns
            // null for a missing key, which the check below rejects.
            uriArg = (Uri) bundle.getParcelable("uri_new_file");
        }

        Uri resolvedUri = uriArg;
        Intrinsics.checkNotNull(resolvedUri);
        this.uri = resolvedUri;
        Float originSize = null;
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            // A zero from a missing key is kept as is and later becomes the divisor of the
            // percentage.
            originSize = bundle1.getFloat("size_file_origin");
        }
        Intrinsics.checkNotNull(originSize);
        this.originSizeMb = originSize;

        Float compressedSize = null;
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            compressedSize = bundle2.getFloat("size_file_compressed");
        }
        this.compressedSizeMb = compressedSize;

        DocFile docFileOrigin = null;
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            docFileOrigin = (DocFile) bundle3.getParcelable("file_origin");
        }
        Intrinsics.checkNotNull(docFileOrigin);
        this.originFile = docFileOrigin;

        Uri uriToFile = this.uri;
        if (uriToFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
        String uriPath = uriToFile.getPath();
        // A Uri without a path component fails here instead of producing a File.
        Intrinsics.checkNotNull(uriPath);
        this.localFile = new File(uriPath);

        // The full float text in plain notation before truncation, for example "1.2345678" for
        // a size of 1.2345678.
        String originSizeStr = new java.math.BigDecimal(String.valueOf(this.originSizeMb)).toPlainString();
        // take keeps the first six characters, which truncates rather than rounds: "1.2345678"
        // becomes "1.2345", "123.456" becomes "123.45", "12.75" stays whole because it is shorter,
        // and 1.0E-4 becomes "0.00010" in plain notation and then "0.0001".
        String rounded = StringsKt.take(originSizeStr, 6);
        String sizeFileOrigin = kotlin.jvm.internal.Intrinsics.stringPlus(rounded, " Mb");
        getBinding().size1.setText(sizeFileOrigin);

        // The second name label shows the compressed file's name, the last segment of the Uri
        // path.
        TextView name2 = getBinding().name2;
        File file = this.localFile;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
            throw null;
        }
        String fileName = file.getName();
        name2.setText(fileName);

        // The null branch only produces the text "null Mb"; the percentage step below still
        // requires a value and throws on null.
        String compressedSizeStr = this.compressedSizeMb == null ? "null" : new java.math.BigDecimal(String.valueOf(this.compressedSizeMb)).toPlainString();
        String roundedCompressed = StringsKt.take(compressedSizeStr, 6);
        String sizeFileCompressed = kotlin.jvm.internal.Intrinsics.stringPlus(roundedCompressed, " Mb");
        getBinding().size2.setText(sizeFileCompressed);

        float hundred = 100;
        Float originSize2 = this.originSizeMb;
        Float compressedSize2 = this.compressedSizeMb;
        Intrinsics.checkNotNull(compressedSize2);
        // The saving is the share of the original size that was removed, truncated toward zero by
        // the int cast: origin 4.0 and compressed 1.0 give 100 - 25 = 75, origin 3.0 and
        // compressed 1.0 give 66.67 shown as 66, and origin 2.0 with compressed 3.0 gives -50. An
        // origin of 0 makes the float division infinite or NaN, which the cast turns into
        // Integer.MIN_VALUE or 0.
        int percent = (int) (hundred - compressedSize2 / originSize2 * hundred);
        String percentText = percent + " %";
        getBinding().tvPercentCompress.setText(percentText);

        TextView name1 = getBinding().name1;
        DocFile docFile = this.originFile;
        if (docFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docFileOrigin");
            throw null;
        }
        // The first name label comes from the DocFile argument rather than from a path.
        String fileName1 = docFile.getFileName();
        name1.setText(fileName1);
    }

    /**
     * Cancel goes through SwitchClickListener with type 0, which only dismisses this dialog; the
     * view-file button runs ViewFileClick through setOnSafeClick.
     */
    @Override
    public void initListener() {
        getBinding().tvCancel.setOnClickListener(new SwitchClickListener(this, 0));
        ShadowLayout btnViewFile = getBinding().btnViewFile;
        Intrinsics.checkNotNullExpressionValue(btnViewFile, "binding.btnViewFile");
        ViewExtensionsKt.setOnSafeClick(btnViewFile, 0L, new ViewFileClick(), 1);
    }

    /**
     * The context is preferred as listener. Otherwise requireParentFragment is asked, and since it
     * throws IllegalStateException when there is no parent fragment, that exception is swallowed
     * and listener stays null. This differs from the delete and reward dialogs, which test the
     * activity and let the exception propagate.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof CompressListener) {
            this.listener = (CompressListener) context;
        } else {
            try {
                Fragment parentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
                if (parentFragment instanceof CompressListener) {
                    this.listener = (CompressListener) parentFragment;
                }
            } catch (Exception e) { }
        }
    }

    final class ViewFileClick extends Lambda implements Function1 {
        ViewFileClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // Closes the dialog first; the code below still reads this fragment's fields and
            // activity in the same call.
            CompressProgressDialog.this.dismiss();
            // Fallback color when no DocType claims the file's extension.
            int colorId = R.color.main_color;
            // Every type is checked and later matches overwrite earlier ones, so the last DocType
            // whose list contains the extension wins. Extensions compare with equals, so "PDF" and
            // "pdf" differ, and a name without a dot yields an empty extension.
            for (DocType docType : DocTypes.allTypes) {
                ArrayList<String> extensionFile = docType.getExtensionFile();
                File localFile = CompressProgressDialog.this.localFile;
                if (localFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
                    throw null;
                }
                if (extensionFile.contains(FilesKt.getExtension(localFile))) {
                    colorId = docType.getColorBackgroundId();
                }
            }
            FragmentActivity activity = CompressProgressDialog.this.requireActivity();
            Uri uri = CompressProgressDialog.this.uri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uri");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Opens the compressed file's Uri in the activity with the chosen color; the other
            // arguments are fixed constants.
            DocumentUtilsKt.openDocument(
                    activity,
                    uri,
                    0,
                    false,
                    false,
                    false,
                    true,
                    colorId,
                    null,
                    false,
                    414
            );
            return Unit.INSTANCE;
        }
    }
}
