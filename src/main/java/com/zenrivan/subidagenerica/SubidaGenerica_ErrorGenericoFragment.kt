package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrivan.R

/**
 * The error step of the generic upload: the documents could not be sent; "retry" goes back.
 */
class SubidaGenerica_ErrorGenericoFragment : Fragment() {

    internal var listener: OnSubidaGenericaErrorGenericoListener? = null

    interface OnSubidaGenericaErrorGenericoListener {
        fun OnReintentarClickListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnSubidaGenericaErrorGenericoListener
            ?: throw ClassCastException("$context tiene que implementar OnSubidaGenericaErrorGenericoListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subidagenerica_error, container, false)
        view.findViewById<View>(R.id.boton_reintentar).setOnClickListener { listener?.OnReintentarClickListener() }
        return view
    }
}
