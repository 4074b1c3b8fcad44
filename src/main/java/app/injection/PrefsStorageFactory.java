/*
 * Returns one of two objects built from two providers, chosen by kind. Kind 0 opens the SDK's
 * shared preferences and wraps them, together with a ValueReader, in SharedPreferencesStorage. Any
 * other kind builds an AttachmentDownloader from a MediaProvider and an AttachmentConfig.
 */
package app.injection;

import android.content.Context;

import app.comment.AttachmentConfig;
import app.comment.AttachmentDownloader;
import app.media.MediaProvider;

public final class PrefsStorageFactory implements kj.a_2 {

    public final int kind;
    public final kj.a_2 firstProvider;
    public final kj.a_2 secondProvider;

    public PrefsStorageFactory(kj.a_2 first, kj.a_2 second, int kind) {
        this.kind = kind;
        // Only kind exactly 1 swaps the providers. For example, kind 1 with (a, b) keeps b as
        // firstProvider and a as secondProvider, so get reads the MediaProvider from a and the
        // config from b. Other non-zero kinds keep the given order but still take the default
        // branch.
        if (kind != 1) {
            this.firstProvider = first;
            this.secondProvider = second;
            return;
        }
        // kind 1 takes its providers in the opposite order
        this.secondProvider = first;
        this.firstProvider = second;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.firstProvider.get();
                ValueReader v = (ValueReader) this.secondProvider.get();
                // Mode 0 is Context.MODE_PRIVATE; the file name comes from StorageNames.prefsName
                // for "sdk".
                return new SharedPreferencesStorage(context.getSharedPreferences(StorageNames.prefsName("sdk"), 0), v);
            }
            default: {
                MediaProvider mediaProvider = (MediaProvider) this.secondProvider.get();
                AttachmentConfig attachmentConfig = (AttachmentConfig) this.firstProvider.get();
                return new AttachmentDownloader(mediaProvider, attachmentConfig);
            }
        }
    }
}
