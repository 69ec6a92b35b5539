/*
 * Loads one office by id through OficinasHelper, which returns its rows to this class as its
 * MapProcessor. procesarCajeros copies each row field by field into an OfficeModel and passes only
 * the first to the listener, or null when there are none. Each instance serves the single listener
 * it was built with.
 */
package com.braroto.core.application.libraryintegrations.offices

import android.content.Context
import com.obrolio.integration.OfficeCallback
import com.obrolio.models.OfficeModel
import com.pelsanix.helpers.OficinasHelper
import com.pelsanix.interfaces.MapProcessor
import com.pelsanix.vo.CentroSQLVO

class OfficeManager(private val listener: OfficeCallback): MapProcessor {

    private fun centroToOffice(centro: CentroSQLVO): OfficeModel {
        val officeModel = OfficeModel()
        officeModel.address = centro.address
        officeModel.codigo = centro.codigo
        officeModel.latitud = centro.latitud
        officeModel.longitud = centro.longitud
        officeModel.name = centro.name
        officeModel.phone = centro.phone
        officeModel.postCode = centro.postCode
        officeModel.localidad = centro.localidad
        // The source field is provicia.
        officeModel.provincia = centro.provicia
        officeModel.pais = centro.pais
        officeModel.openingString = centro.openingString
        officeModel.urlInfoOficina = centro.urlInfoOficina
        officeModel.paramsInfoOficina = centro.paramsInfoOficina
        officeModel.setTipo(centro.tipo)
        officeModel.setOpening(centro.opening)
        return officeModel
    }

    private fun centrosToOffices(centros: List<CentroSQLVO>?): List<OfficeModel> {
        val list = mutableListOf<OfficeModel>()
        // A null list gives an empty result, which procesarCajeros reports as null.
        centros?.forEach {
            list.add(centroToOffice(it))
        }
        return list
    }

    fun getSpecificOffice(ctx: Context, officeId: String) {
        // Passing this as the MapProcessor routes the helper's results to procesarCajeros.
        val officeHelper = OficinasHelper(ctx, this)
        officeHelper.cargarOficinaEspecifica(officeId)
    }

    override fun procesarCajeros(centros: MutableList<CentroSQLVO>?) {
        val offices = centrosToOffices(centros)
        // Extra rows are dropped, and both an empty and a null list end in onOfficeResolved(null).
        if (offices.isNotEmpty()) {
            listener.onOfficeResolved(offices[0])
        }else{
            listener.onOfficeResolved(null)
        }
    }
}
