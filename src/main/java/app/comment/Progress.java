/*
 * Immutable count of running requests kept in State. obtain returns the stored instance or, when
 * State holds none, a new one with a count of zero.
 */
package app.comment;

import java.io.Serializable;

import events.State;

public class Progress implements Serializable {

    public final int runningRequests;

    public Progress() {
        this.runningRequests = 0;
    }

    public Progress(int runningRequests) {
        this.runningRequests = runningRequests;
    }

    /**
     * The fallback is not put into the store, so two calls on a State without a Progress return
     * distinct zero-count objects.
     */
    public static Progress obtain(State store) {
        Progress holder = store.get(Progress.class);
        if (holder != null) {
            return holder;
        }
        return new Progress();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Progress{")
                .append("runningRequests=").append(runningRequests)
                .append('}')
                .toString();
    }
}
