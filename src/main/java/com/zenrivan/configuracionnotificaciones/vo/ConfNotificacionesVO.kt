package com.zenrivan.configuracionnotificaciones.vo

import com.elroro.vo.CuentaVO
import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * The customer's alert configuration: the contract state, the five BM_AL_* alerts, the card-alert
 * amount and its bounds, and the charge account.
 */
class ConfNotificacionesVO(table: Hashtable<*, *>) : Serializable {

    class DatosBasicos(table: Hashtable<*, *>) : Serializable {
        var importeStep: String = table["IMPORTE_STEP"]?.toString() ?: "1"
        var importeMax: String = table["IMPORTE_MAX"]?.toString() ?: "0"
        var importeMin: String = table["IMPORTE_MIN"]?.toString() ?: "0"
    }

    var isContratoPush: Boolean = "S".equals(table["CONTRATO_PUSH"] as String?, true)
    var isNotificacionesActivadas: Boolean = "S".equals(table["NOTIFICACIONES_ACTIVADAS"] as String?, true)
    var isMigracionPendiente: Boolean = "S".equals(table["MIGRACION_PENDIENTE"] as String?, true)
    var ramaWizzardContratacion: String? = table["RAMA_WIZZARD"] as String?
    var datosBasicos: DatosBasicos = DatosBasicos(table)
    var cuentaDeCargo: CuentaVO? = (table["CUENTA_CARGO"] as Hashtable<*, *>?)?.let { CuentaVO(it as Hashtable<String, Any>) }
    val items: ArrayList<ItemConfNotificacionesVO> = ArrayList()

    init {
        for (item in table["ITEMS"] as Vector<*>? ?: Vector<Any>()) {
            items.add(ItemConfNotificacionesVO(item as Hashtable<*, *>))
        }
    }

    fun getItemConfFromType(tipo: String): ItemConfNotificacionesVO? = items.firstOrNull { tipo.equals(it.tipo, true) }

    private fun activo(tipo: String) = getItemConfFromType(tipo)?.activo ?: false
    private fun activar(tipo: String, activo: Boolean) { getItemConfFromType(tipo)?.activo = activo }

    var isIngresos: Boolean
        get() = activo("BM_AL_INGRESOS_CUENTA")
        set(value) = activar("BM_AL_INGRESOS_CUENTA", value)
    var isDescubiertos: Boolean
        get() = activo("BM_AL_DESCUBIERTOS_CUENTA")
        set(value) = activar("BM_AL_DESCUBIERTOS_CUENTA", value)
    var isValores: Boolean
        get() = activo("BM_AL_OPERACIONES_VALORES")
        set(value) = activar("BM_AL_OPERACIONES_VALORES", value)
    var isTarjetas: Boolean
        get() = activo("BM_AL_OPERACIONES_TARJETA")
        set(value) = activar("BM_AL_OPERACIONES_TARJETA", value)
    var isRecibos: Boolean
        get() = activo("BM_AL_RECIBOS_DEVUELTOS")
        set(value) = activar("BM_AL_RECIBOS_DEVUELTOS", value)

    var importeTarjetas: String?
        get() = getItemConfFromType("BM_AL_OPERACIONES_TARJETA")?.importe
        set(value) { getItemConfFromType("BM_AL_OPERACIONES_TARJETA")?.importe = value }
    val monedaTarjetas: String?
        get() = getItemConfFromType("BM_AL_OPERACIONES_TARJETA")?.moneda

    fun setDatosContrato(datos: DatosContratoConfNotificacionesVO) {
        isContratoPush = datos.contratoPush
        isNotificacionesActivadas = datos.notificacionesActivadas
    }
}
