/*
 * Click callback that MultiImageFragment gives to its ImageAdapter. For the Image it receives, it
 * starts SnapResultActivity with an intent built from the image's URL and the file_screen colour.
 * It then returns Unit, as the Kotlin function type requires.
 */
package app.browser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

public final class ImageOpenListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MultiImageFragment owner;

    public ImageOpenListener(MultiImageFragment multiImageFragment) {
        super(1);
        this.owner = multiImageFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Image image = (Image) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "it");
        Fragment multiImageFragment = this.owner;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback runs.
        FragmentActivity requireActivity = multiImageFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        multiImageFragment.startActivity(SnapResultActivity.newIntent(requireActivity, image.getUrl(), R.color.file_screen));
        return kotlin.Unit.INSTANCE;
    }
}
