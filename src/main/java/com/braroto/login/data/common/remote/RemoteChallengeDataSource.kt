package com.braroto.login.data.common.remote

import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The login challenge: DesafioModelAction gets the challenge from the front URL and sets the
 * session key that the next commands are encrypted with.
 */
class RemoteChallengeDataSource {

    @Suppress("UNCHECKED_CAST")
    suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit> =
        suspendCoroutine { continuation ->
            DesafioModelAction(inicioSesionVO, pin, object : DesafioModelListener {
                override fun onSuccessProcessData() {
                    continuation.resume(Result.Response(Unit))
                }

                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                    continuation.resume(
                        Result.Error(BaseError(actionShouldBeDone, null, pantalla as? Hashtable<String, Any>))
                    )
                }
            }).execute()
        }
}
