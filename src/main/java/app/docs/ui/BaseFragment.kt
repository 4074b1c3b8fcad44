/*
 * Base for screens with a view binding and an optional presenter. onCreateView inflates the
 * binding via bindingView. onViewCreated then builds the loading dialog, registers with EventBus
 * when hasEventBus is true, and calls initConfig, initPresenter and initListener in that order.
 * onDestroyView undoes this by unregistering, clearing the presenter's view and dismissing the
 * dialog, while pause and resume toggle a flag that says whether fragment manager changes are
 * allowed.
 */
package app.docs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.dialog.LoadingDialog

abstract class BaseFragment<T : androidx.viewbinding.ViewBinding, P : BasePresenter<*, *>?> : Fragment(), BaseScreen<T> {
	lateinit var binding: T
	var presenter: P? = null
	open val hasEventBus: Boolean = false
	val TAG = javaClass.simpleName
	/**
	 * True from onPause until the next onResume; read by canChangeFragmentManagerState.
	 */
	private var saveInstanceStateCalled = false
	lateinit var dialogLoading: LoadingDialog
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = bindingView()
		return binding.root
	}

	override fun onDestroyView() {
		if (hasEventBus) {
			org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
		}
		presenter?.currentView = null
		// Relies on onViewCreated having assigned dialogLoading.
		dialogLoading.dismiss()
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		saveInstanceStateCalled = true
	}

	override fun onResume() {
		super.onResume()
		saveInstanceStateCalled = false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialogLoading = LoadingDialog(requireContext())
		if (hasEventBus) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this)
		}
		initConfig(savedInstanceState)
		// Runs after initConfig, so only initListener can see the presenter.
		presenter = initPresenter()
		initListener()
	}

	open fun initPresenter(): P? {
		return null
	}


	/**
	 * func runs on clicks of view when one is given, and on system back presses while the view
	 * lifecycle is active.
	 */
	fun backListener(view: View? = null, func: () -> Unit) {
		view?.setOnClickListener { func() }
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			BackPressedCallback(func)
		)
	}

	private class BackPressedCallback(
		private val func: () -> Unit,
	) : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			func()
		}
	}

	fun canChangeFragmentManagerState(): Boolean {
		return !saveInstanceStateCalled
	}

	companion object {
		/** The click on the back view that backListener sets: runs the back action. */
		@JvmStatic
		fun invokeBackAction(func: () -> Unit, view: View?) {
			func()
		}
	}
}
