package com.elroro.core

/**
 * Body of a typed call; its fields become the command's parameters.
 */
class ApiRequest<out T>(body: T) {
    val data: T = body
}
