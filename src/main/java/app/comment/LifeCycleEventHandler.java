/*
 * Reducer for lifecycle actions. ANDROID_ON_PAUSE yields state 2 and ANDROID_ON_RESUME yields
 * state 1. Every other action type returns null, and the initial state is the default
 * LifeCycleState, which is 1.
 */
package app.comment;

import store.Action;
import store.Reducer;

public class LifeCycleEventHandler extends Reducer
{
    @Override
    public Object getInitialState()
    {
        return new LifeCycleState();
    }

    @Override
    public Object reduce(final Object in, final Action msg)
    {
        final LifeCycleState prev = (LifeCycleState) in;

        switch (msg.actionType)
        {
            case "ANDROID_ON_PAUSE":
                return new LifeCycleState(2);
            case "ANDROID_ON_RESUME":
                return new LifeCycleState(1);
            default:
                return null;
        }
    }
}
