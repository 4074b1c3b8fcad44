/*
 * Holds typed references to the views of one inflated document-list layout. inflate creates the
 * view tree. bind looks up each required child by id in a fixed order and throws on the first one
 * missing. The constructor stores the views found, plus three alias fields that point to the same
 * instances. The binding keeps no other state, and getRoot returns the inflated root, which has to
 * be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_detail_doc_type, the per-type document list (DetailDocTypeActivity).
 * searchInput, rvDocFileList and rvDocFileGrid are the names some listeners use for edtSearch,
 * recDetail and recDetailGrid.
 */
public final class DetailDocTypeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView tevTitle;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FrameLayout btnCancel;

    @NonNull
    public final FrameLayout btnSearch;

    @NonNull
    public final FrameLayout btnSort;

    @NonNull
    public final FrameLayout frList;

    @NonNull
    public final FrameLayout frGrid;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final FrameLayout btnDelete;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final SmartRefreshLayout layoutMain;

    @NonNull
    public final RecyclerView recDetail;

    @NonNull
    public final RecyclerView recDetailGrid;

    @NonNull
    public final ProgressBar layoutLoading;

    @NonNull
    public final LinearLayout layoutNoFile;

    @NonNull
    public final TextView tevNoFile;

    @NonNull
    public final TextView tevNoFileFound;

    @NonNull
    public final FrameLayout btnTop;

    /** The same view as edtSearch, under the name other code uses. */
    @NonNull
    public final EditText searchInput;

    /** The same view as recDetail, under the name other code uses. */
    @NonNull
    public final RecyclerView rvDocFileList;

    /** The same view as recDetailGrid, under the name other code uses. */
    @NonNull
    public final RecyclerView rvDocFileGrid;

    /**
     * Takes the views in the order bind finds them; the last three fields are not parameters but
     * are assigned from edtSearch, recDetail and recDetailGrid.
     */
    public DetailDocTypeActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack, @NonNull ImageView ivBack, @NonNull LinearLayout layoutTitle, @NonNull TextView tevTitle, @NonNull LinearLayout layoutSearch, @NonNull EditText edtSearch, @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnSort, @NonNull FrameLayout frList, @NonNull FrameLayout frGrid, @NonNull TextView btnSelect, @NonNull FrameLayout btnDelete, @NonNull FrameLayout layoutAds, @NonNull SmartRefreshLayout layoutMain, @NonNull RecyclerView recDetail, @NonNull RecyclerView recDetailGrid, @NonNull ProgressBar layoutLoading, @NonNull LinearLayout layoutNoFile, @NonNull TextView tevNoFile, @NonNull TextView tevNoFileFound, @NonNull FrameLayout btnTop) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.tevTitle = tevTitle;
        this.layoutSearch = layoutSearch;
        this.edtSearch = edtSearch;
        this.btnCancel = btnCancel;
        this.btnSearch = btnSearch;
        this.btnSort = btnSort;
        this.frList = frList;
        this.frGrid = frGrid;
        this.btnSelect = btnSelect;
        this.btnDelete = btnDelete;
        this.layoutAds = layoutAds;
        this.layoutMain = layoutMain;
        this.recDetail = recDetail;
        this.recDetailGrid = recDetailGrid;
        this.layoutLoading = layoutLoading;
        this.layoutNoFile = layoutNoFile;
        this.tevNoFile = tevNoFile;
        this.tevNoFileFound = tevNoFileFound;
        this.btnTop = btnTop;
        // The aliases share the same instance, so a listener or text set through searchInput is
        // the same as one set through edtSearch.
        this.searchInput = edtSearch;
        this.rvDocFileList = recDetail;
        this.rvDocFileGrid = recDetailGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailDocTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailDocTypeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, not the
        // parent; it is then added by hand when asked, and attachToParent true needs a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_detail_doc_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static DetailDocTypeActivityBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was missing.
        int id;
        // A labeled block: every failed lookup breaks out to the throw below, and only complete
        // success returns from inside it.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the descendants of rootView, and assigning its result to
            // a FrameLayout casts it, so a view of another type under this id throws
            // ClassCastException rather than being reported missing.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.iv_back;
            // iv_back is searched from rootView too, not inside btnBack, so it only has to be
            // somewhere in the tree.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }
            id = R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }
            id = R.id.edt_search;
            // The instance that ends up in both edtSearch and searchInput.
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_search;
            FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btn_sort;
            FrameLayout btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }
            id = R.id.fr_list;
            FrameLayout frList = ViewBindings.findChildViewById(rootView, id);
            if (frList == null) {
                break missingId;
            }
            id = R.id.fr_grid;
            FrameLayout frGrid = ViewBindings.findChildViewById(rootView, id);
            if (frGrid == null) {
                break missingId;
            }
            id = R.id.btn_select;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.layout_ads;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.layout_main;
            SmartRefreshLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.rec_detail;
            // Both lists are required; a layout that lacks either one fails here.
            RecyclerView recDetail = ViewBindings.findChildViewById(rootView, id);
            if (recDetail == null) {
                break missingId;
            }
            id = R.id.rec_detail_grid;
            RecyclerView recDetailGrid = ViewBindings.findChildViewById(rootView, id);
            if (recDetailGrid == null) {
                break missingId;
            }
            id = R.id.layout_loading;
            ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            id = R.id.layout_no_file;
            LinearLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFile == null) {
                break missingId;
            }
            id = R.id.tev_no_file;
            TextView tevNoFile = ViewBindings.findChildViewById(rootView, id);
            if (tevNoFile == null) {
                break missingId;
            }
            id = R.id.tev_no_file_found;
            TextView tevNoFileFound = ViewBindings.findChildViewById(rootView, id);
            if (tevNoFileFound == null) {
                break missingId;
            }
            id = R.id.btn_top;
            FrameLayout btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }
            // Reached only when all 22 lookups succeeded; the cast of the root to LinearLayout
            // throws ClassCastException if the layout's root is another type.
            return new DetailDocTypeActivityBinding((LinearLayout) rootView, btnBack, ivBack, layoutTitle, tevTitle, layoutSearch, edtSearch, btnCancel, btnSearch, btnSort, frList, frGrid, btnSelect, btnDelete, layoutAds, layoutMain, recDetail, recDetailGrid, layoutLoading, layoutNoFile, tevNoFile, tevNoFileFound, btnTop);
        }
        // Example: with tev_no_file absent, id still holds R.id.tev_no_file, so the message
        // carries its full resource name in the form package:id/tev_no_file.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at inflate or bind time, before any
        // field can be read.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
