package com.elroro.core.models

import com.braroto.abancanetwork.model.ModelAction

/**
 * A command whose risk the app evaluates before it is sent (CoreIntegrationInterface.evaluateRisk).
 */
abstract class TalratiaModelAction : ModelAction()
