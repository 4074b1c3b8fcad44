/*
 * RecyclerView holder that keeps an item's view binding and uses the binding's root view as the
 * holder's item view.
 */
package app.docs.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public class BindingViewHolder<T, V extends ViewBinding> extends RecyclerView.ViewHolder {

    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The root view's context is read and checked for null but is not stored.
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
    }
}
