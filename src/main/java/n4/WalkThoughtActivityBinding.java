/*
 * Binds the walkthrough layout as one object with typed fields for the pager, its page indicator,
 * two texts and three text buttons, on a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_walk_thought and hands it to bind. bind looks up the seven children in field
 * order and builds the binding, or throws naming the first missing id. The fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.PageIndicatorView;

/**
 * View binding of activity_walk_thought, the first-run walkthrough: three pages in viewPager,
 * their dots, title and description, and the skip, next and get-started buttons.
 */
public final class WalkThoughtActivityBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * The skip, next and get-started controls are TextViews, not Buttons; bind accepts any
     * TextView with their ids.
     */
    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final TextView btnNextStep;

    @NonNull
    public final TextView btnGetStarted;

    /**
     * Takes views already found and checks nothing; only bind guarantees they come from one tree.
     */
    public WalkThoughtActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull PageIndicatorView pageIndicator, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView btnSkip, @NonNull TextView btnNextStep, @NonNull TextView btnGetStarted) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnSkip = btnSkip;
        this.btnNextStep = btnNextStep;
        this.btnGetStarted = btnGetStarted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkThoughtActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is attached nowhere and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkThoughtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below does it only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_walk_thought, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static WalkThoughtActivityBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it names the lookup that failed.
        int id;
        missingId: {
            id = R.id.viewPager;
            // The generic findChildViewById infers the type from the variable, so no explicit cast
            // appears; a view of the wrong class still fails with ClassCastException at this
            // assignment.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.pageIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.btnSkip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.btnNextStep;
            TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }
            id = R.id.btnGetStarted;
            TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new WalkThoughtActivityBinding((ConstraintLayout) rootView, viewPager, pageIndicator, tvTitle, tvDescription, btnSkip, btnNextStep, btnGetStarted);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
