/*
 * Binds DocFile items into search-result rows and colours each occurrence of the current search
 * query inside the file name. Matching ignores case and diacritics: the name and searchQuery are
 * normalized the same way before a literal search, and the match positions become colour spans on
 * the unmodified name. Each row also shows a type icon or, for one item type, a Glide thumbnail.
 * It shows a single- or multi-select indicator chosen by selectMode, and an access date with the
 * file size in megabytes. The row binding is built by hand from the inflated layout and throws as
 * soon as a required view is absent.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import databinding.ItemFileConvertlBinding;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import storage.AppStorage;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import app.docs.ui.BaseListAdapter;
import app.util2.DocumentUtilsKt;
import app.util2.FileUtilsKt;
import app.util2.ViewExtensionsKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DocFileSearchAdapter extends BaseListAdapter {
    /**
     * Read during bind to choose between the multi-select and single-select indicator. A change
     * appears only on rows bound afterwards.
     */
    public boolean selectMode;
    /**
     * Set by callers. Every bind rewrites it in its lower-cased, diacritic-free form, so after any
     * bind it no longer holds the text as typed. An empty value means no highlighting.
     */
    public String searchQuery = "";

    public DocFileSearchAdapter() {
        super(null, true, 1, null);
    }

    @Override
    public void bindData(ViewBinding viewBinding, Object item, int position, Context context) {
        SpannableString spannableString;
        ItemFileConvertlBinding binding = (ItemFileConvertlBinding) viewBinding;
        DocFile data = (DocFile) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(data.getFile());
        TextView textView = binding.tevName;
        String fileName = data.getFileName();
        SpannableString spannableString2 = new SpannableString(fileName);
        // Locale.ROOT keeps lower-casing independent of the device locale. Under a Turkish locale,
        // for example, 'I' would become a dotless 'ı' and miss matches.
        String lowerCase = FileUtilsKt.removeDiacritics(fileName).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = FileUtilsKt.removeDiacritics(this.searchQuery).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.searchQuery = lowerCase2;
        // With an empty query no spans are set; a literal empty pattern would otherwise give
        // zero-length matches at every index.
        if (!Intrinsics.areEqual(lowerCase2, "")) {
            // Pattern.quote makes the query a literal, so characters such as '.' or '(' match
            // themselves rather than acting as regex syntax. Any exception while finding matches
            // or setting spans is printed, and the name shows with the spans set up to that point.
            try {
                // Highlight every occurrence of the query in the file name
                Sequence<MatchResult> matches = new Regex(Pattern.quote(this.searchQuery)).findAll(lowerCase, 0);
                Iterator<MatchResult> matchIterator = matches.iterator();
                while (matchIterator.hasNext()) {
                    MatchResult matchResult = (MatchResult) matchIterator.next();
                    // IntRange.last is inclusive while setSpan takes an exclusive end, hence the
                    // +1. For example, the query "doc" in "My Doc.pdf" normalizes to "my doc.pdf"
                    // and matches the range 3..5. The span then runs from 3 to 6 and colours
                    // "Doc".
                    spannableString2.setSpan(new ForegroundColorSpan(DocumentUtilsKt.getColorCompat(context, R.color.main_color)), matchResult.getRange().getFirst(), matchResult.getRange().getLast() + 1, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spannableString = spannableString2;
        textView.setText(spannableString);
        // Type 6 gets a 128x128 centre-cropped Glide thumbnail of the file itself, with square
        // corners. Every other type gets the resource from getIconSource, and when that is null
        // the image view keeps the image it already had.
        int idType = data.getIdType();
        if (idType != 6) {
            Number iconSource = data.getIconSource();
            if (iconSource != null) {
                binding.imgDoc.setImageResource(iconSource.intValue());
            }
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(file.getPath())
                    .placeholder(R.drawable.ic_file_more_option_information))
                    .override(128, 128)).centerCrop()).into(binding.imgDoc);
            binding.imgDoc.setCornerRadius(0.0f);
        }
        // Only one of the two indicators is visible. The visible one's activated state carries the
        // item's selected flag.
        if (this.selectMode) {
            AppCompatImageView ivMutilSelect = binding.ivMutilSelect;
            Intrinsics.checkNotNullExpressionValue(ivMutilSelect, "binding.ivMutilSelect");
            ViewExtensionsKt.setVisible(ivMutilSelect);
            AppCompatImageView ivSelect = binding.ivSelect;
            Intrinsics.checkNotNullExpressionValue(ivSelect, "binding.ivSelect");
            ViewExtensionsKt.setGone(ivSelect);
            binding.ivMutilSelect.setActivated(data.isSelected());
        } else {
            AppCompatImageView ivMutilSelect2 = binding.ivMutilSelect;
            Intrinsics.checkNotNullExpressionValue(ivMutilSelect2, "binding.ivMutilSelect");
            ViewExtensionsKt.setGone(ivMutilSelect2);
            AppCompatImageView ivSelect2 = binding.ivSelect;
            Intrinsics.checkNotNullExpressionValue(ivSelect2, "binding.ivSelect");
            ViewExtensionsKt.setVisible(ivSelect2);
            binding.ivSelect.setActivated(data.isSelected());
        }
        // The size text, in plain notation, is cut to its first 6 characters. For example,
        // 1.23456789 becomes "1.2345", giving "<date> | 1.2345Mb", and 2.4414062E-5 "0.0000".
        String details = AppStorage.formatDate(data.getAccessTime()) + " | " + StringsKt.take(new java.math.BigDecimal(String.valueOf(FileUtilsKt.fileSizeMb(file))).toPlainString(), 6) + "Mb";
        binding.tevTime.setText(details);
    }

    /**
     * Returns a new list of the selected items in data-list order, or an empty list when none are
     * selected.
     */
    public final ArrayList<DocFile> getSelectedFiles() {
        List dataList = getDataList();
        ArrayList arrayList = new ArrayList();
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((DocFile) next).isSelected()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Builds the binding by hand: it inflates without attaching, then looks up each required
        // child in a fixed order.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_convertl, parent, false);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.btnSelect;
        // Each lookup searches the inflated row. A null result ends the chain with id still set to
        // the view that was missing.
        FrameLayout btnSelect = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnSelect);
        if (btnSelect != null) {
            id = R.id.guideline4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline4);
            if (guideline4 != null) {
                id = R.id.img_doc;
                RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.img_doc);
                if (imgDoc != null) {
                    id = R.id.ivMutilSelect;
                    AppCompatImageView ivMutilSelect = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.ivMutilSelect);
                    if (ivMutilSelect != null) {
                        id = R.id.ivSelect;
                        AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.ivSelect);
                        if (ivSelect != null) {
                            id = R.id.layout_detail;
                            ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.layout_detail);
                            if (layoutDetail != null) {
                                id = R.id.layout_label;
                                FrameLayout layoutLabel = (FrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.layout_label);
                                if (layoutLabel != null) {
                                    id = R.id.layout_selected;
                                    FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(view,
                                            R.id.layout_selected);
                                    if (layoutSelected != null) {
                                        id = R.id.tev_label;
                                        TextView tevLabel = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tev_label);
                                        if (tevLabel != null) {
                                            id = R.id.tev_name;
                                            TextView tevName = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tev_name);
                                            if (tevName != null) {
                                                id = R.id.tev_time;
                                                TextView tevTime = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tev_time);
                                                if (tevTime != null) {
                                                    // The root view is cast to ConstraintLayout, so the
                                                    // layout's root must be one.
                                                    return new ItemFileConvertlBinding((ConstraintLayout) view,
                                                            btnSelect, guideline4, imgDoc, ivMutilSelect, ivSelect,
                                                            layoutDetail, layoutLabel, layoutSelected, tevLabel,
                                                            tevName, tevTime);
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
        // Reached only when a lookup returned null. The resource name of that id makes the failure
        // message name the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
