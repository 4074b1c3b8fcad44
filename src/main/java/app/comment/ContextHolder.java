package app.comment;

import android.content.Context;

/**
 * Keeps a reference to a context.
 */
public class ContextHolder
{
    /**
     * The context stays referenced for as long as this holder lives.
     */
    public final Context context;

    /**
     * Holds a reference to the context
     *
     * @param context The context instance to keep around
     */
    public ContextHolder(final Context context)
    {
        this.context = context;
    }
}
