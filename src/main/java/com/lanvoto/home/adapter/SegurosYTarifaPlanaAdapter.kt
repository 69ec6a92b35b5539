/*
 * Shows a mixed list of insurance rows, flat-rate cards and promotional banners, choosing each
 * row's layout and binding from the item's tipo. getItemViewType returns tipo, onCreateViewHolder
 * inflates the matching layout and holder class, and onBindViewHolder sends the row to one bind
 * method per type. Consecutive type 2 rows share one inner list through segurosOnOffAdapter and
 * listado, so the order in which they are bound decides what that inner list holds. Type 9 rows
 * hold a pager whose adapter is a second instance of this class over bannerList, and that instance
 * passes its clicks to this one's listeners. Other clicks go to the listeners, to
 * SeguroYTarifaPlanaHelper, or open a URL with ACTION_VIEW.
 */
package com.lanvoto.home.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.elroro.utils.GuiUtils
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.home.adapter.helper.SeguroYTarifaPlanaHelper
import com.lanvoto.home.adapter.listener.EnlaceGardeLixListener
import com.lanvoto.home.adapter.listener.InicioContratacionSeguroOnOffListener
import com.lanvoto.home.adapter.listener.ObtenerUrlSegurosListener
import com.lanvoto.home.adapter.segurosonoffadapter.SegurosOnOffItemAdapter
import com.lanvoto.vo.BannerSegurosOnOffVO
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaVO
import com.squareup.picasso.Picasso

/**
 * itemList supplies the rows of this adapter, while bannerList is only read when a type 9 row
 * builds its nested pager adapter. showCobertuasOnOff receives the seguro and the adapter position
 * captured when that seguro's row was bound.
 */
class SegurosYTarifaPlanaAdapter(
        val context: Context,
        val itemList: ArrayList<SeguroYTarifaPlanaVO>,
        private val bannerList: ArrayList<SeguroYTarifaPlanaVO>,
        val listener: InicioContratacionSeguroOnOffListener,
        val listenerCatalogo: EnlaceGardeLixListener,
        val listenerUrl: ObtenerUrlSegurosListener,
        private val showCobertuasOnOff: (seguroVO: SeguroVO, index: Int) -> Unit
) : RecyclerView.Adapter<SegurosYTarifaPlanaViewHolder>() {

    /**
     * Set by the first type 2 row of each run bound and shared by the later type 2 rows of that
     * run.
     */
    lateinit var segurosOnOffAdapter: SegurosOnOffItemAdapter
    /**
     * The same list object is handed to segurosOnOffAdapter, so items appended by later type 2
     * rows appear in the first row's inner list once it is notified. Reading it, or
     * segurosOnOffAdapter, before any run's first type 2 row has been bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listado : ArrayList<SeguroVO>

    /**
     * Assigned once in init from Picasso.get() and used by bindSeguro for every company icon load.
     */
    private val mPicasso: Picasso

    init {
        mPicasso = Picasso.get()
    }

    /**
     * The tipo value is returned unchanged, so it must be one of the codes 0 to 9 that
     * onCreateViewHolder and onBindViewHolder both handle.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].tipo
    }

    /**
     * Each bind method casts the holder to the class that onCreateViewHolder creates for the same
     * code, so the two when blocks must be changed together or the cast throws ClassCastException.
     * For a code outside 0 to 9 a SegurosViewHolder is created, but no branch here matches and
     * nothing is bound.
     */
    override fun onBindViewHolder(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> bindTarifaPlana(holder, position)
            1 -> bindSeguro(holder, position)
            2 -> bindSegurosOnOff(holder, position)
            // Receives no position because the banner reads nothing from its item, only sets click
            // actions.
            3 -> bindBannerTarifaPlana(holder)
            4 -> bindBannerSegurosOnOffPequenio(holder, position)
            5 -> bindBannerSegurosOnOffGrande(holder, position)
            6 -> bindCeldaVacia(holder, position)
            7 -> bindBannerSeguroAutoPequenio(holder, position)
            8 -> bindBannerSeguroAutoGrande(holder, position)
            9 -> bindListaBannerSegurosOnOff(holder)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each bind sets a new page transformer and builds a new nested adapter, so pages are rebuilt
     * from bannerList every time the row is bound.
     */
    fun bindListaBannerSegurosOnOff(holder: SegurosYTarifaPlanaViewHolder) {
        val bannerListHolder = holder as ListaBannerSegurosOnOffViewHolder
        // Keeping one page laid out on each side means the neighbour page already exists and can
        // show its edge beside the current one.
        bannerListHolder.bannerList.offscreenPageLimit = 1

        val nextItemVisibleWidth = context.resources.getDimension(R.dimen.viewpager_banners_next_item_visible)
        val currentItemHorizontalMargin = context.resources.getDimension(R.dimen.viewpager_banners_current_item_horizontal_margin)
        // Each page is shifted left by pageTranslation times its position relative to the current
        // page. With a visible width of 40 px and a margin of 16 px, pageTranslation is 56, the
        // page at position 1 is drawn 56 px to the left so that its edge shows, and the page at
        // position 0 does not move.
        val pageTranslation = nextItemVisibleWidth + currentItemHorizontalMargin

        bannerListHolder.bannerList.setPageTransformer { page, position -> page.translationX = -pageTranslation * position }

        // Desactivamos el scroll anidado
        bannerListHolder.bannerList.isNestedScrollingEnabled = false

        // The nested adapter gets bannerList as its rows and an empty list as its own bannerList,
        // so a type 9 item inside bannerList would produce a pager with no pages. Catalogue and
        // URL callbacks are passed straight to this adapter's listeners.
        bannerListHolder.bannerList.adapter = SegurosYTarifaPlanaAdapter(
                context,
                bannerList,
                ArrayList<SeguroYTarifaPlanaVO>(),
                object : InicioContratacionSeguroOnOffListener {
                    override fun onContratacionSeguroOnOffClickListener(
                            item: BannerSegurosOnOffVO
                    ) {
                        // A contract click from a banner page reaches the outer listener only when
                        // tipoSeguro is neither null nor empty; other clicks are dropped.
                        if (item.tipoSeguro != null &&
                                !item.tipoSeguro.equals("", true)
                        ) {
                            // atencion: al tener anidados los listeners, lanzamos el listener de nivel superior
                            listener.onContratacionSeguroOnOffClickListener(item)
                        }
                    }
                },
                object : EnlaceGardeLixListener {
                    override fun mostraCatalogo() {
                        listenerCatalogo.mostraCatalogo()
                    }
                },
                object : ObtenerUrlSegurosListener {
                    override fun onObtenerUrlSeguros(item: BannerSegurosOnOffVO) {
                        listenerUrl.onObtenerUrlSeguros(item)
                    }
                },
                { dato: SeguroVO?, numero: Int? -> showCobertuasOnOff(dato!!, numero!!) }
        )
    }

    /**
     * Fills the flat-rate card: an intro animation on first display, the monthly fee and next
     * date, a summary text and one state block chosen by estado.
     */
    fun bindTarifaPlana(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val dato = itemList[position] as TarifaPlanaVO
        val tarifaHolder = holder as TarifaPlanaViewHolder

        // isAnimacionMostrada is kept on the item, so the staggered intro runs only on the first
        // bind of that item. Later binds, such as after scrolling back, jump the three Lottie
        // views straight to their end frame.
        if (!dato.isAnimacionMostrada) {
            //Inicializamos las animaciones
            tarifaHolder.lottie_numero_seguros.setProgress(0f);
            tarifaHolder.lottie_mensualidad_seguros.setProgress(0f);
            tarifaHolder.lottie_fecha_seguros.setProgress(0f);

            //Aumentamos la velocidad de las lottie
            tarifaHolder.lottie_numero_seguros.speed = 2f
            tarifaHolder.lottie_mensualidad_seguros.speed = 2f
            tarifaHolder.lottie_fecha_seguros.speed = 2f

            //Creamos las animaciones de salida
            val animacionNumeroSeguros = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            val animacionMensualidadNumerica = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            val animacionFechaSeguros = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            val animacionLineaPuntos1 = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            val animacionLineaPuntos2 = AnimationUtils.loadAnimation(context, R.anim.fade_in)

            //Definimos el orden en el que queremos que los elementos salgan con un delay
            animacionNumeroSeguros.startOffset = 0
            animacionLineaPuntos1.startOffset = 0
            animacionMensualidadNumerica.startOffset = 400
            animacionLineaPuntos2.startOffset = 400
            animacionFechaSeguros.startOffset = 800

            //Lanzamos primer lottie
            tarifaHolder.lottie_numero_seguros.playAnimation()

            //Ponemos las animaciones a las vistas
            tarifaHolder.cl_numero_seguros.animation = animacionNumeroSeguros
            tarifaHolder.cl_mensualidad_seguros.animation = animacionMensualidadNumerica
            tarifaHolder.cl_fecha_seguros.animation = animacionFechaSeguros
            tarifaHolder.linea_puntos_1.animation = animacionLineaPuntos1
            tarifaHolder.linea_puntos_2.animation = animacionLineaPuntos2

            //Añadimos las animationListener
            animacionLineaPuntos1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Animacion finalizada, se lanza la del segundo lottie
                    tarifaHolder.lottie_mensualidad_seguros.playAnimation()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            animacionLineaPuntos2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Animacion finalizada, se lanza la del tercer lottie
                    tarifaHolder.lottie_fecha_seguros.playAnimation()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            // Set after the animations are scheduled, so the next bind of this item takes the else
            // branch.
            dato.isAnimacionMostrada = true
        } else {
            tarifaHolder.lottie_numero_seguros.setProgress(1f);
            tarifaHolder.lottie_mensualidad_seguros.setProgress(1f);
            tarifaHolder.lottie_fecha_seguros.setProgress(1f);
        }

        // The note is read from the global SegurosIntegrator position rather than from dato. A
        // null or empty seguro list shows it, and one or more seguros hide it.
        if (SegurosIntegrator.getSegurosIntegration().posicionSeguros.listaSeguros != null
                && SegurosIntegrator.getSegurosIntegration().posicionSeguros.listaSeguros.size != 0) {
            tarifaHolder.sinSegurosPeroConTarifaPlana.visibility = View.GONE
        } else {
            // si no hay ningun seguro, mostramos el texto que resalta que, aun sin seguros, tienen tarifa plana activada.
            tarifaHolder.sinSegurosPeroConTarifaPlana.visibility = View.VISIBLE
        }

        // The fee is already split into integer and decimal text on the item, shown in two
        // separate views.
        tarifaHolder.tvCuota.text = dato.intValuePrimaMensualMesSiguiente
        tarifaHolder.tvCuotaDecimal.text = dato.decimalValuePrimaMensualMesSiguiente

        // The date is shown only when both the formatted date exists and dayNextDate is not empty;
        // otherwise both views are cleared so a recycled holder shows no earlier date.
        if (dato.fechaProximaCuotaFormateada != null && dato.dayNextDate != "") {
            tarifaHolder.tvDiaProximaCuota.text = dato.dayNextDate
            tarifaHolder.tvMesProximaCuota.text = dato.getMonthNextDate(false);
        } else {
            tarifaHolder.tvDiaProximaCuota.text = ""
            tarifaHolder.tvMesProximaCuota.text = ""
        }

        // With 2 aportaciones and 3 seguros the combined text is used; with 2 aportaciones and 0
        // seguros the aportaciones plural is picked for a count of 2. Any other case, including 0
        // aportaciones, uses the seguros plural for totalSegurosMesSiguiente.
        if (dato.aportacionesMesSiguiente > 0 && dato.segurosMesSiguiente > 0) {
            tarifaHolder.tvTextoNumeroSeguros.text =
                    context.getString(R.string.tarifa_plana_seguros_y_aportaciones)
        } else if (dato.aportacionesMesSiguiente > 0 && dato.segurosMesSiguiente == 0) {
            tarifaHolder.tvTextoNumeroSeguros.text = context.resources.getQuantityText(R.plurals.tarifa_plana_aportaciones, dato.aportacionesMesSiguiente)
        } else {
            tarifaHolder.tvTextoNumeroSeguros.text =
                    context.resources.getQuantityText(R.plurals.tarifa_plana_seguros, dato.totalSegurosMesSiguiente)
        }

        tarifaHolder.tvNumeroSeguros.text = dato.totalSegurosMesSiguiente.toString()


        // Estado is compared ignoring case, and the first match wins. The two bonificación
        // branches are reached only when estado is none of the three known states. When the
        // percentage exceeds the maximum, no bonificación block is shown.
        if (dato.estado.equals(CON_SEGUROS_EN_VENTANA, true)) {
            //Deben mostrarse elementos de estado seguros en ventana
            tarifaHolder.clEnVentana.visibility = View.VISIBLE
        } else if (dato.estado.equals(CON_SEGUROS_NO_ACTIVOS, true)) {
            //Deben mostrarse elementos de estado con seguros no activos
            tarifaHolder.clProximosSeguros.visibility = View.VISIBLE
            // Fills the notice with the next month from getMonthNextDate(true), the total count of
            // flat-rate seguros and the fee with all of them active.
            tarifaHolder.tvProximosSeguros.text =
                    context.getString(R.string.tarifa_plana_aviso_estado_nuevos_seguros, dato.getMonthNextDate(true), "" + dato.totalSegurosTarifaPlana.toString(), dato.primaMensualConTodosActivos.formatImporte)
        } else if (dato.estado.equals(EN_ESTUDIO, true)) {
            //Deben mostrarse elementos de cuando esta en estado en estudio
            tarifaHolder.clProximosSeguros.visibility = View.VISIBLE
            tarifaHolder.tvProximosSeguros.text =
                    context.getString(R.string.tarifa_plana_aviso_estado_en_estudio)
        } else if (dato.porcentajeBonificacionInt == dato.maxpocentajebonificacionInt) {
            //DEbe mostrarse elementos de cuando tiene la bonificacion al máximo
            tarifaHolder.clBonificacion.visibility = View.VISIBLE
            tarifaHolder.tvBonificacion.text =
                    context.getString(R.string.tarifa_plana_aviso_estado_bonificacion_maxima, dato.maxpocentajebonificacionInt)

            // The whole text is made clickable and opens the bonus information URL in a browser
            // activity.
            GuiUtils.makeTextViewClickable(
                    tarifaHolder.tvBonificacion,
                    tarifaHolder.tvBonificacion.text.toString(),
                    object : GuiUtils.MakeTextViewClickableCallback {
                        override fun execute(string: String?) {
                            // open browser
                            val openDetailIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(context.getString(R.string.tarifa_plana_info_bonificacion_url))
                            )
                            context.startActivity(openDetailIntent)
                        }

                    }
            )
            // The enlarged and coloured part runs from two characters before the first '%' through
            // the '%' itself. If the text reads "... 15% ..." with '%' at index 20, the spans
            // cover 18 to 21, which is "15%". The text must contain '%' at index 2 or later, or
            // setSpan throws.
            val posicion: Int = tarifaHolder.tvBonificacion.text.toString().indexOf("%", 0, false)

            // Built from the current text, so the clickable span added above is copied onto the
            // new SpannableString before the size and colour spans are added. The flag value 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            val spannable = SpannableString(tarifaHolder.tvBonificacion.text)
            spannable.setSpan(RelativeSizeSpan(1.67f), posicion - 2, posicion + 1, 33)
            spannable.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.braroto_blue)),
                    posicion - 2,
                    posicion + 1,
                    33
            )
            tarifaHolder.tvBonificacion.text = spannable

        } else if (dato.porcentajeBonificacionInt < dato.maxpocentajebonificacionInt) {
            //Debe mostrar elementos de cuando aún se puede aumentar la bonificación
            tarifaHolder.clAumentaBonificacion.visibility = View.VISIBLE
            // Shows the current percentage with a sign, so 10 becomes "10%".
            tarifaHolder.ivPorcentajeBonificacion.text = "" + dato.porcentajeBonificacionInt.toString() + "%"

            // Unlike the maximum case, the clickable text comes from a string resource rather than
            // from the view's current text, and it opens the URL for improving the bonus.
            GuiUtils.makeTextViewClickable(
                    tarifaHolder.tvPorcentajeBonificacion,
                    context.getString(R.string.tarifa_plana_aviso_estado_bonificacion_aumentar),
                    object : GuiUtils.MakeTextViewClickableCallback {
                        override fun execute(string: String?) {
                            // open browser
                            val openDetailIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(context.getString(R.string.tarifa_plana_mejorar_bonificacion_url))
                            )
                            context.startActivity(openDetailIntent)
                        }
                    }
            )
        }

        // Listeners are set again on every bind, replacing the earlier ones, so each click uses
        // the dato of the item currently shown in this holder.
        tarifaHolder.tvGestionarTarifaPlana.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SeguroYTarifaPlanaHelper(context).showDialogGestionarTarifaPlana(dato.ocultarAdesion)
            }
        })

        tarifaHolder.clTarifaPlana.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //El usuario puede clicar en la tarjeta de tarifa plana y acceder al detalle
                CoreUtils.registrarEvento("Posicion_Seguros_Detalle_Tarifa_Plana")
                // The analytics event is recorded before the helper opens the flat-rate detail.
                SeguroYTarifaPlanaHelper(context).performSelectTarifaPlana("DETALLE_TARIFA_PLANA", null)
            }
        })
    }

    /**
     * Reads the previous row, so a type 2 row at position 0 throws IndexOutOfBoundsException. A
     * row after a non type 2 row starts a run by setting up its inner list with one item, and each
     * later type 2 row appends its item to that list unless isIncluded says it is already there.
     * For tipos [1,2,2,2], binding position 1 creates [A], and binding 2 and 3 adds B and C, so
     * the row at 1 shows A, B and C. The later rows' own containers are not set up here.
     */
    fun bindSegurosOnOff(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        if (itemList[position-1].tipo != 2) {
            val segurosOnOfHolder = holder as SegurosOnOffViewHolder
            segurosOnOfHolder.container.setHasFixedSize(true)
            segurosOnOfHolder.container.layoutManager = LinearLayoutManager(context)
            segurosOnOfHolder.container.isNestedScrollingEnabled = false

            listado = ArrayList<SeguroVO>()
            listado.add(itemList[position] as SeguroVO)
            segurosOnOffAdapter = SegurosOnOffItemAdapter(context, listado)
            segurosOnOfHolder.container.adapter = segurosOnOffAdapter
        }
        else {
            if (!segurosOnOffAdapter.isIncluded(itemList[position] as SeguroVO))
            {
                listado.add(itemList[position] as SeguroVO)
            }
        }
        // Runs for both branches so the run's first row redraws its inner list after every
        // addition.
        segurosOnOffAdapter.notifyDataSetChanged()
    }

    /**
     * Fills a seguro card: group header, title, flat-rate badge and add button, icon by product
     * type, on/off coverage panel and click actions.
     */
    fun bindSeguro(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val segurosHolder = holder as SegurosViewHolder

        // vemos si tenemos que pintar la cabecera de "tus seguros"
        if (position > 0) {
            val elementoAnterior: SeguroYTarifaPlanaVO = itemList.get(position - 1)
            if (elementoAnterior.tipo == 1) {
                segurosHolder.clMisSeguros.visibility = View.GONE
            } else {
                segurosHolder.clMisSeguros.visibility = View.VISIBLE
            }
        } else {
            segurosHolder.clMisSeguros.visibility = View.GONE
        }

        // Obtenemos el seguro del item sobre el que estamos haciendo el binding
        val seguro = itemList[position] as SeguroVO

        //rellenamos los campos comunes
        segurosHolder.descripcion.text = seguro.titulo

        segurosHolder.botonGestionar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SeguroYTarifaPlanaHelper(context).showDialogGestion(seguro)
            }
        })

        segurosHolder.lyDatosSeguro.visibility = View.GONE

        // When the integration says the module does not manage flat rate, both the badge and the
        // add button are hidden whatever the seguro says.
        if (SegurosIntegrator.getSegurosIntegration().moduloGestionaTarifaPlana()) {
            //Si tiene tarifa plana mostramos el indicador
            if (seguro.isTarifaPlana) {
                segurosHolder.lyTarifaPlana.visibility = View.VISIBLE
            } else {
                segurosHolder.lyTarifaPlana.visibility = View.GONE
            }

            // The add button needs the seguro to be in its window and the global flat-rate list to
            // have at least one entry.
            if (
                    seguro.isEnVentana &&
                    SegurosIntegrator.getSegurosIntegration().posicionSeguros.listaTarifaPlana.size != 0) {
                ///si esta en ventana y tiene tarifa plana activa mostramos el botón
                segurosHolder.btnAnadir.visibility = View.VISIBLE

                // botón para añadir un seguro
                segurosHolder.btnAnadir.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The list is checked again at click time because it is read from global
                        // state. If it has become empty since the bind, the click starts a
                        // flat-rate contract instead of adding the seguro.
                        if (SegurosIntegrator.getSegurosIntegration().posicionSeguros.listaTarifaPlana.size != 0) {
                            //Con tarifa plana, lanzamos añadir seguro
                            SeguroYTarifaPlanaHelper(context).performSelectTarifaPlana("ANADIR_SEGURO_TARIFA_PLANA", seguro.nuc)
                        } else {
                            // Si no tiene tarifa plana, lanzamos la contratacion
                            SeguroYTarifaPlanaHelper(context).performSelectTarifaPlana("CONTRATACION_TARIFA_PLANA", seguro.nuc)
                        }
                    }
                })
            } else {
                // Si no puede añadirse el seguro, no mostramos el botón
                segurosHolder.btnAnadir.visibility = View.GONE
            }
        } else {
            // Si esta desactivado el módulo
            segurosHolder.lyTarifaPlana.visibility = View.GONE
            segurosHolder.btnAnadir.visibility = View.GONE
        }

        //Distinguir el tipo de seguro y mostrar unos iconos u otros
        if (seguro.getTipoProducto() == 0) { // 0 es auto

            // The product avatar is shown while the icon loads and stays if the load fails; each
            // product type has its own avatar and its own prepara helper call.
            mPicasso.load(seguro.empresaUrlIcono)
                    .error(R.drawable.avatar_auto)
                    .placeholder(R.drawable.avatar_auto)
                    .into(segurosHolder.ivSeguro)

            SeguroYTarifaPlanaHelper(context).preparaSeguroAuto(seguro, segurosHolder)
        } else if (seguro.getTipoProducto() == 2) { // 2 es deceso
            mPicasso.load(seguro.empresaUrlIcono)
                    .error(R.drawable.avatar_decesos)
                    .placeholder(R.drawable.avatar_decesos)
                    .into(segurosHolder.ivSeguro)
            SeguroYTarifaPlanaHelper(context).preparaSeguroDeceso(seguro, segurosHolder)
        } else if (seguro.getTipoProducto() == 1) { //1 corresponde a Hogar
            mPicasso.load(seguro.empresaUrlIcono)
                    .error(R.drawable.avatar_hogar)
                    .placeholder(R.drawable.avatar_hogar)
                    .into(segurosHolder.ivSeguro)
            SeguroYTarifaPlanaHelper(context).preparaSeguroHogar(seguro, segurosHolder)
        } else if (seguro.getTipoProducto() == 3) { //3 corresponde a Vida
            mPicasso.load(seguro.empresaUrlIcono)
                    .error(R.drawable.avatar_vida)
                    .placeholder(R.drawable.avatar_vida)
                    .into(segurosHolder.ivSeguro)
            SeguroYTarifaPlanaHelper(context).preparaSeguroVida(seguro, segurosHolder)
        } else {
            //Por defecto genérico
            mPicasso.load(seguro.empresaUrlIcono).error(R.drawable.avatar_generico).placeholder(R.drawable.avatar_generico).into(segurosHolder.ivSeguro)
            SeguroYTarifaPlanaHelper(context).preparaSeguroDesconocido(seguro, segurosHolder)
        }

        // Hidden first so a recycled holder does not keep the panel of an earlier seguro that had
        // coverages.
        segurosHolder.clCoberturasOnOff.visibility = View.GONE
        if (seguro.coberturasOnOff != null && seguro.coberturasOnOff.size > 0) {

            segurosHolder.clCoberturasOnOff.visibility = View.VISIBLE
            // Each on/off coverage of the seguro is mapped to the view's own item model before
            // being passed in.
            segurosHolder.coverageOnOffConfiguratorView.setCoverageList(seguro.getCoberturasOnOff().map { it.toCoverageOnOffView() })

            segurosHolder.lyCoberturasOnOffTopTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the title toggles the configurator. The arrow image is flipped with
                    // rotationX 180 while collapsed and set back to 0 while expanded.
                    if (segurosHolder.coverageOnOffConfiguratorView.visibility == View.VISIBLE) {
                        segurosHolder.coverageOnOffConfiguratorView.visibility = View.GONE
                        segurosHolder.imagenDesplegarCoberturas.rotationX = 180f
                    } else {
                        segurosHolder.coverageOnOffConfiguratorView.visibility = View.VISIBLE
                        segurosHolder.imagenDesplegarCoberturas.rotationX = 0f
                    }
                }
            })

            // Clicks on the list and on the view itself both call showCobertuasOnOff with the
            // position captured at bind time.
            segurosHolder.coverageOnOffConfiguratorView.setOnListClickListener{
                showCobertuasOnOff(seguro, position)
            }
            segurosHolder.coverageOnOffConfiguratorView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showCobertuasOnOff(seguro, position)
                }
            })
        }

        // Tapping anywhere else on the card opens the seguro through the helper.
        segurosHolder.viewRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SeguroYTarifaPlanaHelper(context).performSelectSeguro(seguro)
            }
        })
    }

    /**
     * In the small auto banner the whole row is clickable and asks the URL listener for this item.
     */
    fun bindBannerSeguroAutoPequenio(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val bannerSeguroAutoHolder = holder as BannerSeguroAutoViewHolder
        bannerSeguroAutoHolder.titulo.text = (itemList[position] as BannerSegurosOnOffVO)?.tituloBanner
        bannerSeguroAutoHolder.subtitulo.text = (itemList[position] as BannerSegurosOnOffVO)?.subtituloBanner
        bannerSeguroAutoHolder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = itemList[position]
                lanzarObtenerUrlSeguros(item as BannerSegurosOnOffVO)
            }
        })
    }

    /**
     * In the large auto banner only saberMas is clickable; when the layout has no such view, the
     * safe call skips the listener and the row has no click action.
     */
    fun bindBannerSeguroAutoGrande(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val bannerSeguroAutoHolder = holder as BannerSeguroAutoViewHolder
        bannerSeguroAutoHolder.titulo.text = (itemList[position] as BannerSegurosOnOffVO)?.tituloBanner
        bannerSeguroAutoHolder.subtitulo.text = (itemList[position] as BannerSegurosOnOffVO)?.subtituloBanner

        bannerSeguroAutoHolder.saberMas?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = itemList[position]
                lanzarObtenerUrlSeguros(item as BannerSegurosOnOffVO)
            }
        })
    }

    /**
     * Both large and small on/off banners show "0" as the integer fee and take the decimal part
     * from importeCentimos; a null importe leaves that view empty.
     */
    fun bindBannerSegurosOnOffGrande(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val bannerSegurosOnOffHolder = holder as BannerSegurosOnOffViewHolder
        //Ponemos un 0 en la parte entera de la cuota
        bannerSegurosOnOffHolder.cuota.text = "0"
        bannerSegurosOnOffHolder.cuotaDecimal.text = (itemList[position] as BannerSegurosOnOffVO)?.importe?.importeCentimos
        bannerSegurosOnOffHolder.saberMas?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        bannerSegurosOnOffHolder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = itemList[position]
                lanzarContratacion(item as BannerSegurosOnOffVO)
            }

        })
        // This call replaces the empty listener set on saberMas above, so both saberMas and the
        // root view start the contract for this item.
        bannerSegurosOnOffHolder.saberMas?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = itemList[position]
                lanzarContratacion(item as BannerSegurosOnOffVO)
            }
        })
    }

    /**
     * The small on/off banner has only the root view as a click target.
     */
    fun bindBannerSegurosOnOffPequenio(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val bannerTarifaPlanaHolder = holder as BannerSegurosOnOffViewHolder
        //Ponemos un 0 en la parte entera de la cuota
        bannerTarifaPlanaHolder.cuota.text = "0"
        bannerTarifaPlanaHolder.cuotaDecimal.text = (itemList[position] as BannerSegurosOnOffVO)?.importe?.importeCentimos
        bannerTarifaPlanaHolder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = itemList[position]
                lanzarContratacion(item as BannerSegurosOnOffVO)
            }

        })
    }

    /**
     * The empty-state row only offers the catalogue button, which is passed to listenerCatalogo.
     */
    fun bindCeldaVacia(holder: SegurosYTarifaPlanaViewHolder, position: Int) {
        val segurosVacioHolder = holder as SegurosVaciosViewHolder
        segurosVacioHolder.botonCatalogo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listenerCatalogo.mostraCatalogo()
            }
        })
    }

    /**
     * The activate button starts a flat-rate contract with no seguro reference, and the
     * information link opens its URL in a browser activity.
     */
    fun bindBannerTarifaPlana(holder: SegurosYTarifaPlanaViewHolder) {
        val bannerTarifaPlanaHolder = holder as BannerTarifaPlanaViewHolder
        bannerTarifaPlanaHolder.botonActivar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               SeguroYTarifaPlanaHelper(context).performSelectTarifaPlana("CONTRATACION_TARIFA_PLANA", null)
            }
        })
        bannerTarifaPlanaHolder.masInformacion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val openDetailIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.tarifa_plana_mas_informacion_url))
                )
                context.startActivity(openDetailIntent)
            }
        })
    }

    /**
     * Used by the on/off banner rows; in the nested pager instance this listener is the wrapper
     * that checks tipoSeguro first.
     */
    fun lanzarContratacion(item: BannerSegurosOnOffVO) {
        listener.onContratacionSeguroOnOffClickListener(item)
    }
    /**
     * Used by the auto banner rows; in the nested instance the call is passed straight to the
     * outer adapter's listener.
     */
    fun lanzarObtenerUrlSeguros(item: BannerSegurosOnOffVO) {
        listenerUrl.onObtenerUrlSeguros(item)
    }

    /**
     * Layouts are inflated into parent without attaching, so RecyclerView attaches them itself.
     * Types 4 and 5, and 7 and 8, share a holder class with different layouts, so their bind
     * methods must only touch views both layouts provide. Unknown types fall back to a seguro row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegurosYTarifaPlanaViewHolder {
        val view: View
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_tarifa_plana_row, parent, false)
                return TarifaPlanaViewHolder(view)
            }
            1 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_row, parent, false)
                return SegurosViewHolder(view)
            }
            2 -> {
                // The rows of a run of type 2 rows share one inner list. Every type 2 row gets the
                // layout with its own RecyclerView, as any of them may be the first of a run. Only
                // the first one fills it; the later rows' items are appended to the shared list.
                view = LayoutInflater.from(context).inflate(R.layout.seguros_onoff_row, parent, false)
                return SegurosOnOffViewHolder(view)
            }
            3 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_home_tarifaplana, parent, false)
                return BannerTarifaPlanaViewHolder(view)
            }
            4 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_onoff_pequeno_row, parent, false)
                return BannerSegurosOnOffViewHolder(view)
            }
            5 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_onoff_grande_row, parent, false)
                return BannerSegurosOnOffViewHolder(view)
            }
            6 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_onoff_vacio_row, parent, false)
                return SegurosVaciosViewHolder(view)
            }
            7 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_auto_pequeno_row, parent, false)
                return BannerSeguroAutoViewHolder(view)
            }
            8 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_auto_grande_row, parent, false)
                return BannerSeguroAutoViewHolder(view)
            }
            9 -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_onoff_lista_banner_row, parent, false)
                return ListaBannerSegurosOnOffViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(context).inflate(R.layout.seguros_row, parent, false)
                return SegurosViewHolder(view)
            }
        }
    }

    /**
     * Values of TarifaPlanaVO.estado, compared ignoring case in bindTarifaPlana to choose which
     * state block is shown.
     */
    companion object {
        //Estados del usuario dentro de tarifa plana
        const val CON_SEGUROS_EN_VENTANA = "CON_SEGUROS_EN_VENTANA"
        const val CON_SEGUROS_NO_ACTIVOS = "CON_SEGUROS_NO_ACTIVOS"
        const val EN_ESTUDIO = "EN_ESTUDIO"
    }
}
