/*
 * Builds either a tm.o_2 set up with a base URL, a converter and a client, or a CommentStore. It
 * chooses by kind and draws its inputs from three providers on every get call.
 */
package app.injection;

import java.util.Objects;

import app.comment.AdSize;
import app.comment.AttachmentDownloader;
import app.comment.CommentStore;
import app.comment.RequestListCallback;

public final class ConverterProvider implements kj.a_2 {
    public final int kind;
    public final kj.a_2 gsonProvider;
    public final kj.a_2 sessionProvider;
    public final kj.a_2 clientProvider;

    public ConverterProvider(kj.a_2 first, kj.a_2 second, kj.a_2 third, int kind) {
        this.kind = kind;
        // Field names do not reflect contents. For kind 1 the first two providers are swapped, so
        // kind 0 reads first, second and third as ClientInfo, he.j_2 and client, and kind 1 reads
        // them as AdSize, downloader and callback. Any other kind, such as 2, also takes the
        // default branch but gets the downloader from first and the AdSize from second.
        if (kind != 1) {
            this.gsonProvider = first;
            this.sessionProvider = second;
            this.clientProvider = third;
            return;
        }
        this.sessionProvider = first;
        this.gsonProvider = second;
        this.clientProvider = third;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                ClientInfo clientInfo = (ClientInfo) this.gsonProvider.get();
                he.j_2 gson = (he.j_2) this.sessionProvider.get();
                lk.x_2 client = (lk.x_2) this.clientProvider.get();
                tm.o_2.b_2 builder = new tm.o_2.b_2();
                builder.a(clientInfo.baseUrl);
                Objects.requireNonNull(gson, "gson == null");
                um.a_2 converterFactory = new um.a_2(gson);
                builder.e.add(converterFactory);
                builder.c(client);
                return builder.b();
            default:
                Object adSizeValue = this.sessionProvider.get();
                Object downloaderValue = this.gsonProvider.get();
                Object callbackValue = this.clientProvider.get();
                AdSize adSize = (AdSize) adSizeValue;
                AttachmentDownloader downloader = (AttachmentDownloader) downloaderValue;
                RequestListCallback callback = (RequestListCallback) callbackValue;
                return new CommentStore(adSize, downloader, callback);
        }
    }
}
