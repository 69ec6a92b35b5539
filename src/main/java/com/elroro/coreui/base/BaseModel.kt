package com.elroro.coreui.base

/**
 * Marks the models that the command answers are read into.
 */
interface BaseModel
