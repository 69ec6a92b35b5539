/*
 * Builds the ordered list of screens for a document-upload wizard and moves through that list one
 * step at a time. createInfoPantallas reads the pending documents and adds an intro screen for
 * each document, then one screen per recognised item, then a closing screen. getNextStep and
 * getPreviousStep work from the inherited actualStep and the size of that list, with stepCode99
 * used after the last screen and stepRoot as the fallback. onCreate prepares the inherited
 * multipart form builder and an HTTP client with 20-second timeouts for use by the upload screens.
 */
package com.zenrivan.detalledocumentacionpendiente

import android.os.Bundle
import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.zenrivan.vo.ItemDocumentoSubidaFicherosVO
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient
import java.util.concurrent.TimeUnit

class DetalleDocumentacionPendienteNominaActivity : SubidaDeFicherosBaseActivity() {

    /**
     * Rebuilds infoPantallas from scratch on every call, so screens from an earlier call never
     * pile up; detallesDocumentacionPendiente must already be set, or the !! below throws.
     */
    override fun createInfoPantallas() {
        infoPantallas = InfoPantallasObject()
        for (documentoSubidaFicherosVO: DocumentoSubidaFicherosVO in detallesDocumentacionPendiente!!.listadoDocumentos) {
            val listadoItems: MutableList<ItemDocumentoSubidaFicherosVO> = documentoSubidaFicherosVO.listadoItems
            // The item count picks the intro texts; a document with zero or more than three items
            // adds no screens at all. For example, documents with 1 and 2 items give 1+1 and 1+2
            // screens, plus the closing screen, for 6 in total.
            if (listadoItems.size == 1) {
                var listInformacionAdicional: MutableList<String> = ArrayList()
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_seguridad))
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_agilizar))
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_obligacion))
                // Intro screens carry a null item and an empty toolbar text, because no file is
                // attached to them; they differ from item screens only through the texts and
                // information list passed in.
                infoPantallas.listaPantallas
                        .add(PantallaObject(null, "", R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_una_nomina), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_una_nomina_info), listInformacionAdicional, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                // Only an item whose tipo is ITEM1_TIPO gets a screen here; any other tipo is
                // skipped, so a document can yield fewer item screens than it has items.
                for (itemDocumentoSubidaFicherosVO in listadoItems) {
                    if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM1_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_toolbar), R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_una_nomina_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    }
                }
            } else if (listadoItems.size == 2) {
                var listInformacionAdicional: MutableList<String> = ArrayList()
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_comprobar))
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_contratacion))
                infoPantallas.listaPantallas
                        .add(PantallaObject(null, "", R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dos_nominas), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dos_nominas_info), listInformacionAdicional, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                // Item screens are added in the order the items appear in listadoItems, not in
                // tipo order, so a list holding ITEM2_TIPO before ITEM1_TIPO shows the second
                // screen first.
                for (itemDocumentoSubidaFicherosVO in listadoItems) {
                    if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM1_TIPO) {
                        // The first item screen of a multi-item document passes an empty title,
                        // while the later ones pass a title string.
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_uno_toolbar), R.drawable.doc, "", getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_uno_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM2_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_toolbar), R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_dos_nominas_dos_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    }
                }
            } else if (listadoItems.size == 3) {
                var listInformacionAdicional: MutableList<String> = ArrayList()
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_comprobar))
                listInformacionAdicional.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_contratacion))
                infoPantallas.listaPantallas
                        .add(PantallaObject(null, "", R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_tres_nominas), getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_tres_nominas_info), listInformacionAdicional, BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
                // The three-item case repeats the two-item pattern with its own strings; a tipo
                // matching none of the three constants adds nothing.
                for (itemDocumentoSubidaFicherosVO in listadoItems) {
                    if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM1_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_uno_toolbar), R.drawable.doc, "", getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_uno_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM2_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_toolbar), R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_dos_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    } else if (itemDocumentoSubidaFicherosVO.tipo == SubidaDeFicherosBaseActivity.ITEM3_TIPO) {
                        infoPantallas.listaPantallas.add(PantallaObject(itemDocumentoSubidaFicherosVO, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_toolbar), R.drawable.doc, getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_titulo), getString(R.string.ecorrespondencia_solicitud_documentacion_tres_nominas_tres_texto), ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
                    }
                }
            }
        }
        // The closing screen is added once after all documents, even when none produced screens,
        // so it always sits at the last index that getNextStep checks.
        var infoAdicionalFin: MutableList<String> = ArrayList()
        infoAdicionalFin.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_exito_subida))
        infoAdicionalFin.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_validacion))
        infoAdicionalFin.add(getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_final_productos))
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.doc, "", "", infoAdicionalFin, BuzonFC.EV_SCR_FIN_ADJUNTAR_NOMINA))
    }

    /**
     * With 5 screens, step 4 (the last index) returns stepCode99, stepCode99 returns stepRoot, and
     * step 2 returns 3.
     */
    override fun getNextStep(): Int {
        val indexPantallaActual: Int = actualStep
        return if (indexPantallaActual == infoPantallas.listaPantallas.size - 1) {
            stepCode99
        } else if (indexPantallaActual == stepCode99) {
            stepRoot
        } else {
            actualStep + 1
        }
    }

    /** Si el paso actual es root no existe nada antes del también. **  */
    override fun getPreviousStep(): Int {
        // Going back from the first screen, from stepCode99 or from the root returns stepRoot; any
        // other step moves back by one, for example step 3 to step 2.
        return if (actualStep == stepFirst || actualStep == stepCode99 || actualStep == stepRoot) {
            stepRoot
        } else {
            actualStep - 1
        }
    }

    /**
     * Always returns 0, whatever the current step is.
     */
    override fun getJumpStep(): Int {
        return 0
    }

    /**
     * Leaving the wizard runs no extra work in this class.
     */
    override fun exitWizard() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder and client are created after super.onCreate, in fields declared elsewhere;
        // the builder uses the multipart form type, so parts are sent as form data.
        builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)
        client = OkHttpClient()
        // Connect, read and write each time out after 20 seconds, so one stalled request can wait
        // up to that long in each phase.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)
        hideToolBar()

    }

    companion object {
        /**
         * Used as the tag for log output from this screen.
         */
        var LOG_TAG: String = "DetalleDocumentacionPendienteNominaActivity"
    }
}
