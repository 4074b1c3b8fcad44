/*
 * Returns one of two objects from a single wrapped provider, chosen by kind. Kind 0 returns the
 * provider's value as a CommentFormatter and rejects null. Any other kind wraps the provider's
 * value, cast to a RequestListController, in a new RequestListRefreshHandler on each call.
 */
package app.injection;

import app.request.RequestListController;
import app.request.RequestListRefreshHandler;

import java.util.Objects;

public final class ComponentFactory implements kj.a_2 {
    public final kj.a_2 formatterProvider;
    public final int kind;

    public ComponentFactory(kj.a_2 formatterProvider, int kind) {
        this.kind = kind;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                CommentFormatter formatter = (CommentFormatter) this.formatterProvider.get();
                Objects.requireNonNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
                return formatter;
            }
            // Every kind other than 0, negative values included, lands here, so the wrapped
            // provider must yield a RequestListController or the cast throws.
            default: {
                RequestListController controller = (RequestListController) this.formatterProvider.get();
                return new RequestListRefreshHandler(controller);
            }
        }
    }
}
