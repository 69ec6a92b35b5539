package com.elroro.core

/**
 * A use case answered at once, on the caller's thread.
 */
abstract class SyncUseCase<out Type, in Params> {
    abstract operator fun invoke(params: Params): Type
}
