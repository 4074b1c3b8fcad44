/*
 * One mutable list is the only source of rows: set, add and removeAt edit it and send the matching
 * RecyclerView notification, and onBindViewHolder reads it by position. The click listener is read
 * when the tap happens, not at bind time, so a listener set after rows are bound still works.
 */
package app.docs.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * RecyclerView adapter over a list of items, one view binding per row. Subclasses inflate the
 * row binding in providesItemViewBinding and fill it in bindData. When itemClickable is set, a tap
 * on a row's root reports (item, binding, position) to the listener set with
 * setOnItemSelectListener; subclasses may replace that click in bindData.
 */
public abstract class BaseListAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BindingViewHolder<T, V>> {

    /**
     * Never null, because a null argument becomes an empty ArrayList. A list that is passed in is
     * stored by reference, so the caller's list and the adapter share edits.
     */
    private final List<T> dataList;
    public final boolean itemClickable;
    private Function3<? super T, ? super V, ? super Integer, Unit> onItemSelectListener;

    public BaseListAdapter(List<T> dataList, boolean itemClickable) {
        this.dataList = dataList != null ? dataList : new ArrayList<>();
        this.itemClickable = itemClickable;
    }

    /** Kotlin-style default-argument constructor: bit 1 of mask = empty list, bit 2 = not clickable. */
    public BaseListAdapter(List<T> dataList, boolean itemClickable, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 ignores both arguments and gives an empty, non-clickable adapter; mask 0
        // uses both as given.
        this((mask & 1) != 0 ? null : dataList, (mask & 2) != 0 ? false : itemClickable);
    }

    public BaseListAdapter() {
        this(null, false);
    }

    public abstract V providesItemViewBinding(ViewGroup parent, int viewType);

    public abstract void bindData(V binding, T item, int position, Context context);

    public final List<T> getDataList() {
        return dataList;
    }

    /** Replaces the items with a copy of the given list and redraws. */
    public void set(List<? extends T> items) {
        // Copying first matters when items is the adapter's own list, since clear would otherwise
        // empty the source before addAll.
        List<T> copy = items != null ? new ArrayList<>(items) : new ArrayList<>();
        dataList.clear();
        dataList.addAll(copy);
        notifyDataSetChanged();
    }

    public void add(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void removeAt(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one, because bindData saw their old positions. For
        // example, removing row 2 of 5 leaves 4 rows and rebinds rows 2 and 3.
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public final Function3<? super T, ? super V, ? super Integer, Unit> getOnItemSelectListener() {
        return onItemSelectListener;
    }

    public final void setOnItemSelectListener(Function3<? super T, ? super V, ? super Integer, Unit> listener) {
        this.onItemSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindingViewHolder<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(providesItemViewBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<T, V> holder, int position) {
        final T item = dataList.get(position);
        final V binding = holder.binding;
        if (itemClickable) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position, not the bound one, so a tap after
                    // inserts or removals reports the right row. A tap during removal gives
                    // NO_POSITION and is ignored.
                    int current = holder.getBindingAdapterPosition();
                    if (onItemSelectListener != null && current != RecyclerView.NO_POSITION) {
                        onItemSelectListener.invoke(item, binding, current);
                    }
                }
            });
        }
        // Runs after the click is set, so bindData can replace it with its own listener.
        bindData(binding, item, position, binding.getRoot().getContext());
    }
}
