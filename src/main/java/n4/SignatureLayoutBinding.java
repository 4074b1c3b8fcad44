/*
 * Holds the views of a signature layout: a RelativeLayout root, an image button and an inner
 * RelativeLayout for content. The constructor also receives the SignatureView drawing surface; it
 * stores the root, button and content layout, and getRoot returns the root.
 */
package n4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureView;

import androidx.viewbinding.ViewBinding;

public final class SignatureLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    public SignatureLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageButton actionButton, @NonNull RelativeLayout contentLayout,
            @NonNull SignatureView signatureView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
