/*
 * Holds a type code and a target object, and implements several unrelated interfaces by casting
 * the target. The constructor picks the target, which decides which methods are usable: Resources
 * for drawable transcoding, an HTTP client with disk cache for load, a presized map, an empty
 * list, or any caller-supplied object. dispatch branches on type. load turns a network policy into
 * Cache-Control directives, runs the request and returns the body stream or throws on codes of 300
 * and above.
 */
package transcode;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.squareup.picasso.Downloader;

import ads.AdLoadResult;
import ads.AdPayload;
import ads.AdReceiver;
import ads.AdSource;
import ads.AdUnitConfig;
import ads.Detail;
import ads.DetailBuilder;
import ads.EventListener;
import ads.EventRecord;
import ads.EventSubject;
import ads.ListenerAction;
import ads.ListenerDispatcher;
import ads.MessageBuilder;
import ads.OverlayCallback;
import ads.OverlayHandler;
import ads.Report;
import ads.ReportBuilder;
import ads.ReportPopulator;
import ads.ResultFuture;
import ads.Section;
import ads.SectionBuilder;
import ads.SourceProvider;

import bitmap.LazyDrawableResource;

import collect.Capacities;

import http.CacheDirectives;
import http.DiskCache;
import http.HttpCall;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import network.CacheDirs;
import network.NetworkPolicies;

import options.Options;

import resource.Resource;

import services.AdServices;

import streams.StreamWrapper;
import streams.TransformSource;

import transform.TransformingInputStream;

import util.Style;

/**
 * Shared implementation whose behaviour depends on {@code type} and the kind of {@code target}.
 */
public class Delegate
        implements ResourceTranscoder, ReportPopulator, OverlayHandler, ListenerAction, SourceProvider,
        ListenerDispatcher, Downloader {
    /**
     * Selects the branch in dispatch. The constructors use 0, 2, 9 and 12, or the value passed in.
     */
    public int type = 0;
    /**
     * Methods cast this without checks, so it must match the interface being used.
     */
    public Object target = null;

    public Delegate(Resources resources) {
        this.type = 0;
        this.target = resources;
    }

    /**
     * Wraps the stream with the target's wrapper, or else with the transform the target supplies.
     */
    public InputStream wrapStream(InputStream inputStream) {
        // A StreamWrapper target wraps directly. Any other target must be a TransformSource whose
        // transform feeds a TransformingInputStream.
        Object source = target;
        if (source instanceof StreamWrapper) {
            return ((StreamWrapper) source).wrap(inputStream);
        }
        return new TransformingInputStream(inputStream, ((TransformSource) target).transform());
    }

    public Delegate(int expectedSize) {
        this.type = 9;
        // Presized from the expected entry count through Capacities.
        this.target = new LinkedHashMap(Capacities.forExpectedSize(expectedSize));
    }

    public Delegate(Context context) {
        // Chains to the default cache directory and then to a size computed for that directory
        // before building the client.
        this(CacheDirs.defaultCacheDir(context));
    }

    public Delegate(File cacheDir) {
        this(cacheDir, CacheDirs.cacheSize(cacheDir));
    }

    public Delegate(File file, long size) {
        HttpClient okHttpClient = new HttpClient();
        // Connect timeout is 15 seconds, read and write timeouts are 20 seconds.
        okHttpClient.setConnectTimeout(15000L, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(20000L, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(20000L, TimeUnit.MILLISECONDS);
        this.type = 12;
        this.target = okHttpClient;
        // If creating the disk cache throws IOException, the exception is swallowed and
        // internalCache is not reset. The client is still stored as target without this cache.
        try {
            okHttpClient.cache = new DiskCache(file, size);
            okHttpClient.internalCache = null;
        } catch (IOException ignored) {
        }
    }

    public Delegate(int type, Style style) {
        this.type = type;
    }

    public Delegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Type 2 with an immutable empty list as target.
     */
    public Delegate() {
        this.type = 2;
        this.target = Collections.emptyList();
    }

    @Override
    public void dispatch(Object listener) {
        // Type 7 forwards an EventRecord's subject and label to an EventListener. Every other type
        // hands the target to an AdReceiver as a payload.
        switch (this.type) {
            default:
                ((AdReceiver) listener).receivePayload((AdPayload) this.target);
                return;
            case 7:
                EventRecord record = (EventRecord) this.target;
                ((EventListener) listener).onEvent((EventSubject) record.subject, record.label);
                return;
        }
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        boolean isFromCache;
        HttpResponse executed;
        CacheDirectives cacheControl = null;
        // Policy 0 sends no Cache-Control header, so the client's default caching applies.
        // Offline-only forces the cache. Otherwise, a policy that forbids cache reads but allows
        // writes builds noCache only.
        if (networkPolicy != 0) {
            if (NetworkPolicies.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheDirectives.FORCE_CACHE;
            } else {
                CacheDirectives.Builder builder = new CacheDirectives.Builder();
                if (!NetworkPolicies.shouldReadFromCache(networkPolicy)) {
                    builder.noCache = true;
                }
                if (!NetworkPolicies.shouldWriteToCache(networkPolicy)) {
                    builder.noStore = true;
                }
                cacheControl = builder.build();
            }
        }
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url(uri.toString());
        if (cacheControl != null) {
            String headerValue = cacheControl.toString();
            // An empty directive string removes any Cache-Control header rather than sending an
            // empty value.
            if (headerValue.isEmpty()) {
                requestBuilder.headers.removeAll("Cache-Control");
            } else {
                requestBuilder.header("Cache-Control", headerValue);
            }
        }
        executed = new HttpCall((HttpClient) this.target, requestBuilder.build()).execute();
        int code = executed.code;
        // Below 300 the body stays open for the caller to read, and isFromCache is true when a
        // cache response exists. Otherwise the body is closed first, and the exception text is the
        // code, a space and the message, so code 404 starts with "404 ".
        if (code < 300) {
            isFromCache = executed.cacheResponse != null;
            HttpResponseBody responseBody = executed.body;
            return new Downloader.Response(responseBody.source().inputStream(), isFromCache, responseBody.contentLength());
        } else {
            executed.body.close();
            throw new Downloader.ResponseException(code + " " + executed.message, networkPolicy, code);
        }
    }

    @Override
    public Object getSource() {
        return (AdSource) this.target;
    }

    @Override
    public void populate(ReportBuilder request) {
        AdLoadResult application = (AdLoadResult) this.target;
        // Builders are nested: the detail is copied and renamed from the unit config name, then
        // built into a copied section, then the section is set on the request. Building in this
        // order puts the updated inner values inside each outer message.
        MessageBuilder sectionBuilder = (SectionBuilder) request.current().toBuilder();
        MessageBuilder detailBuilder = (DetailBuilder) request.current().getDetail().toBuilder();
        String str = ((AdUnitConfig) application.response.unitConfig).name;
        detailBuilder.copyOnWrite();
        Detail.setName((Detail) detailBuilder.instance, str);
        sectionBuilder.copyOnWrite();
        Section.setDetail((Section) sectionBuilder.instance, (Detail) detailBuilder.build());
        request.copyOnWrite();
        Report.setSection((Report) request.instance, (Section) sectionBuilder.build());
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // The target Resources turns the bitmap resource into a lazily created drawable resource.
        return LazyDrawableResource.obtain((Resources) target, toTranscode);
    }

    @Override
    public void showOverlay(boolean b, Context acontext, OverlayCallback listener) {
        ResultFuture overlayFuture = (ResultFuture) target;
        try {
            // Blocks on the future until the overlay info is ready. Any exception from get or show
            // is swallowed, and then no overlay is shown.
            AdServices.INSTANCE.overlayLauncher.show(acontext, (AdOverlayInfoParcel) overlayFuture.get(), true);
        } catch (Exception ignored) {
        }
    }
}
