/*
 * Adapts one object to several load, listener, engine and latch callback interfaces. Each method
 * casts the shared target to the type it needs, and for dispatch and await2 the kind field picks
 * the branch. A callback built for one role must only be used through the methods that match its
 * target's type. Any other call fails with a ClassCastException.
 */
package async;

import com.google.android.gms.internal.ads.zzbmn;
import com.google.android.gms.internal.ads.zzdex;
import com.google.android.gms.internal.ads.zzfaf;

import tasks.TaskListener;

import java.util.concurrent.CountDownLatch;

import engine.JavascriptEngine;

import ads.AdEntries;
import ads.AdEntry;
import ads.AdLoadResult;
import ads.AdLoader;
import ads.AdReceiver;
import ads.CompletionHandler;
import ads.EngineSource;
import ads.EngineSupplier;
import ads.Errors;
import ads.FailureListener;
import ads.ListenerAction;
import ads.ListenerDispatcher;
import ads.LoadCoordinator;
import ads.LoadHandler;
import ads.LoadRequest;
import ads.LoadTask;
import ads.NameSink;
import ads.NameWriter;
import ads.ResultFuture;
import ads.SuccessHandler;

/**
 * Callback whose behaviour depends on {@code kind} and the kind of {@code target}.
 */
public class TaskCallback
        implements LoadHandler, NameWriter, ListenerAction,
        EngineSupplier, SuccessHandler,
        CompletionHandler, ListenerDispatcher, TaskListener {
    /*
    * Selects the behaviour of the callback methods.
    * */
    public final int kind;

    /**
     * Set once at construction. Every method except ignoreError casts it, so its runtime type
     * fixes which methods can be called.
     */
    public final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates a callback backed by a latch with a count of one.
     */
    public TaskCallback() {
        // A latch of count one lets onComplete, release or fail each count it down. Whichever runs
        // first unblocks await2.
        this.target = new CountDownLatch(1);
        // Kind 10 is not 2, so await2 waits on the latch rather than taking the future branch.
        this.kind = 10;
    }

    @Override
    public LoadTask load(LoadRequest request) {
        return ((AdLoader) this.target).load(request);
    }

    @Override
    public void ignoreError(Throwable th){}

    @Override
    public void dispatch(Object t) {
        // Kind 4 turns the target's message into an error with code 12 for a FailureListener.
        // Every other kind passes the target entry's key and value to an AdReceiver.
        switch (this.kind) {
            default: {
                AdReceiver query = (AdReceiver) t;
                AdEntry querySequence = (AdEntry) this.target;
                int position = AdEntries.POSITION;
                query.receiveEntry(querySequence.key, querySequence.value);
                break;
            }
            case 4:
                ((FailureListener) t).onFailure(Errors.create(12, ((zzdex) this.target).getMessage(), null));
        }
    }

    @Override
    public void onSuccess(Object t) {
        ((LoadCoordinator) this.target).resultListener.onResult((AdLoadResult) t);
    }

    @Override
    public void onComplete(Object task) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void release(){
        ((CountDownLatch)target).countDown();
    }

    @Override
    public void writeName(NameSink writer){
        writer.setName((java.lang.String) this.target);
    }


    @Override
    public JavascriptEngine getEngine() throws zzfaf {
        // The target must be an EngineSource whose engineHost creates the engine.
        EngineSource source = (EngineSource) this.target;
        try {
            return source.engineHost.createEngine();
        } catch (Throwable th) {
            // Any Throwable from engine creation, checked or not, is rethrown wrapped in the one
            // checked type this method declares.
            throw new zzfaf(th);
        }
    }

    @Override
    public void fail(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void await2() throws InterruptedException {
        // Kind 2 does not block: it fails the target future with an engine error and returns at
        // once. Other kinds block until the latch reaches zero and throw InterruptedException if
        // the thread is interrupted while waiting.
        switch (kind){
            case 2:
                ((ResultFuture)this.target).setException(new zzbmn("Cannot get Javascript Engine"));
                break;
            default:
                ((CountDownLatch) this.target).await();
        }
    }
}
