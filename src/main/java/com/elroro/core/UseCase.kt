package com.elroro.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case runs off the main thread and hands its Result to onResultListener on the main thread.
 */
abstract class UseCase<out Type, in Params> where Type : Any? {

    abstract suspend fun run(params: Params): Result<Type>

    operator fun invoke(params: Params, onResultListener: (Result<Type>) -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = run(params)
            withContext(Dispatchers.Main) { onResultListener(result) }
        }
    }

    class None
}
