/*
 * Wraps one RecentFile for display: getLabels returns each attachment's value in order, or an
 * empty list when attachments is null, and hasAttachments tests that list with
 * StringUtils.isNotEmpty.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

import ui.StringUtils;

/**
 * Contains information about file.
 */
public class FileGroup {

    public RecentFile file;

    public List<String> getLabels() {
        List<String> labels;
        List<RecentFile.Attachment> obj = this.file.attachments;
        if (obj == null) {
            labels = new ArrayList<>(0);
        } else {
            labels = new ArrayList<>(obj.size());
            for (RecentFile.Attachment attachment : obj) {
                labels.add(attachment.value);
            }
        }
        return labels;
    }

    public boolean hasAttachments() {
        return StringUtils.isNotEmpty(this.file.attachments);
    }

}
