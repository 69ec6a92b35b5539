/*
 * Serves the client profile and related actions from the shared CoreUtils cache, and launches the
 * model and activity actions that query or edit the profile. The profile is kept under the key
 * "CACHE_PERFIL_CLIENTE". setPerfilCliente writes it, getPerfilCliente reads it and
 * invalidatePerfilCliente removes it. Both edit actions read the profile at launch time, so they
 * receive whatever is cached at that moment, which may be null. The last access date is read from
 * the overview entry "CACHE_OVERVIEW".
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.core.application.PROFILE_DEFAULT_PREFIX
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.meldanex.home.modelactions.ConsultaPerfilClienteModelAction
import com.meldanex.integration.ProfileProvider
import com.meldanex.models.PaisBanderaItem
import com.meldanex.models.PerfilClienteVO
import com.meldanex.navigation.ModificacionEmailFichaClienteActivityAction
import com.meldanex.navigation.ModificacionNumeroTelefonoFichaClienteActivityAction
import java.util.Date

class ProfileProviderImpl : ProfileProvider {
    public override fun consultClientProfileAction(
        listener: ResultWithTitleAndObjectModelActionListener
    ) {
        // The query result reaches the caller only through the listener handed to the action,
        // because this method returns nothing itself.
        ConsultaPerfilClienteModelAction(listener).execute()
    }


    override fun defaultPrefix(): PaisBanderaItem {
        // Returns the shared constant object itself rather than a copy made here.
        return PROFILE_DEFAULT_PREFIX
    }

    public override fun editClientMailAction(
        source: Context,
        isModeCarousel: Boolean,
        actualMail: String?,
        flag: Boolean,
        requestId: Int
    ) {
        // The profile is looked up at call time. If invalidatePerfilCliente ran and nothing has
        // been saved since, null is passed to the activity action.
        ModificacionEmailFichaClienteActivityAction(
            source, isModeCarousel, actualMail,
            getPerfilCliente(), flag, requestId).execute()
    }

    public override fun editClientPhoneAction(
        source: Context,
        isModeCarousel: Boolean,
        requestId: Int
    ) {
        ModificacionNumeroTelefonoFichaClienteActivityAction(
            source, getPerfilCliente(), isModeCarousel, requestId).execute()
    }

    // Si no hay fecha de último acceso en caché se devuelve la fecha actual
    override fun getLastAccessedDate(): Date? {
            // The Date starts at the current time and is overwritten only when the cached overview
            // holds a millisecond value. The result is therefore never null despite the nullable
            // return type; for example, a stored value of 0 gives the epoch.
            val fecha = Date()
            val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (null != cacheOverview) {
                val lastAccessDateLong = cacheOverview.lastAccessDateLong
                if (lastAccessDateLong != null) {
                    fecha.time = lastAccessDateLong
                }
            }
            return fecha
        }

    override fun getPerfilCliente(): PerfilClienteVO? {
        // Returns null until setPerfilCliente has run, and again after invalidatePerfilCliente. A
        // later save replaces the entry under the same key.
        return CoreUtils.cache().get("CACHE_PERFIL_CLIENTE", PerfilClienteVO::class.java)
    }

    override fun invalidatePerfilCliente() {
        CoreUtils.cache().remove("CACHE_PERFIL_CLIENTE")
    }

    override fun setPerfilCliente(perfilCliente: PerfilClienteVO) {
        CoreUtils.cache().save("CACHE_PERFIL_CLIENTE", perfilCliente)
    }
}
