package com.braroto.carrouselnovedades

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elroro.coreutils.CoreUtils
import com.elroro.screen.activity.base.LangSupportAppCompatActivity

class InfoNovedadesActivity : LangSupportAppCompatActivity(), NovedadesFragment.NovedadesFragmentInteractionListener {

    private var mAdapter: NovedadesFragmentAdapter? = null

    private var currentPage = 0
    /**
     * Listado de Drawables para cambiar el fondo de la novedad en caso de necesitarse una imagen de backgorund específica
     */
    private var listDrawables: ArrayList<Drawable>? = null


    /**
     * Activa o desactiva el botón finalizar en función de la página visualizada
     * @param pageVisible de página que se está viendo actualmente
     */
    private fun activarBoton(pageVisible: Int) {
        // Nothing is updated once the activity is finishing.
        if (!this.isFinishing) {
            if (mAdapter != null) {
                val f = mAdapter!!.getItem(pageVisible)
                if (f != null) {
                    // Only btnFinalizar is checked before the three casts. On the last step only
                    // Finalizar shows; on every other step Siguiente and Saltar show instead.
                    if (findViewById<View>(R.id.btnFinalizar) != null) {
                        (findViewById<View>(R.id.btnFinalizar) as ImageButton).visibility = if (f.isUltimoPaso) View.VISIBLE else View.INVISIBLE
                        (findViewById<View>(R.id.btnSiguiente) as ImageButton).visibility = if (f.isUltimoPaso) View.INVISIBLE else View.VISIBLE
						(findViewById<View>(R.id.btnSaltar) as TextView).visibility = if (f.isUltimoPaso) View.INVISIBLE else View.VISIBLE
                    }
                }
            }

        }


    }

    /**
     * Método que controla el funcionamiento del panel de pie en cada uno de los fragments cargados
     * @param pageFragment fragment visible en este momento
     */
    private fun activarPie(pageFragment: Int) {
        // Every child of panelPie must be an ImageView, and child i stands for page i.
        if (findViewById<View>(R.id.panelPie) != null) {
            // Recorremos TODOS los Pies y los ponemos a -> NO Seleccionado
            for (i in 0 until (findViewById<View>(R.id.panelPie) as LinearLayout).childCount) {
                val image = (findViewById<View>(R.id.panelPie) as LinearLayout).getChildAt(i) as ImageView
                image.setImageResource(R.drawable.paso_novedad_inactivo)
            }// Si hay almenos un pie activo, activalo
            // A page index at or past the number of dots leaves every dot inactive.
            if (pageFragment < (findViewById<View>(R.id.panelPie) as LinearLayout).childCount) {
                val active = (findViewById<View>(R.id.panelPie) as LinearLayout).getChildAt(pageFragment) as ImageView
                active.setImageResource(R.drawable.paso_novedad_activo)
            }


        }
    }

    private fun prepareFragments() {
        val fragments = ArrayList<NovedadesFragment>()
        // 1 anyadir drawables si se necesita una imagen de fondo distinta para cada fragmento
        listDrawables = ArrayList()
        if (listDrawables != null) {
            listDrawables!!.add(resources.getDrawable(R.drawable.novedades_1))
        }
        if (listDrawables != null) {
            listDrawables!!.add(resources.getDrawable(R.drawable.novedades_2))
        }

        // 2 crear los fragments, tantos como pasos se quieran mostrar y en orden, se muestran
        fragments.add(NovedadesFragment.newInstance(0, false))

        fragments.add(NovedadesFragment.newInstance(1, false))

        // Only the last page is marked as the final step, so only it shows Finalizar and lets Back
        // exit.
        fragments.add(NovedadesEspecialFragment.newInstance(2, true))


        // 3 ponerlos en el viewPager
        mAdapter = NovedadesFragmentAdapter(supportFragmentManager, fragments)
        (findViewById<View>(R.id.pager) as ViewPager).adapter = mAdapter
        (findViewById<View>(R.id.pager) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The shared background stays visible on page 0. It fades while swiping from page
                // 1 to 2, so an offset of 0.25 gives alpha 0.75. It is hidden on page 2.
                when (position) {
                    0 -> findViewById<View>(R.id.imagenFondo).visibility = View.VISIBLE
                    1 -> {
                        findViewById<View>(R.id.imagenFondo).visibility = View.VISIBLE
                        findViewById<View>(R.id.imagenFondo).alpha = 1 - positionOffset
                    }
                    2 -> findViewById<View>(R.id.imagenFondo).visibility = View.INVISIBLE
                }

            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // Buttons and dots are refreshed for the newly selected page.
                this@InfoNovedadesActivity.runOnUiThread {
                    activarBoton(position)
                    activarPie(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     * Finalizar, Saltar and Back on the last step all leave through here to login.
     */
    private fun salir_novedades() {
        val flagLogin = ArrayList<Int>()
        flagLogin.add(Intent.FLAG_ACTIVITY_NEW_TASK)
        flagLogin.add(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        CoreUtils.navigation().login(this, flagLogin)
    }

    /**
     * Returns null only before prepareFragments has filled listDrawables.
     */
    override fun getDrawableForStep(step: Int): Drawable? {
        return if (listDrawables != null) {
            // Los pasos sin imagen propia usan la segunda imagen
            if (step >= listDrawables!!.size) {
                listDrawables!![1]
            } else {
                listDrawables!![step]
            }
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // Con el botón atrás solo se sale del carrousel desde el último paso
        val f = mAdapter!!.getItem(currentPage)
        if (f != null) {
            if (f.isUltimoPaso) {
                this.salir_novedades()
            }
        } else {
            this.salir_novedades()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the lookups below, which use !! and throw if a view is
        // missing.
        setContentView(R.layout.activity_info_novedades)

        // Para activar y listar los botones del panel manual y la acción de salir
        findViewById<ImageButton>(R.id.btnFinalizar)!!.setOnClickListener { salir_novedades() }
	    findViewById<TextView>(R.id.btnSaltar)!!.setOnClickListener { salir_novedades() }
	    // ViewPager clamps an index past the last page. The button is hidden on that page anyway.
	    findViewById<ImageButton>(R.id.btnSiguiente)!!.setOnClickListener { (findViewById<View>(R.id.pager) as ViewPager).setCurrentItem((findViewById<View>(R.id.pager) as ViewPager).currentItem + 1) }
        // Prepara los fragmentos (Fragment) del carrousel multisalto
        prepareFragments()
        // desactivamos el botón salir y ponemos a cero el pie del carrousel, importante
        activarBoton(0)
        activarPie(0)
    }

    /**
     * Clase interna que define el comportamiento de los fragmentos para el carrousel de novedades
     */
    class NovedadesFragmentAdapter(fm: FragmentManager,
                                   private val fragments: ArrayList<NovedadesFragment>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return position.toString()
        }

        /**
         * Hands back the fragment built in prepareFragments; activarBoton and onBackPressed read
         * isUltimoPaso from it.
         */
        override fun getItem(position: Int): NovedadesFragment {
            return fragments[position]
        }
    }
}
