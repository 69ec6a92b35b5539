/*
 * Fragment base that links a subclass-supplied view model to its host activity. At each start it
 * re-observes the model's ok, error and loading streams and sends every event through the
 * okHandling or errorHandling overloads. Those forward to the host through safe casts, so a host
 * of another type turns each call into a no-op.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

import com.braroto.abancanetwork.model.ModelAction

abstract class BaseKoinFragment<T : BaseViewModel> : BaseFragment() {

    abstract val mViewModel: T

    /**
     * It is read only in onStart, so a change takes effect at the next start, and clearing it
     * leaves error observers from earlier starts attached.
     */
    var handlesError = true

    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorBaseScreenAction(popup)
    }

    open fun onErrorExitAction(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorExitAction(popup)
    }

    /**
     * Unlike the two open handlers, these cannot be overridden; the timeout handler casts only to
     * BaseActivity, so it reaches more hosts than the others.
     */
    private fun onErrorPreviousScreenAction(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorPreviousScreenAction(popup)
    }

    private fun onErrorTimeoutExitAction() {
        (activity as? BaseActivity)?.errorTimeoutExitAction()
    }

    private fun onErrorNotHandled(popup: PopupModel? = null) {
        (activity as? BaseKoinActivity<*>)?.errorNotHandled(popup)
    }

    /**
     * The flag is reset to false first, so the new observer's first delivery calls hideLoading
     * instead of replaying a stale true; removing this fragment's observers keeps repeated starts
     * from stacking duplicates.
     */
    private fun activateLoading() {
        mViewModel.isLoading().let {
            it.value = false
            it.removeObservers(this)
            it.observe(this, Observer<Boolean> { isLoading ->
                isLoading?.let { isLoading ->
                    if (isLoading) showLoading() else hideLoading()
                }
            })
        }
    }

    /**
     * BUSINESS_ACTION shares the previous-screen handler, and any other code goes to
     * onErrorNotHandled; every handler here receives a null popup.
     */
    open fun errorHandling(errorAction: ModelAction.Acciones) {
        when (errorAction) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction()
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction()
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction()
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction()
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            else -> onErrorNotHandled()
        }
    }

    /**
     * This overload passes the error's popup, except for TIMEOUT_EXIT_ACTION, whose handler takes
     * none.
     */
    open fun errorHandling(error: BaseError) {
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction(error.popup)
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction(error.popup)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction(error.popup)
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction(error.popup)
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            else -> onErrorNotHandled(error.popup)
        }
    }

    /**
     * The boolean is ignored, and the call is forwarded only when the host is a
     * BaseViewModelActivity.
     */
    open fun okHandling(okAction: Boolean) {
        if (activity is BaseViewModelActivity<*>) {
            (activity as BaseViewModelActivity<*>).okHandling()
        }
    }

    /**
     * Clearing before observing leaves one observer per stream from this fragment, and a null
     * event or null content is skipped.
     */
    private fun setupErrorHandling() {
        mViewModel.errorAction.removeObservers(this)
        mViewModel.errorAction.observe(this, Observer<Event<ModelAction.Acciones>> {
            it?.getContentIfNotHandled()?.let { errorAction ->
                errorHandling(errorAction)
            }
        })

        mViewModel.errorEvent.removeObservers(this)
        mViewModel.errorEvent.observe(this, Observer<Event<BaseError>> {
            it?.getContentIfNotHandled()?.let { error ->
                errorHandling(error)
            }
        })
    }

    private fun setupOkHandling() {
        mViewModel.okAction.removeObservers(this)
        mViewModel.okAction.observe(this, Observer<Event<Boolean>> {
            it?.getContentIfNotHandled()?.let { okAction ->
                okHandling(okAction)
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Ok handling is set up first, errors only if handlesError is set, and loading last; a
        // thrown UninitializedPropertyAccessException skips every step after it for this start.
        try {
            setupOkHandling()
            if (handlesError) {
                setupErrorHandling()
            }
            activateLoading()
        } catch (e: UninitializedPropertyAccessException) {
            // The view model may not be available yet; observers are skipped
            e.message
        }
    }
}
