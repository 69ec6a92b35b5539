package com.talrivel

import android.content.Context
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

/** What the GDPR consents and the welcome carousel need from the app: the client's profile and its edits. */
interface GdprIntegrationInterface {
    fun consultClientProfile(listener: ResultWithTitleAndObjectModelActionListener)
    fun hasProfileClient(): Boolean
    fun setProfileClientAsObject(profileClient: Any?)
    fun editClientPhone(source: Context, isModeCarousel: Boolean, requestId: Int)
    fun editClientMail(source: Context, isModeCarousel: Boolean, actualMail: String?, flag: Boolean, requestId: Int)
}
