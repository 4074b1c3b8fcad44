/*
 * Returns one of three objects chosen by kind. For kinds 0 and 1 the source is a provider; for any
 * other kind it is a ChatSession. Kind 0 builds a new AdManager from the provided codec, kind 1
 * gets a MediaProvider from the provided Context, and the remaining kinds return the session's
 * chatProvider field.
 */
package app.injection;

import android.content.Context;

import app.media.MediaProvider;
import app.support.core.ChatProvider;
import app.support.core.ChatSession;

import java.util.Objects;

public final class ModuleFactory implements kj.a_2 {
    public final int kind;
    /**
     * Typed as Object because its meaning depends on kind; a mismatched pairing of source and kind
     * throws ClassCastException in get.
     */
    public final Object source;

    public ModuleFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                he.j_2 codec = (he.j_2) ((kj.a_2) this.source).get();
                AdManager adManager = new AdManager(codec);
                return adManager;
            }
            case 1: {
                MediaProvider mediaProvider = MediaProvider.from((Context) ((kj.a_2) this.source).get());
                // Kind 1 and the default branch reject a null result with NullPointerException;
                // kind 0 always returns a fresh AdManager.
                Objects.requireNonNull(mediaProvider, "Cannot return null from a non-@Nullable @Provides method");
                return mediaProvider;
            }
            default: {
                ChatProvider chatProvider = ((ChatSession) this.source).chatProvider;
                Objects.requireNonNull(chatProvider, "Cannot return null from a non-@Nullable @Provides method");
                return chatProvider;
            }
        }
    }
}
