/*
 * Turns a callback-based ModelAction command into a suspending call. runEndpoint stores the
 * continuation and calls execute, which converts the request data into command parameters through
 * a JSON round trip and then starts the command. onSuccess decodes the response Hashtable into
 * responseType through JSON and resumes with a Response, or with an EXIT_ACTION error when
 * decoding gives null. onError wraps the error Hashtable in a BaseError. Both callbacks log a
 * "Cmd" plus commandName analytics event before resuming, and resume nothing when execute was
 * called without runEndpoint.
 */
package com.elroro.core

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Hashtable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class ApiService<T>(
    private val request: ApiRequest<*>?,
    private val responseType: Class<T>
) : ModelAction() {

    /**
     * Set by runEndpoint and resumed by onSuccess or onError; resuming the same continuation a
     * second time throws IllegalStateException.
     */
    var continuation: Continuation<Result<T>>? = null

    // Función para convertir de Map a Hashtable
    private fun convertToHashtable(map: Map<*, *>): Hashtable<String, Any?> {
        val hashtable = Hashtable<String, Any?>()
        // Every key is cast to String, so a map with any other key type throws ClassCastException
        // here.
        map.forEach { (key, value) ->
            hashtable[key as String] = value
        }
        return hashtable
    }

    override fun onSuccess(request: Hashtable<String, Any>?) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The Hashtable is written to JSON and read back as responseType, so its keys must match
        // the JSON names Moshi expects for that class.
        val jsonString = moshi.adapter(Map::class.java).toJson(request?.toMap())
        val responseData = moshi.adapter(responseType).fromJson(jsonString)

        // A null decode result becomes an EXIT_ACTION error, not an exception.
        val call = if (responseData != null)
            Result.Response(data = responseData)
        else
            Result.Error(error = BaseError(action = Acciones.EXIT_ACTION))

        NetworkIntegrator.getNetworkIntegration()
            .registrarEventoFlurry("Cmd$commandName", CoreAnalytics.getParamResultadoOperacionOk(true));
        continuation?.resume(call)
    }

    fun dataTransform(requestData : Any) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Moshi reads JSON numbers back as Double, so the Double branch below handles whole
        // numbers: 3.0 goes on as Int 3, 2.5 is skipped, and 3e10 is skipped because toInt clamps
        // it to Int.MAX_VALUE and the comparison fails.
        val jsonString = moshi.adapter(requestData.javaClass).toJson(requestData)
        // Only nested maps, strings, whole numbers, booleans and ArrayLists are forwarded, and other values
        // are dropped. A non-String key is passed as null.
        moshi.adapter(Map::class.java).fromJson(jsonString)?.let { responseMap ->
            responseMap.iterator().forEachRemaining { (key,value) ->
                when (value) {
                    is Map<*, *> -> addParameter(key as? String, convertToHashtable(value))
                    is String -> addParameter(key as? String, value)
                    is Int -> addParameter(key as? String, value)
                    is Double -> if (value == value.toInt().toDouble()) addParameter(key as? String, value.toInt())
                    is Boolean -> addParameter(key as? String, value)
                    is java.util.ArrayList<*> -> addParameter(key as? String, value)
                }
            }
        }
    }

    /**
     * Parameters go in after initCommand and before startCommand. With a null request or data
     * nothing runs and no callback follows.
     */
    override fun execute() {
        request?.data?.let { requestData: Any ->
            initCommand()
            dataTransform(requestData)
            startCommand()
        }
    }

    /**
     * commandName is set before execute so that the analytics event raised by either callback
     * carries this endpoint's name.
     */
    suspend fun runEndpoint(endpointName: String) = suspendCoroutine<Result<T>> { continuation ->
        commandName = endpointName
        this.continuation = continuation
        // With a null request or data nothing runs, so the continuation is resumed with an EXIT_ACTION error.
        if (request?.data == null) continuation.resume(Result.Error(error = BaseError(action = Acciones.EXIT_ACTION))) else execute()
    }

    override fun onError(post: Hashtable<String, Any>, action: Acciones) {
        // The popup is extracted with a true flag for every action except EXIT_ACTION.
        val error = BaseError(action, post.extractPopup(action != Acciones.EXIT_ACTION), post);

        val call = Result.Error(error = error)
        NetworkIntegrator.getNetworkIntegration()
            .registrarEventoFlurry("Cmd$commandName", CoreAnalytics.getParamResultadoOperacionOk(false));
        continuation?.resume(call)
    }
}
