package api;

import com.google.android.gms.common.api.Status;

/**
 * Represents an operation whose {@link Result} may not be available yet.
 */
public abstract class PendingResult<R extends Result> {
    /**
     * A StatusListener is an object that receives the {@link Status} of a <code>PendingResult</code>.
     */
    public interface StatusListener {
        /**
         * Receives the status of the associated <code>PendingResult</code>.
         *
         * @param status The status of the associated <code>PendingResult</code>.
         */
        void onStatus(Status status);
    }
}
