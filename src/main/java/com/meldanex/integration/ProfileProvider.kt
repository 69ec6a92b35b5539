/*
 * Declares what a profile integration must supply: starting the phone and email edit flows,
 * fetching the client profile through a listener, and a default phone prefix. It must also store,
 * read and invalidate a client profile and report the last access date.
 */
package com.meldanex.integration

import android.content.Context
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.meldanex.models.PaisBanderaItem
import com.meldanex.models.PerfilClienteVO
import java.util.Date

interface ProfileProvider {
    fun editClientPhoneAction(context: Context, sms2FA: Boolean, origenOperacion: Int)
    fun editClientMailAction(context: Context,sms2FA: Boolean, email: String?, useSMS: Boolean, origenOperacion: Int)
    fun consultClientProfileAction(listener: ResultWithTitleAndObjectModelActionListener)
    fun defaultPrefix():PaisBanderaItem
    fun setPerfilCliente(perfil: PerfilClienteVO)
    /**
     * Returns a nullable value, so callers must handle having no profile.
     */
    fun getPerfilCliente(): PerfilClienteVO?
    fun invalidatePerfilCliente()
    fun getLastAccessedDate(): Date?
}
