/*
 * Holds two views of the chosen attachments: a list of the current selection, and a set of
 * everything selected that is sorted by name. Both fields are final, so changes go through
 * Builder. Builder fills new collections from an existing AttachmentSet, using StringUtils.copyOf
 * for the list and a fresh name-ordered TreeSet for the set. It lets the selection list be
 * replaced and then builds a new AttachmentSet from its fields.
 */
package app.comment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import ui.StringUtils;

public class AttachmentSet implements Serializable
{
    public final List<AttachmentFile> selected;

    public final Set<AttachmentFile> allSelected;

    public AttachmentSet()
    {
        this.selected = new ArrayList<>();
        // Ordered by AttachmentComparator, so entries sort by name and two attachments with equal
        // names count as one entry. Every name must be non-null, since compare calls compareTo on
        // it.
        this.allSelected = new TreeSet<>(new AttachmentComparator());
    }

    public AttachmentSet(final List<AttachmentFile> selected, final Set<AttachmentFile> allSelected)
    {
        // Stores the given references without copying them, so later changes the caller makes to
        // those collections show through this instance.
        this.selected = selected;
        this.allSelected = allSelected;
    }

    public Builder toBuilder()
    {
        return new Builder(this);
    }

    @Override
    public String toString()
    {
        return new StringBuilder("Attachments{")
                .append("selectedAttachments=").append(selected).append(", allSelectedAttachments=").append(allSelected)
                .append('}').toString();
    }

    public static class Builder
    {
        public List<AttachmentFile> selected;
        public Set<AttachmentFile> allSelected;

        public Builder(final AttachmentSet info)
        {
            this.selected = StringUtils.copyOf(info.selected);
            // A fresh TreeSet with the name comparator is used instead of reusing the source set,
            // so the built set keeps name ordering even if info.allSelected was created with
            // another order.
            this.allSelected = new TreeSet<>(new AttachmentComparator());
            this.allSelected.addAll(info.allSelected);
        }

        public AttachmentSet build()
        {
            return new AttachmentSet(selected, allSelected);
        }

        public Builder setSelected(List<AttachmentFile> attachments)
        {
            this.selected = StringUtils.copyOf(attachments);
            return this;
        }
    }

    public static class AttachmentComparator implements Serializable, Comparator
    {
        @Override
        public int compare(Object lhs, Object rhs)
        {
            AttachmentFile lhAtt = (AttachmentFile)lhs;
            AttachmentFile rhAtt = (AttachmentFile)rhs;
            // The casts are unchecked, so any element that is not an AttachmentFile throws
            // ClassCastException. Ordering follows String.compareTo, e.g. "b.png" sorts after
            // "a.png" and before "c.png".
            return lhAtt.name.compareTo(rhAtt.name);
        }
    }
}
