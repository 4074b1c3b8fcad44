/*
 * Gives typed access to the sort popup's cancel and sort controls and its five radio buttons.
 * inflate creates the tree from R.layout.popup_sort_file and passes the root to bind, which looks
 * each child up once and hands them to the constructor. The constructor also fills three alias
 * fields with the same objects as radName, radAsc and radFavorite. All fields are final, so both
 * names of a pair always refer to one view.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of popup_sort_file (SortFileDialog).
 */
public final class SortFileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnCancel;

    @NonNull
    public final ShadowLayout btnSort;

    /**
     * radAsc and radDesc are separate views, and the binding checks neither of them, so whichever
     * one starts selected is set by the layout.
     */
    @NonNull
    public final RadioButton radAsc;

    @NonNull
    public final RadioButton radDesc;

    @NonNull
    public final RadioButton radFavorite;

    @NonNull
    public final RadioButton radName;

    @NonNull
    public final RadioButton radTime;

    /** Same view as radName (name read by ActionClickDispatcher). */
    @NonNull
    public final RadioButton byName;

    /** Same view as radAsc (name read by ActionClickDispatcher). */
    @NonNull
    public final RadioButton ascending;

    /** Same view as radFavorite (name read by ActionClickDispatcher). */
    @NonNull
    public final RadioButton favoriteOnly;

    public SortFileBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout btnCancel,
            @NonNull ShadowLayout btnSort,
            @NonNull RadioButton radAsc,
            @NonNull RadioButton radDesc,
            @NonNull RadioButton radFavorite,
            @NonNull RadioButton radName,
            @NonNull RadioButton radTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSort = btnSort;
        this.radAsc = radAsc;
        // Aliases are set next to their pairs. For example, radAsc and ascending both hold the
        // view found under rad_asc, so checking it through either field changes the same button.
        this.ascending = radAsc;
        this.radDesc = radDesc;
        this.radFavorite = radFavorite;
        this.favoriteOnly = radFavorite;
        this.radName = radName;
        this.byName = radName;
        this.radTime = radTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root. parent, when given, only supplies layout
        // params, and it must be non-null if attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.popup_sort_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static SortFileBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw below names the first missing view. For
        // example, rad_desc is named when btn_cancel, btn_sort and rad_asc were found but rad_desc
        // was not.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            FrameLayout btnCancel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_sort;
            ShadowLayout btnSort = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }
            id = R.id.rad_asc;
            RadioButton radAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radAsc == null) {
                break missingId;
            }
            id = R.id.rad_desc;
            RadioButton radDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radDesc == null) {
                break missingId;
            }
            id = R.id.rad_favorite;
            RadioButton radFavorite = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radFavorite == null) {
                break missingId;
            }
            id = R.id.rad_name;
            RadioButton radName = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radName == null) {
                break missingId;
            }
            id = R.id.rad_time;
            RadioButton radTime = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radTime == null) {
                break missingId;
            }
            // Runs only after all seven lookups succeed. The root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new SortFileBinding((FrameLayout) rootView, btnCancel, btnSort, radAsc, radDesc, radFavorite, radName, radTime);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
