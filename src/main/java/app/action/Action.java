package app.action;

/**
 * Represents an arbitrary action to be executed.
 */

public interface Action {
    /**
     * Executes the action.
     */
    void execute();
}
