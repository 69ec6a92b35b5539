/*
 * Fragment base that binds a lateinit view model's ok, error and loading streams to its host
 * activity at every start. The observers are stored fields, so re-observing at each start reuses
 * the same instances. Events pass through the errorHandling or okHandling overloads, which forward
 * to the host through safe casts.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

import com.braroto.abancanetwork.model.ModelAction

abstract class BaseViewModelFragment<T : BaseViewModel> : BaseFragment() {

    /**
     * It must be set before onStart; otherwise the catch there skips every observer.
     */
    lateinit var mViewModel: T

    var handlesError = true

    private fun onErrorNotHandled(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorNotHandled(popup)
    }

    private fun onErrorPreviousScreenAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorPreviousScreenAction(popup)
    }

    private fun onErrorTimeoutExitAction() {
        (activity as? BaseActivity)?.errorTimeoutExitAction()
    }

    /**
     * Setting false makes the observer call hideLoading on attach. Because loadingObserver is one
     * instance, a second observe with this owner adds nothing.
     */
    private fun activateLoading() {
        mViewModel.isLoading().let {
            it.value = false
            it.observe(this, loadingObserver)
        }
    }

    /**
     * Property initializers run at construction, so this is ready before onStart even though it is
     * declared after activateLoading.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        isLoading?.let {
            if (isLoading) showLoading() else hideLoading()
        }
    }

    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorBaseScreenAction(popup)
    }

    open fun onErrorExitAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorExitAction(popup)
    }

    /**
     * BUSINESS_ACTION reuses the previous-screen handler, unlisted codes go to onErrorNotHandled,
     * and no popup is passed.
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
     * The boolean is not used, and a host that is not a BaseViewModelActivity makes this a no-op.
     */
    open fun okHandling(okAction: Boolean) {

        (activity as? BaseViewModelActivity<*>)?.okHandling()
    }

    /**
     * These observers are kept as fields so that LiveData treats a repeated observe with the same
     * owner as already registered.
     */
    private val errorActionObserver = Observer<Event<ModelAction.Acciones>> {
        it?.getContentIfNotHandled()?.let { errorAction ->
            errorHandling(errorAction)
        }
    }

    private val errorEventObserver = Observer<Event<BaseError>> {
        it?.getContentIfNotHandled()?.let { error ->
            errorHandling(error)
        }
    }

    private val okObserver = Observer<Event<Boolean>> {
        it?.getContentIfNotHandled()?.let { okAction ->
            okHandling(okAction)
        }
    }

    /**
     * No removeObservers call is needed because the same observer instances are re-registered; a
     * later change to handlesError leaves these attached.
     */
    private fun setupErrorHandling() {
        mViewModel.errorAction.observe(this, errorActionObserver)

        mViewModel.errorEvent.observe(this, errorEventObserver)
    }

    private fun setupOkHandling() {
        mViewModel.okAction.observe(this, okObserver)
    }

    override fun onStart() {
        super.onStart()

        // If an UninitializedPropertyAccessException is thrown, the remaining steps are skipped;
        // for example, a failure in setupOkHandling leaves errors and loading unobserved.
        try {
            setupOkHandling()
            if (handlesError) {
                setupErrorHandling()
            }
            activateLoading()
        } catch (e: UninitializedPropertyAccessException) {
            // mViewModel may not be set yet; observers are skipped
            e.message
        }
    }
}
