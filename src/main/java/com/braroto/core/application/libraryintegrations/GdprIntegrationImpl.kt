package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.meldanex.models.PerfilClienteVO
import com.talrivel.GdprIntegrationInterface

/**
 * The GDPR onboarding's view of the client profile: the profile provider does each job.
 */
class GdprIntegrationImpl : GdprIntegrationInterface {

    private val profile = ProfileProviderImpl()

    override fun consultClientProfile(listener: ResultWithTitleAndObjectModelActionListener) =
        profile.consultClientProfileAction(listener)

    override fun hasProfileClient(): Boolean = profile.getPerfilCliente() != null

    override fun setProfileClientAsObject(profileClient: Any?) {
        (profileClient as? PerfilClienteVO)?.let { profile.setPerfilCliente(it) }
    }

    override fun editClientPhone(source: Context, isModeCarousel: Boolean, requestId: Int) =
        profile.editClientPhoneAction(source, isModeCarousel, requestId)

    override fun editClientMail(source: Context, isModeCarousel: Boolean, actualMail: String?, flag: Boolean, requestId: Int) =
        profile.editClientMailAction(source, isModeCarousel, actualMail, flag, requestId)
}
