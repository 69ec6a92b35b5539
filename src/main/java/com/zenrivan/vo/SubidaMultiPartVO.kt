package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * The answer to a multipart upload: the id given to each file (DOCUMENTOS: ID, NOMBRE).
 */
class SubidaMultiPartVO(data: Hashtable<String, Any>) : Serializable {
    var listado: ArrayList<SubidaMultipartDocumentoVO> = ArrayList()

    init {
        for (documento in data["DOCUMENTOS"] as Vector<*>? ?: Vector<Any>()) {
            listado.add(SubidaMultipartDocumentoVO(documento as Hashtable<*, *>))
        }
    }
}
