/*
 * Base editor activity that builds its Hilt component manager lazily. Injection is triggered by a
 * context-available listener that the constructor registers, so it is in place before any context
 * event.
 */
package app.edit;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEditActivity extends AppNUIActivityEx implements GeneratedComponentManager {
	public volatile ActivityComponentManager component;
	public final Object lock = new Object();
	public boolean injected = false;

	public HiltEditActivity() {
		this.addOnContextAvailableListener(new ActivityContextListener((HiltEditActivity) this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the second check inside the lock stops two threads from each creating one.
		if (this.component == null) {
			Object lockObject = this.lock;
			synchronized (lockObject) {
				if (this.component == null) {
					this.component = new ActivityComponentManager(this);
				}
			}
		}

		return this.component.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that view models are created through Hilt.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
