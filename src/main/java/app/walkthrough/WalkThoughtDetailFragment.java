/*
 * Walkthrough page fragment that shows a single background image. newInstance stores a drawable
 * resource id in the arguments under "image_background". bindingView inflates the layout and fails
 * fast if the image view is missing. initConfig then loads that id into the image view with Glide.
 */
package app.walkthrough;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import androidx.viewbinding.ViewBindings;

import n4.ConstraintIconBinding;

public final class WalkThoughtDetailFragment extends BaseHiltFragment {

    /**
     * Putting the id in a Bundle, rather than a field, lets the fragment manager rebuild the page
     * with the same image after recreation.
     */
    public static WalkThoughtDetailFragment newInstance(int imageID) {

        Bundle args = new Bundle();
        args.putInt("image_background", imageID);
        WalkThoughtDetailFragment fragment = new WalkThoughtDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ConstraintIconBinding bindingView() {
        // The view is inflated without a parent, so its layout params come from the binding's host
        // rather than a container.
        View view = getLayoutInflater().inflate(R.layout.fragment_walk_thought_detail, null, false);
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_bg);
        // A missing image_bg view throws a NullPointerException naming the resource, so layout
        // mismatches surface here instead of during image loading.
        if (image == null) {
            String resourceName = view.getResources().getResourceName(R.id.image_bg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ConstraintIconBinding((ConstraintLayout) view, image);
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        // Without arguments nothing is loaded; when present, a missing key reads as 0.
        if (getArguments() != null) {
            int imageID = requireArguments().getInt("image_background");
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(requireContext()).asDrawable();
            // Glide loads the drawable id asynchronously into the binding's image view, tied to
            // this fragment's context.
            request.load(imageID).into(((ConstraintIconBinding) getBinding()).image);
        }
    }

    @Override
    public void initListener() {
    }

}
