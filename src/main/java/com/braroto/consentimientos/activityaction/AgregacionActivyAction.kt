/*
 * Starts AgregacionActivity from the context passed to the constructor, after calling
 * loguearExecute with the class name; the intent carries only an empty extras Bundle.
 */
package com.braroto.consentimientos.activityaction

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.braroto.consentimientos.activity.AgregacionActivity
import com.elroro.actions.ActivityAction

class AgregacionActivyAction(context: Context): ActivityAction(context)  {

    override fun execute() {
        loguearExecute("AgregacionActivyAction")

        val extras = Bundle()

        val intent: Intent = Intent(context, AgregacionActivity::class.java)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

}
