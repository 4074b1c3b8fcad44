/*
 * Base activity that inflates a view binding and, if asked, registers on the default EventBus. It
 * then builds the presenter and runs the subclass hooks. onDestroy undoes the registration,
 * detaches the presenter's view and dismisses the loading dialog. A flag records whether state may
 * have been saved, and canChangeFragmentManagerState reads it.
 */
package app.docs.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LoadingDialog

/**
 * Activity counterpart of [BaseFragment]: the content view is the binding's root, then
 * initConfig, initPresenter and initListener run in that order.
 */
abstract class BaseActivity2<T : androidx.viewbinding.ViewBinding, P : BasePresenter<*, *>?> : AppCompatActivity(), BaseScreen<T> {
	lateinit var binding: T
	var presenter: P? = null
	/**
	 * Must stay constant for the activity's life, because onCreate and onDestroy both read it to
	 * pair register with unregister.
	 */
	open val hasEventBus: Boolean = false
	val TAG: String = javaClass.simpleName
	private var saveInstanceStateCalled = false
	lateinit var dialogLoading: LoadingDialog

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = bindingView()
		setContentView(binding.root)
		dialogLoading = LoadingDialog(this)
		if (hasEventBus) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this)
		}
		// Unlike BaseFragment, the presenter is created before initConfig: the activities' presenters
		// only wrap the view, and initConfig already works with them (and their model).
		presenter = initPresenter()
		initConfig(savedInstanceState)
		initListener()
	}

	open fun initPresenter(): P? {
		return null
	}

	override fun onDestroy() {
		if (hasEventBus) {
			org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
		}
		// Drops the presenter's reference to this activity, so later callbacks find no view.
		presenter?.currentView = null
		if (this::dialogLoading.isInitialized) {
			dialogLoading.dismiss()
		}
		super.onDestroy()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// canChangeFragmentManagerState() returns false once the state is saved, until the next
		// onResume.
		saveInstanceStateCalled = true
		super.onSaveInstanceState(outState)
	}

	override fun onPause() {
		super.onPause()
		// Also set on pause, so the flag is already true on platforms that call
		// onSaveInstanceState after onPause.
		saveInstanceStateCalled = true
	}

	override fun onResume() {
		super.onResume()
		saveInstanceStateCalled = false
	}

	fun canChangeFragmentManagerState(): Boolean {
		return !saveInstanceStateCalled && !isFinishing && !isDestroyed
	}
}
