/*
 * Fills a RecyclerView with one row per string of the subscription_benefits array, each bound into
 * the row's tv_benefit text. The list stays empty, with an item count of zero, until the adapter
 * is attached. The first attach loads the strings and redraws the list.
 */
package subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of what premium gives (R.array.subscription_benefits), one check mark and line each. The
 * lines are read from the resources when the adapter is attached to its list.
 */
public final class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitHolder> {
    /**
     * Filled once, by the first attach, and never cleared, so a later attach finds it non-empty
     * and does not add the lines twice.
     */
    private final List<String> benefits = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (benefits.isEmpty()) {
            benefits.addAll(Arrays.asList(recyclerView.getResources().getStringArray(R.array.subscription_benefits)));
            // The list may already have counted zero rows, so the whole data set is refreshed.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BenefitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the row's layout parameters, and attaching the row is left to the
        // RecyclerView.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benefit, parent, false);
        return new BenefitHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitHolder holder, int position) {
        holder.text.setText(benefits.get(position));
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public static final class BenefitHolder extends RecyclerView.ViewHolder {
        final TextView text;

        BenefitHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_benefit);
        }
    }
}
