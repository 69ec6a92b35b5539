package com.zenrivan.vo

import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import java.io.Serializable

/**
 * The progress of a generic upload kept on the device per request: the document type chosen and
 * its screens.
 */
class SubidaGenericaWrapperPersistenciaVO(var documento: DocumentoSubidaFicherosVO, var pantallas: InfoPantallasObject) : Serializable
