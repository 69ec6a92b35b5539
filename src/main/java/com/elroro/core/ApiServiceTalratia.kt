/*
 * Turns a request object into command parameters for ModelAction and hands the command's outcome
 * to a suspended coroutine. runEndpoint stores the continuation and calls execute. execute
 * initializes the command, flattens the request data into parameters through a Moshi JSON round
 * trip, lets the subclass add fields in runOperation, then starts the command. onSuccess or
 * onError wraps the outcome in a Result, logs a Cmd analytics event marked OK or KO, and resumes
 * the stored continuation. That continuation is the only per-call state, so a new runEndpoint call
 * on the same instance replaces it.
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
import java.util.Vector
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Bridges a ModelAction callback to a coroutine: runEndpoint suspends until the onSuccess or
 * onError override below resumes it with a Result.
 */
abstract class ApiServiceTalratia<T>(private val request: ApiRequest<Any>?, private val responseType: Class<T>) :
    ModelAction() {

    /**
     * Set by runEndpoint before execute and resumed by onSuccess or onError.
     */
    private var continuation: Continuation<Result<T>>? = null

    // Rebuilds the map through a JSON round trip, turning nested maps into Hashtables and lists into Vectors
    private fun convertToKHashtable(inputMap: Map<String, Any?>): Hashtable<String, Any> {
        val keyHashtable = Hashtable<String, Any>()


        @Suppress("UNCHECKED_CAST")
        val newHashtable = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Map::class.java)
            .fromJson(Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Map::class.java).toJson(inputMap))
                as? Map<String, Any?>


        // Only map, String, whole-number and list values are copied. A null round-trip result gives an
        // empty table.
        newHashtable?.forEach {
            val key = it.key as String
            // Moshi's Map adapter reads every JSON number as Double, so round-tripped numbers
            // reach the Double branch. For example, 3.0 is stored as Int 3, while 3.5 is skipped.
            // A value beyond the Int range such as 1e10 clamps in toInt, fails the equality check
            // and is skipped. Boolean values are also skipped, and numbers inside lists stay
            // Double.
            when (val v = it.value) {
                is Map<*, *> -> keyHashtable[key] = convertToKHashtable(v as Map<String, Any?>)
                is String -> keyHashtable[key] = v
                is Int -> keyHashtable[key] = v
                is Double -> if (v == v.toInt().toDouble()) keyHashtable[key] = v.toInt()
                is ArrayList<*> -> keyHashtable[key] =
                    Vector(v.map { e -> if (e is Map<*, *>) convertToKHashtable(e as Map<String, Any?>) else e })
            }
        }


        return keyHashtable
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        // The table is re-encoded as JSON and parsed into responseType. If parsing yields null,
        // the result becomes an EXIT_ACTION error.
        val respModelAction: Result<T> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(responseType)
            .fromJson(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(Map::class.java).toJson(hashtable?.toMap())
            )?.let {
                Result.Response(it)
            } ?: Result.Error(BaseError(Acciones.EXIT_ACTION))
        // The OK event is logged even when parsing produced an Error result.
        NetworkIntegrator.getNetworkIntegration()
            .registrarEventoFlurry(
                CoreAnalytics.PREFIX_COMMAND + commandName,
                CoreAnalytics.getParamResultadoOperacionOk(true)
            )

        continuation?.let { it.resume(respModelAction) }
    }

    /**
     * The object is serialized with its own class adapter and read back as a Map, so each
     * top-level field becomes a command parameter. Maps become Hashtables and whole numbers become
     * Int. Lists, booleans and fractional numbers are not added.
     */
    fun dataTransform(requestData: Any) {
        @Suppress("UNCHECKED_CAST")
        val newHashtable = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(requestData.javaClass)
            .toJson(requestData)
            .let {
                Moshi
                    .Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Map::class.java)
                    .fromJson(it)
            } as Map<String, Any?>?

        newHashtable?.forEach {
            val key = it.key as String
            when (val v = it.value) {
                is Map<*, *> -> super.addParameter(
                    key,
                    convertToKHashtable(v as Map<String, Any?>)
                )
                is String -> super.addParameter(key, v)
                is Int -> addParameter(key, v)
                is Double -> if (v == v.toInt().toDouble()) addParameter(key, v.toInt())
            }
        }
    }

    /**
     * The order matters: initCommand runs first, then the request fields are added, then subclass
     * fields in runOperation, and startCommand runs last. Nothing happens when the request or its
     * data is null.
     */
    override fun execute() {
        request?.data?.let {
            super.initCommand()
            dataTransform(it)
            runOperation()
            super.startCommand()
        }
    }

    /**
     * commandName is set before execute because subclasses read it in runOperation and the analytics events
     * use it.
     */
    suspend fun runEndpoint(endpointName: String) = suspendCoroutine { cont: Continuation<Result<T>> ->
        commandName = endpointName

        continuation = cont
        // With a null request or data nothing runs, so the continuation is resumed with an EXIT_ACTION error.
        if (request?.data == null) cont.resume(Result.Error(BaseError(Acciones.EXIT_ACTION))) else execute()
    }

    /**
     * The popup is extracted with true for every action except EXIT_ACTION. The raw table is kept
     * inside the BaseError.
     */
    override fun onError(hashtable: Hashtable<String, Any>, action: Acciones) {
        val respModelAction: Result<T> = Result.Error(
            BaseError(
                action, hashtable.extractPopup(action != Acciones.EXIT_ACTION), hashtable
            )
        )
        NetworkIntegrator.getNetworkIntegration()
            .registrarEventoFlurry(
                CoreAnalytics.PREFIX_COMMAND + commandName,
                CoreAnalytics.getParamResultadoOperacionOk(false)
            )
        continuation?.let { it.resume(respModelAction) }
    }

    /**
     * Called after the request fields are added and before startCommand, so it can add extra
     * parameters.
     */
    abstract fun runOperation()
}
