package api;

import com.google.android.gms.common.api.Status;

/**
 * Represents the result of an operation. Has a {@link Status}.
 */
public interface Result {
    /**
     * Each result carries the status of the operation that produced it.
     */
    Status getStatus();
}
