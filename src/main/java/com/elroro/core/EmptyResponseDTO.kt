package com.elroro.core

/**
 * Answer of a command whose fields nobody reads.
 */
class EmptyResponseDTO
