/*
 * Mutable holder for one map from long keys to long values, null until something assigns it.
 */
package app.comment;

import java.util.Map;

public class LongMapHolder {

    public Map<Long, Long> idMap;
}
