/*
 * Builds three objects once in its constructor and exposes them as final fields: view
 * dependencies, a RichTextHelper.RelaxedXmlParser and a RichTextHelper. Every reader of one
 * component therefore shares the same instances.
 */
package app.comment;

import android.content.Context;

import events.EventBus;
import labels.Label;
import model.IdentityManager;
import persistence.Persister;

public class CommentComponent {
    public final CommentViewDependencies viewDependencies;
    public final RichTextHelper.RelaxedXmlParser adapterFactory;
    public final RichTextHelper presenter;

    /**
     * The persister, task factory and event bus reach only viewDependencies. The identity manager
     * and labeller reach only presenter, while the context goes to both.
     */
    public CommentComponent(
            Context context,
            Persister persister,
            RequestTaskFactory repository,
            EventBus eventBus,
            IdentityManager identityManager,
            Label labeller
    ) {
        this.viewDependencies = new CommentViewDependencies(
                context,
                persister,
                repository,
                eventBus
        );
        this.adapterFactory = new RichTextHelper.RelaxedXmlParser();
        this.presenter = new RichTextHelper(
                context,
                identityManager,
                labeller
        );
    }
}
