/*
 * Builds a DNI upload wizard on top of SubidaDeFicherosBaseActivity. createInfoPantallas fills
 * infoPantallas with an intro screen, a screen for each front or back item in the pending
 * documentation, and a closing screen. getNextStep and getPreviousStep move actualStep through
 * stepFirst, PASO_ITEM_1, PASO_ITEM_2 and stepCode99, falling back to stepRoot. onCreate prepares
 * a multipart builder and an OkHttp client for the upload.
 */
package com.zenrivan.detalledocumentacionpendiente

import android.os.Bundle
import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import java.util.concurrent.TimeUnit

class DetalleDocumentacionPendienteDNIActivity : SubidaDeFicherosBaseActivity() {


    /**
     * Generate a list of steps.
     * */
    override fun createInfoPantallas() {

        // A fresh InfoPantallasObject drops any earlier screens, so running this again does not
        // append duplicates.
        infoPantallas = InfoPantallasObject()

        val listaImportantesDNI = ArrayList<String>()
        listaImportantesDNI.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_uno))
        listaImportantesDNI.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_dos))
        listaImportantesDNI.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_tres))

        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.dni, getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni),
                getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_info), listaImportantesDNI, BuzonFC.EV_SCR_INICIO_ADJUNTAR_DNI))

        // Throws if detallesDocumentacionPendiente is still null, so it must be set before this
        // runs. Screens follow item order: a document with a front then a back item yields intro,
        // front, back and end screens at indices 0 to 3.
        val documentoDni = detallesDocumentacionPendiente!!.listadoDocumentos
        for (documento in documentoDni) {
            val itemsDni = documento.listadoItems
            for (itemVO in itemsDni) {
                // Items whose tipo matches neither ANVERSO_TIPO nor REVERSO_TIPO add no screen.
                if (itemVO.tipo == ANVERSO_TIPO) {
                    infoPantallas.listaPantallas.add(PantallaObject(itemVO, getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_titulo), R.drawable.dni, "",
                            getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_texto), ArrayList<String>(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI))
                } else if (itemVO.tipo == REVERSO_TIPO) {
                    // The back screen reuses the front body text and differs only in its title and
                    // drawable.
                    infoPantallas.listaPantallas.add(PantallaObject(itemVO, getString(R.string.ecorrespondencia_solicitud_documentacion_reverso_titulo), R.drawable.dni_back, "",
                            getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_texto), ArrayList<String>(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI))
                }
            }
        }

        val listaFinDniPart = ArrayList<String>()
        listaFinDniPart.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_exito_subida))
        listaFinDniPart.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_validacion))
        listaFinDniPart.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_productos))

        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.dni, "",
                "", listaFinDniPart, BuzonFC.EV_SCR_FIN_ADJUNTAR_DNI))


    }

    /**
     * Returns next step.
     */
    override fun getNextStep(): Int {

        // The sequence is fixed and does not depend on how many item screens were added: it always
        // has exactly two item steps.
        return if (actualStep == stepFirst) {
            PASO_ITEM_1
        } else if (actualStep == PASO_ITEM_1) {
            PASO_ITEM_2
        } else if (actualStep == PASO_ITEM_2) {
            // After the second item the wizard goes to stepCode99; any other step, including
            // stepCode99 itself, leads to stepRoot.
            stepCode99
        } else {
            stepRoot
        }

    }

    /**
     * Returns previous step.
     */
    override fun getPreviousStep(): Int {

        // Mirrors getNextStep, so from PASO_ITEM_2 going back gives PASO_ITEM_1, then stepFirst,
        // then stepRoot.
        return if (actualStep == stepFirst) {
            stepRoot
        } else if (actualStep == PASO_ITEM_1) {
            stepFirst
        } else if (actualStep == PASO_ITEM_2) {
            PASO_ITEM_1
        } else {
            stepRoot
        }

    }

    /**
     * Returns jump step.
     */
    override fun getJumpStep(): Int {
        // No jump step is defined for this wizard.
        return 0
    }

    override fun exitWizard() {
    }

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Multipart para la subida de ficheros
        builder = com.squareup.okhttp.MultipartBuilder()
        // FORM makes the request body multipart/form-data.
        builder.type(com.squareup.okhttp.MultipartBuilder.FORM)

        //Se establece el cliente para realizar la subida
        client = com.squareup.okhttp.OkHttpClient()
        // Connect, read and write each time out after 20 seconds.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        //Ocultamos ToolBar
        super.hideToolBar()

    }
    //endregion

    companion object {
        var LOG_TAG = "DetalleDocumentacionPendienteDNIActivity"
    }

}
