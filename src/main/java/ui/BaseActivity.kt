/*
 * Generic base for presenter-driven screens that also wires Hilt by hand. A lazily created
 * ActivityComponentManager supplies the component, and a context-available listener registered at
 * construction triggers inject. The view-model factory is wrapped by Hilt. The injected flag makes
 * injection happen at most once per instance, and onCreate creates a presenter before handing over
 * to BaseActivity2.
 */
package ui

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.docs.ui.BaseActivity2
import app.docs.ui.BasePresenter
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of an MVP screen: binding [B], model [M], view contract [V] and presenter [P]. The
 * model and view types only document the screen's contract; the work is BaseActivity2's. Once a
 * context is available the activity is injected, once, through the activity component
 * (DetailDocTypeActivity_GeneratedInjector).
 */
abstract class BaseActivity<B : ViewBinding, M, V, P : BasePresenter<*, *>> : BaseActivity2<B, P>(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener(InjectOnContext(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These screens work with the presenter (and its model) already in initConfig, while
        // BaseActivity2 makes it only after initConfig; so one is made first. BaseActivity2's own
        // later one then replaces it (both drive this same view).
        presenter = initPresenter()
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the field once without the lock, and locks and checks again only when it is null, so
     * at most one manager is ever created per activity.
     */
    override fun generatedComponent(): Any {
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
        return manager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hilt's factory builds the view models it knows and falls back to the default factory
        // passed in for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    protected open fun inject() {
        // The flag is set before the call, so a second context-available event does not inject
        // again.
        if (!injected) {
            injected = true
            (generatedComponent() as DetailDocTypeActivity_GeneratedInjector)
                .injectDetailDocTypeActivity(this as DetailDocTypeActivity)
        }
    }

    private class InjectOnContext(val owner: BaseActivity<*, *, *, *>) : OnContextAvailableListener {
        override fun onContextAvailable(context: Context) {
            owner.inject()
        }
    }
}
