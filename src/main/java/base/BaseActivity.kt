/*
 * Supplies Hilt injection to the splash activity: the constructor registers a context-available
 * callback that fetches the activity component lazily and injects once, and the view model factory
 * is routed through Hilt too.
 */
package base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.docs.ui.BaseActivity2
import app.docs.ui.BasePresenter
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Binding base of the splash screen with its Hilt hook (the pattern of app/ui/main/HiltBaseActivity):
 * once a context is available, the activity component from app/di2 injects SplashMainActivity.
 */
abstract class BaseActivity<B : ViewBinding> : BaseActivity2<B, BasePresenter<*, *>>(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    /**
     * Stops a second injection if the context-available callback fires again.
     */
    private var injected = false

    init {
        // Registered during construction, so it is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        // The cast to SplashMainActivity means any other subclass fails here with
        // ClassCastException.
        if (!injected) {
            injected = true
            (generatedComponent() as SplashMainActivity_GeneratedInjector)
                .injectSplashMainActivity(this as SplashMainActivity)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from building two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hilt's factory creates the view models it knows about and falls back to the default
        // factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }
}
