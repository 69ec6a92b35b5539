package com.braroto.carrouselnovedades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Fragmento especial
 */
class NovedadesEspecialFragment : NovedadesFragment() {

    /**
     * Set by newInstance like the base property, and read back from the arguments the same way.
     */
    override var pasoActual: Int = 0

    /**
     * Uses its own layout, so it need not contain the base fragment's view IDs.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_novedades_especial, container, false)
    }

    /**
     * This replaces the base version entirely, so no texts or background drawable are set on this
     * page.
     */
    override fun configureData() {
        // En este método codificaremos aquello que queramos mostrar en la pantalla del fragment.
        // Nos apoyaremos en la clase matriz NovedadesFragment en caso de que requeramos contenido genérico
    }

    companion object {

        /**
         * Construye un Fragment de Novedades
         * @param paso indica el paso de novedades que se está mostrando (0 primero, 1 posición 2ª...
         * @param ultimoPaso Boolean indicando si el paso está o no entre los últimos a mostrar
         * @return Fragmento que reigstrar en el carrousel
         */
        fun newInstance(paso: Int, ultimoPaso: Boolean): NovedadesEspecialFragment {
            val fragment = NovedadesEspecialFragment()
            fragment.pasoActual = paso
            fragment.isUltimoPaso = ultimoPaso
            fragment.arguments = Bundle().apply { putInt(ARG_PASO, paso); putBoolean(ARG_ULTIMO_PASO, ultimoPaso) }

            return fragment
        }
    }

}
