/*
 * generatedComponent creates the ActivityComponentManager on first use with double-checked
 * locking, and inject casts its component to the injector that matches the concrete activity
 * class. The init block registers InjectOnContext, which runs inject when the context arrives. The
 * Hilt view-model factory wraps the base factory.
 */
package common

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.docs.ui.BasePresenter
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity_GeneratedInjector
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * app.docs.ui.BaseActivity2 with Hilt injection, for the snapshot screens: once a context is
 * available the activity is injected, once, through the activity component
 * (SnapDocActivity_GeneratedInjector or SnapResultActivity_GeneratedInjector).
 */
abstract class BaseActivity2<T : ViewBinding, P : BasePresenter<*, *>?> : app.docs.ui.BaseActivity2<T, P>(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile for the double-checked read outside the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    /**
     * Set before the cast, so later calls return at once; an activity that is neither snapshot
     * screen still sets it and gets no injection.
     */
    private var injected = false

    init {
        addOnContextAvailableListener(InjectOnContext(this))
    }

    override fun generatedComponent(): Any {
        // Copied to a local so the null check and the final call use one reference; inside the
        // lock it is read again in case another thread built it first.
        var manager = componentManager
        if (manager == null) {
            synchronized(componentLock) {
                manager = componentManager
                if (manager == null) {
                    manager = ActivityComponentManager(this)
                    componentManager = manager
                }
            }
        }
        // The !! cannot fail, because both branches above leave manager non-null.
        return manager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    protected open fun inject() {
        if (injected) return
        injected = true
        when (val activity: Any = this) {
            is SnapDocActivity ->
                (generatedComponent() as SnapDocActivity_GeneratedInjector).injectSnapDocActivity(activity)
            is SnapResultActivity ->
                (generatedComponent() as SnapResultActivity_GeneratedInjector).injectSnapResultActivity(activity)
        }
    }

    /**
     * Holds the activity and forwards to inject(), which subclasses may override since it is open.
     */
    private class InjectOnContext(val owner: BaseActivity2<*, *>) : OnContextAvailableListener {
        override fun onContextAvailable(context: Context) {
            owner.inject()
        }
    }
}
