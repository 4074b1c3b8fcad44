/*
 * Builds, from a list of support attachments, a serializable map from attachment id to name.
 */
package app.comment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.support.core.SupportAttachment;
import ui.StringChecks;

public class NameMap implements Serializable {
    public final Map<Long,String> names;

    /**
     * Null entries and names without length are skipped, and a later attachment with the same id
     * replaces the earlier name. The list must be non-null, because its size presizes the map.
     */
    public NameMap(List<SupportAttachment> attachments) {
        HashMap<Long, String> names = new HashMap<Long, String>(attachments.size());
        for (SupportAttachment a : attachments) {
            if (a != null) {
                String attachmentName = a.getName();
                if (StringChecks.hasLength(attachmentName)) {
                    names.put(a.id, a.getName());
                }
            }
        }
        this.names = names;
    }
}
