/*
 * Draws a horizontal divider along the top edge of selected visible rows of a RecyclerView,
 * spanning the width inside the parent's horizontal padding. Each row is classified by whether it
 * is an ItemAdapter.ItemViewHolder and by its isHeader flag, and is compared with the child laid
 * out just before it, so the result depends on the order of the attached children.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.supportv1.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void f(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Skips the whole pass while the item animator's g() is true, so no divider is drawn in
        // that frame.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().g()) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);

            boolean isItem = parent.G(parent.getChildAt(layoutPos)) instanceof ItemAdapter.ItemViewHolder;
            RecyclerView.ViewHolder holder = parent.G(parent.getChildAt(layoutPos));
            boolean isHeader = holder instanceof ItemAdapter.ItemViewHolder &&
                    ((ItemAdapter.ItemViewHolder) holder).isHeader;

            boolean previousIsPlainItem = false;
            // The first attached child has no predecessor, so it is treated as not following a
            // plain item and gets a divider if it is an item.
            if (layoutPos > 0) {
                RecyclerView.ViewHolder previous = parent.G(parent.getChildAt(layoutPos - 1));
                previousIsPlainItem = previous instanceof ItemAdapter.ItemViewHolder &&
                        !((ItemAdapter.ItemViewHolder) previous).isHeader;
            }

            // Headers always get a divider; other items only when they do not follow a non-header item
            if (isItem && (isHeader || !previousIsPlainItem)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getTop() + params.topMargin;
                // The height comes from the drawable itself; a child top of 100 with topMargin 8
                // and a 2px drawable gives bounds from 108 to 110.
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
