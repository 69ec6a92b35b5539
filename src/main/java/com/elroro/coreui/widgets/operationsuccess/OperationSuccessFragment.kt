/*
 * Shows the confirmation screen after an operation completes, using an OperationSuccessModel that
 * newInstance stores in the fragment arguments. onViewCreated hides the host action bar and
 * connects both continue controls to actionFinish. It then shows the amount and destination, lets
 * the details button open OperationDetailDialog and starts the slide-in animations last.
 * actionFinish passes clear-task and new-task flags to the overview navigation and then finishes
 * the current activity.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.fromHtml

class OperationSuccessFragment : BaseFragment(){

    companion object {

        const val OPERATION_SUCCES_MODEL = "operationSuccessModel"

        /**
         * The model is stored as a Serializable under OPERATION_SUCCES_MODEL, which is the key
         * onViewCreated reads back. A fragment built without this factory has null arguments, so
         * its amount, destination and details button stay unset.
         */
        fun newInstance(operationSuccessModel: OperationSuccessModel): OperationSuccessFragment {
            return OperationSuccessFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(OPERATION_SUCCES_MODEL,operationSuccessModel)
                arguments = bundle
            }
        }

    }

    override var TAG: String? = "GenericTransfersSuccess"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_operation_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reflection calls setShowHideAnimationEnabled(false) on the action bar's runtime class so
        // the hide that follows does not animate. getDeclaredMethod only finds a method declared
        // on that exact class, and any exception is swallowed so the screen still loads.
        try {
            if(activity is BaseActivity){
                (activity as BaseActivity).supportActionBar?.javaClass?.getDeclaredMethod(
                        "setShowHideAnimationEnabled",
                        java.lang.Boolean.TYPE)?.invoke((activity as BaseActivity).supportActionBar,false)
            }
        }catch (e: Exception){

        }

        (activity as BaseActivity).supportActionBar?.hide()

        view.findViewById<TextView>(R.id.btFlatButton).text = getString(R.string.action_end)

        requireView().findViewById<ImageView>(R.id.btnContinueTop).setOnClickListener {
            actionFinish()
        }

        requireView().findViewById<View>(R.id.btnContinue).setOnClickListener {
            actionFinish()
        }

        // With null arguments this block is skipped; a bundle that lacks the key makes the cast
        // below throw.
        arguments?.let {modelo->
            val operationSuccessModel = modelo.getSerializable(OPERATION_SUCCES_MODEL) as OperationSuccessModel
            requireView().findViewById<TextView>(R.id.tvQuantity).text = CurrencyUtils.formatCurrency(operationSuccessModel.importe_centimos, operationSuccessModel.source.moneda_host)

            // The destination fills the string's placeholder, and fromHtml renders any markup in
            // the resulting text.
            requireView().findViewById<TextView>(R.id.tvDestination).text = getString(R.string.operation_finished_sent_to, operationSuccessModel.destination).fromHtml()

            requireView().findViewById<Button>(R.id.btnDetails).setOnClickListener {
                // Each tap creates a new dialog from the same model.
                OperationDetailDialog(view.context, operationSuccessModel).show()
            }
        }



        setAnimation()
    }


    private fun actionFinish(){
        // Hands the clear-task and new-task flags to the overview navigation and then finishes
        // this activity.
        CoreUtils.navigation()
                .overview(requireActivity(), mutableListOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    private fun setAnimation(){
        val slideUp = AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        // This is a second instance of the same resource, because startOffset belongs to each
        // Animation object. With 200 ms on this one only, rlInfo starts sliding up 200 ms after
        // rlResult.
        val slideUpDelay = AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        slideUpDelay.startOffset = 200
        requireView().findViewById<RelativeLayout>(R.id.rlResult).startAnimation(slideUp)
        requireView().findViewById<RelativeLayout>(R.id.rlInfo).startAnimation(slideUpDelay)
    }
}
