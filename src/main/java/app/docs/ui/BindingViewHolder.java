package app.docs.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import d3.a_2;

import yk.s_2;

public class BindingViewHolder<T, V extends a_2> extends RecyclerView.d0_2 {

    public final V binding;

    public BindingViewHolder(V binding) {
        // The root view is read before the null check, so a null binding fails here with
        // NullPointerException.
        super(binding.b());
        s_2.m(binding, "binding");
        this.binding = binding;
        Context context = binding.b().getContext();
        s_2.l(context, "binding.root.context");
    }
}
