/*
 * Binds DocFile items into grid cards. Each card shows a thumbnail and a favourite icon, plus
 * either a select button or the favourite and more buttons, chosen by selectionMode. Each bind
 * attaches four handlers that forward to the constructor callbacks. The favourite button goes to
 * onMoreClick with the file and position, and the more button goes to onItemClickWithView with the
 * tapped view. A long press goes to onItemClick through FileLongClickListener, and a debounced
 * card tap goes to onCardClick through CardClickAction. Selection and favourite state are only
 * read from the DocFile here, never changed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import n4.ItemFileDetailGridBinding;

public final class FileAdapter extends BaseListAdapter<DocFile, ItemFileDetailGridBinding> {
    public boolean hasSelectButton;
    public final Function1<DocFile, Unit> onCardClick;
    public final Function1<DocFile, Unit> onItemClick;
    public final Function3<DocFile, Integer, View, Unit> onItemClickWithView;
    public final Function2<DocFile, Integer, Unit> onMoreClick;
    /**
     * Decides which buttons each card shows. A change takes effect only when a card is rebound,
     * and nothing in this adapter sets it.
     */
    public boolean selectionMode;

    public FileAdapter(Function1<? super DocFile, Unit> onItemClick, Function3<? super DocFile, ? super Integer, ? super View, Unit> onItemClickWithView, Function2<? super DocFile, ? super Integer, Unit> onMoreClick, Function1<? super DocFile, Unit> onCardClick) {
        super(null, false, 3, null);
        this.onItemClick = (Function1<DocFile, Unit>) onItemClick;
        this.onItemClickWithView = (Function3<DocFile, Integer, View, Unit>) onItemClickWithView;
        this.onMoreClick = (Function2<DocFile, Integer, Unit>) onMoreClick;
        this.onCardClick = (Function1<DocFile, Unit>) onCardClick;
    }

    /**
     * Resets every state-dependent view on each bind, because a card view may have shown another
     * file before.
     */
    @Override
    public void bindData(ItemFileDetailGridBinding itemFileDetailGridBinding, DocFile docFile, int position, Context context) {
        ((RequestBuilder) Glide.with(context).load(docFile.getFile()).placeholder(R.drawable.ic_file_more_option_information)).into(itemFileDetailGridBinding.imgDoc);
        // The selected overlay and btnSelect's activated state both follow isSelected, so they
        // agree after every bind.
        if (docFile.isSelected()) {
            FrameLayout frameLayout = itemFileDetailGridBinding.layoutSelected;
            ViewExtensionsKt.setVisible(frameLayout);
        } else {
            FrameLayout frameLayout = itemFileDetailGridBinding.layoutSelected;
            ViewExtensionsKt.setGone(frameLayout);
        }
        itemFileDetailGridBinding.btnSelect.setActivated(docFile.isSelected());
        // Between them, the two branches set all three buttons, so no visibility from a previously
        // bound file survives.
        if (this.selectionMode) {
            FrameLayout frameLayout2 = itemFileDetailGridBinding.btnSelect;
            ViewExtensionsKt.setVisible(frameLayout2);
            FrameLayout frameLayout3 = itemFileDetailGridBinding.btnFavorite;
            ViewExtensionsKt.setGone(frameLayout3);
            FrameLayout frameLayout4 = itemFileDetailGridBinding.btnMore;
            ViewExtensionsKt.setGone(frameLayout4);
        } else {
            FrameLayout frameLayout5 = itemFileDetailGridBinding.btnSelect;
            ViewExtensionsKt.setGone(frameLayout5);
            FrameLayout frameLayout6 = itemFileDetailGridBinding.btnFavorite;
            ViewExtensionsKt.setVisible(frameLayout6);
            FrameLayout frameLayout7 = itemFileDetailGridBinding.btnMore;
            ViewExtensionsKt.setVisible(frameLayout7);
        }
        // Only the icon reflects the favourite state. Any toggling is left to the onMoreClick
        // callback, which the favourite button triggers.
        if (docFile.isFavorite()) {
            itemFileDetailGridBinding.imgFavorite.setImageResource(R.drawable.ic_add_favorite_active);
        } else {
            itemFileDetailGridBinding.imgFavorite.setImageResource(R.drawable.ic_add_favorite_inactive);
        }
        // A tap on the favourite button reaches onMoreClick with the file and its bind-time
        // position.
        itemFileDetailGridBinding.btnFavorite.setOnClickListener(new FileMoreClickListener(this, docFile, position));
        // A tap on the more button reaches onItemClickWithView, which also receives the button's
        // view.
        itemFileDetailGridBinding.btnMore.setOnClickListener(new FileItemViewClickListener(this, docFile, position));
        // The long press only calls onItemClick. The caller must set selectionMode and rebind if
        // the select buttons are to appear.
        itemFileDetailGridBinding.root.setOnLongClickListener(new FileLongClickListener(this, docFile));
        CardView cardView = itemFileDetailGridBinding.root;
        // Card taps pass through the debounced-click helper and reach onCardClick with this row's
        // file.
        ViewExtensionsKt.setDebouncedClick$default(cardView, 0, new CardClickAction(this, docFile), 1);
    }

    @Override
    public ItemFileDetailGridBinding providesItemViewBinding(ViewGroup viewGroup, int viewType) {
        // The view is not attached to the parent here, leaving the list to add it itself.
        return ItemFileDetailGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}
