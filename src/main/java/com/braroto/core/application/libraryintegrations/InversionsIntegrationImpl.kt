/*
 * A placeholder for the investments integration: isPlanesActivated always returns false, and the
 * launch and pending-execution methods have empty bodies.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.brineza.integration.InversionsIntegrationInterface
import com.brineza.models.PlanVO

class InversionsIntegrationImpl: InversionsIntegrationInterface {

    override fun launcAportacionPlanActivity(activity: Context?, p: PlanVO?) {

    }

    override fun ejecutarPendientePlanes() {

    }

    override fun ejecutarPendienteFondos() {

    }

    override fun isPlanesActivated(): Boolean {
        return false
    }
}
