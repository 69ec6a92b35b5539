/*
 * A dialog that lists `Transferible` items in a RecyclerView and hands the one the user taps to an
 * optional listener. The title reads as source for `TYPE_SOURCE` and as destination for any other
 * `type`. `show` slides the container in. Tapping the title bar, pressing back, or picking an item
 * all go through `dismissDialog`, which plays the hide animation and dismisses when it ends. The
 * listener is set after construction; until then, picking an item only closes the dialog.
 */
package com.elroro.coreui.widgets.transferibledialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible

/**
 * Dialog para seleccionar un transferible
 * */

class TransferiblesSelectionDialog(
        context: Context?,
        private val transferiblessListRaw: List<Transferible>,
        private val type: Int
) : Dialog(context, R.style.transferible_selection_dialog) {

    companion object {
        const val TYPE_SOURCE = 1
        const val TYPE_DESTINATION = 2
    }

    private lateinit var adapter: TransferiblesSelectionAdapter
    private val llManager = LinearLayoutManager(context)
    private var listener: OnTransferibleSelectedListener? = null

    init {
        // The layout must be set before `setRecyclerView` and the title lookups call
        // `findViewById`.
        setContentView(R.layout.fragment_transferibles_selection_dialog)
        setRecyclerView()
        findViewById<LinearLayout>(R.id.llTitle).setOnClickListener {
            dismissDialog()
        }
        if(type == TYPE_SOURCE) {
            findViewById<TextView>(R.id.tvTitle).text = context?.getString(R.string.transferibles_selector_dialog_title_source)
        }else{
            findViewById<TextView>(R.id.tvTitle).text = context?.getString(R.string.transferibles_selector_dialog_title_destination)
        }
    }

    /**
     * Dissmiss del dialog
     */
    private fun dismissDialog(){
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom)
        hideAnimation.setAnimationListener(object:Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        // Posted for the same duration as the hide animation, so the container's animation is
        // cleared about when it finishes. Meanwhile the animation listener dismisses the dialog.
        Handler().postDelayed({
            findViewById<RelativeLayout>(R.id.rlContainer).clearAnimation()
        }, hideAnimation.duration)
        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(hideAnimation)
    }

    /**
     * Metodo para instanciar el recyclerView
     */
    private fun setRecyclerView(){
        findViewById<RecyclerView>(R.id.rvTransferiblesList).layoutManager = llManager
        adapter = TransferiblesSelectionAdapter(transferiblessListRaw, object: TransferiblesSelectionListener{
            override fun select(choice: Transferible) {
                // The selection is delivered before the close animation starts, so the caller gets
                // the choice while the dialog is still on screen.
                this@TransferiblesSelectionDialog.listener?.onTransferibleSelected(choice)
                this@TransferiblesSelectionDialog.dismissDialog()
            }

        })
        findViewById<RecyclerView>(R.id.rvTransferiblesList).adapter = adapter
    }

    /**
     * Controla el botón atrás para que use el dismiss con la animación
     */
    override fun onBackPressed() {
        dismissDialog()
    }

    /**
     * Interface con el metodo que devuelve el transferible selecionado
     */
    interface OnTransferibleSelectedListener{
        fun onTransferibleSelected(selectedTransferible:Transferible)
    }

    /**
     * Define el setter del listener
     */
    fun setOnTransferibleListener(listener: OnTransferibleSelectedListener){
        this.listener = listener
    }

    /**
     * Sobreescribe el show para lanzar la animación de entrada
     */
    override fun show() {
        // `super.show` comes first so the container view is attached before its entry animation
        // starts.
        super.show()
        val animation = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom)
        findViewById<RelativeLayout>(R.id.rlContainer).startAnimation(animation)
    }

}
