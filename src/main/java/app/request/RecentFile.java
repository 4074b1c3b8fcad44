/*
 * Holds one recent file entry: title, path, type, pinned flag, modified date, attachments, source
 * and target revisions, and tags. Its equals and hashCode compare all nine fields, and the nested
 * Revision and Attachment do the same with their own fields. ModifiedComparator orders entries by
 * modified, newest first; Dependencies.Sorted uses it as the sort order before saving.
 */
package app.request;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import enums.EnumValues;

/**
 * A recent file.
 */
public class RecentFile {

    /**
     * Add and remove match entries by title, and the adapter uses it for row ids.
     */
    public final String title;
    public final String path;
    /**
     * Read through EnumValues: the adapter tests it against 6, and hashCode hashes it with
     * EnumValues.hashOf.
     */
    public final int type;
    public final boolean pinned;
    /**
     * Must be non-null for ModifiedComparator and for the adapter's relative-time text.
     */
    public final Date modified;
    /**
     * List of attachments.
     */
    public final List<Attachment> attachments;
    public final Revision source;
    public final Revision target;
    /**
     * List of tags.
     */
    public final Set<String> tags;

    public RecentFile(
            String title,
            String path,
            int type,
            boolean pinned,
            Date modified,
            List<Attachment> attachments,
            Revision source,
            Revision target,
            Set<String> tags) {
        this.title = title;
        this.path = path;
        this.type = type;
        this.pinned = pinned;
        this.modified = modified;
        this.attachments = attachments;
        this.source = source;
        this.target = target;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check makes a subclass instance never equal to a RecentFile, keeping
        // equals symmetric.
        if (obj == null || RecentFile.class != obj.getClass()) return false;
        RecentFile that = (RecentFile) obj;
        if (pinned != that.pinned) return false;
        // Each reference field counts as equal when both sides are null or equals holds.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (type != that.type) return false;
        if (modified != null ? !modified.equals(that.modified) : that.modified != null) return false;
        if (attachments != null ? !attachments.equals(that.attachments) : that.attachments != null) return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return tags != null ? tags.equals(that.tags) : that.tags == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = (title != null ? title.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        // A type of 0 adds 0, as a null field does; any other value adds EnumValues.hashOf(type).
        result = 31 * result + (type != 0 ? EnumValues.hashOf(type) : 0);
        // Each step multiplies the running value by 31 and adds the next field's hash, following
        // equals field by field so equal files get equal hashes.
        result = 31 * result + (pinned ? 1 : 0);
        result = 31 * result + (modified != null ? modified.hashCode() : 0);
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    public static class Revision {

        /**
         * Revision holds a label, date and author; the adapter shows source.author and
         * target.author.
         */
        public final String label;
        public final Date date;
        public final String author;

        public Revision(String label, Date date, String author) {
            this.label = label;
            this.date = date;
            this.author = author;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || Revision.class != obj.getClass()) return false;
            Revision that = (Revision) obj;
            if (label != null ? !label.equals(that.label) : that.label != null) return false;
            if (date != null ? !date.equals(that.date) : that.date != null) return false;
            return author != null ? author.equals(that.author) : that.author == null;
        }

        @Override
        public int hashCode() {
            int result;
            result = label != null ? label.hashCode() : 0;
            result = 31 * result + (date != null ? date.hashCode() : 0);
            result = 31 * result + (author != null ? author.hashCode() : 0);
            return result;
        }

    }

    /**
     * Attachment of a file.
     */
    public static class Attachment {

        /**
         * The adapter shows value as a label and reads kind from the first attachment.
         */
        public final String name;
        public final String value;
        public final String kind;

        public Attachment(String name, String value, String kind) {
            this.name = name;
            this.value = value;
            this.kind = kind;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || Attachment.class != obj.getClass()) return false;
            Attachment that = (Attachment) obj;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (value != null ? !value.equals(that.value) : that.value != null) return false;
            return kind != null ? kind.equals(that.kind) : that.kind == null;
        }

        @Override
        public int hashCode() {
            int result;
            result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            result = 31 * result + (kind != null ? kind.hashCode() : 0);
            return result;
        }

    }

    /**
     * Orders files by {@link #modified} date, newest first.
     */
    public static class ModifiedComparator implements Comparator {

        @Override
        public int compare(Object one, Object other) {
            // The arguments are swapped to give descending order. With one.modified at 1000 ms and
            // other.modified at 2000 ms, the comparison is positive, so one sorts after other and
            // the newer file comes first. A null modified throws NullPointerException.
            return ((RecentFile) other).modified.compareTo(((RecentFile) one).modified);
        }

    }

}
