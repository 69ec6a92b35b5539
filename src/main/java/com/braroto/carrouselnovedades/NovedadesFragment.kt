package com.braroto.carrouselnovedades

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elroro.utils.GuiUtils
import me.grantland.widget.AutofitTextView

/**
 * A simple [Fragment] subclass.
 *
 */
open class NovedadesFragment : Fragment() {


    /**
     * Assigned by newInstance, which also keeps it in the fragment arguments for a recreated fragment.
     */
    open var pasoActual : Int = 0 // por defecto indicamos que es la primera posicion
    /**
     * The host reads this to decide which buttons show and whether Back exits.
     */
    var isUltimoPaso : Boolean=false // por defecto indicamos que no es el último paso
    private var mListener: NovedadesFragmentInteractionListener? = null


    /**
     * The host must implement the listener. Otherwise attaching throws a RuntimeException, so this
     * fragment only works inside such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NovedadesFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("Activity must implement NovedadesFragment.NovedadesFragmentInteractionListener ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pasoActual = it.getInt(ARG_PASO)
            isUltimoPaso = it.getBoolean(ARG_ULTIMO_PASO)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_novedades, container, false)
    }

    /**
     * Texts and background are filled only once the view exists, because configureData
     * dereferences view with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureData()
    }

    /**
     * Método para rellenar los datos en cada fragmento (página) del carrousel de novedades.
     * Está asociado al paso en el que se esté visualizando.
     */
    open fun configureData() {

        // Steps 0 and 1 have their own title and description. Any other step shows the first title
        // with an empty description. The background always comes from the host for pasoActual.
        when (pasoActual) {

            0 // Visualización de la pantalla 0
            -> {
                (view!!.findViewById<View>(R.id.textoTitulo) as AutofitTextView as TextView).text = GuiUtils.fromHtml(getString(R.string.title_novedades_1))
                (view!!.findViewById<View>(R.id.textoDescripcion) as AutofitTextView as TextView).text = GuiUtils.fromHtml(getString(R.string.desc_novedades_1))
            }

            1 // Visualización de la pantalla 1
            -> {
                (view!!.findViewById<View>(R.id.textoTitulo) as AutofitTextView as TextView).text = GuiUtils.fromHtml(getString(R.string.title_novedades_2))
                (view!!.findViewById<View>(R.id.textoDescripcion) as AutofitTextView as TextView).text = GuiUtils.fromHtml(getString(R.string.desc_novedades_2))
            }

            else -> {
                (view!!.findViewById<View>(R.id.textoTitulo) as AutofitTextView as TextView).text = GuiUtils.fromHtml(getString(R.string.title_novedades_1))
                (view!!.findViewById<View>(R.id.textoDescripcion) as AutofitTextView as TextView).text = ""
            }
        }


        (view!!.findViewById<View>(R.id.imagenFondo) as ImageView).setImageDrawable(if (mListener != null) mListener!!.getDrawableForStep(pasoActual) else null)

    }

    /**
     * Interface de comunicación  clases contenedoras asociados al fragment
     */
    interface NovedadesFragmentInteractionListener {
        /**
         * Obtiene el drawable para una posición concreta
         * @param step perteneciente al paso que se está mostrando
         * @return Drawable a mostrar como background
         */
        fun getDrawableForStep(step:Int): Drawable?
    }

    companion object {

        const val ARG_PASO = "ARG_PASO"
        const val ARG_ULTIMO_PASO = "ARG_ULTIMO_PASO"

        /**
         * Construye un Fragment de Novedades
         * @param paso indica el paso de novedades que se está mostrando (0 primero, 1 posición 2ª...
         * @param ultimoPaso Boolean indicando si el paso está o no entre los últimos a mostrar
         * @return Fragmento que reigstrar en el carrousel
         */
        fun newInstance(paso: Int, ultimoPaso: Boolean): NovedadesFragment {
            // Both fields are set on the instance before it is handed to the pager adapter, and kept in
            // its arguments for the fragment the system recreates.
            val fragment = NovedadesFragment()
            fragment.pasoActual = paso
            fragment.isUltimoPaso = ultimoPaso
            fragment.arguments = Bundle().apply { putInt(ARG_PASO, paso); putBoolean(ARG_ULTIMO_PASO, ultimoPaso) }

            return fragment
        }
    }

}
