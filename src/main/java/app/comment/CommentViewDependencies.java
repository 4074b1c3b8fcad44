/*
 * Bundles the context, task factory and event bus with two strings loaded from resources and an
 * ImageDimensionsHelper, all fixed at construction.
 */
package app.comment;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import events.EventBus;
import persistence.Persister;

public class CommentViewDependencies {
    public final Context context;
    public final RequestTaskFactory taskFactory;
    public final EventBus bus;

    public final String primaryLabel;
    public final String secondaryLabel;

    public final ImageDimensionsHelper imageDimensions;

    /**
     * Shared by all instances and built once at class load with the default locale of that moment.
     * The pattern gives the day, the full month name and a four-digit year.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

    public CommentViewDependencies(
            Context context,
            Persister persister,
            RequestTaskFactory taskFactory,
            EventBus bus
    ) {
        this.context = context;
        this.taskFactory = taskFactory;
        this.bus = bus;

        // The helper reads display metrics from the context, so the default image size reflects
        // the screen at construction time.
        this.imageDimensions = new ImageDimensionsHelper(persister, context);
        // Both strings are resolved once, in the context's configuration at construction.
        this.primaryLabel = context.getString(2131624116);
        this.secondaryLabel = context.getString(2131624117);
    }
}
