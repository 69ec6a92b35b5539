/*
 * Hooks the host app supplies to the investments module: running pending fund and plan work, a
 * plans-enabled flag and a contribution screen launcher.
 */
package com.brineza.integration;

import android.content.Context;

import com.brineza.models.PlanVO;

public interface InversionsIntegrationInterface {

	public void ejecutarPendienteFondos();

	public void ejecutarPendientePlanes();

	public Boolean isPlanesActivated();

	public void launcAportacionPlanActivity(Context context, PlanVO plan);

}
