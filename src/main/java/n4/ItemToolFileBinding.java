/*
 * Binds a tool-file list item whose root is a ConstraintLayout. inflate creates the item under the
 * given parent, optionally attaches it, then finds ten child views by id in a fixed order,
 * including a guideline and a detail layout, and passes them to the constructor. The constructor
 * stores the frames, image, texts and overlay and adds three names from the layout ids that point
 * to the same objects. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemToolFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout infoFrame;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final FrameLayout labelLayout;

    @NonNull
    public final FrameLayout selectedLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final View overlay;

    /** View-binding names (from the layout ids) of infoFrame, numberText and the label view. */
    @NonNull
    public final FrameLayout frInfo;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView labelText;

    /**
     * Parameter order is the order of the lookups in inflate; tevLabel comes before nameText, so
     * swapping those two TextView arguments would compile yet bind the wrong texts.
     */
    public ItemToolFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout infoFrame, @NonNull Guideline guideline,
            @NonNull RoundedImageView icon, @NonNull ConstraintLayout layoutDetail,
            @NonNull FrameLayout labelLayout, @NonNull FrameLayout selectedLayout,
            @NonNull TextView tevLabel, @NonNull TextView nameText, @NonNull TextView numberText,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.infoFrame = infoFrame;
        this.icon = icon;
        this.labelLayout = labelLayout;
        this.selectedLayout = selectedLayout;
        this.nameText = nameText;
        this.numberText = numberText;
        this.overlay = overlay;
        // Same objects, not copies: text set through tvNumber shows in numberText.
        this.frInfo = infoFrame;
        this.tvNumber = numberText;
        this.labelText = tevLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolFileBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the item as the returned root; passing true
        // would return the parent and the id lookups would search the wrong tree.
        View root = inflater.inflate(R.layout.item_tool_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each lookup first records its id, so a failure at ivIcon, for instance, reports ivIcon
        // even though frInfo and guideline4 were found.
        missingId: {
            id = R.id.frInfo;
            FrameLayout infoFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (infoFrame == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            RoundedImageView icon = (RoundedImageView) ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_label;
            FrameLayout labelLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.layout_selected;
            FrameLayout selectedLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (selectedLayout == null) {
                break missingId;
            }

            id = R.id.tev_label;
            TextView tevLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (tevLabel == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView numberText = (TextView) ViewBindings.findChildViewById(root, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.view;
            // view is looked up as a plain View, so no cast can fail for the overlay.
            View overlay = ViewBindings.findChildViewById(root, id);
            if (overlay == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if item_tool_file's root is not a
            // ConstraintLayout; the item stays attached to parent if attachToParent was set.
            return new ItemToolFileBinding((ConstraintLayout) root, infoFrame, guideline, icon, layoutDetail, labelLayout, selectedLayout, tevLabel, nameText, numberText, overlay);
        }
        // Only reached through a break, with id holding the view that was null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
