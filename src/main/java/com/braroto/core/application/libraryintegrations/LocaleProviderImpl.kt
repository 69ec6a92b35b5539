package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.res.Configuration
import com.braroto.core.application.brarotoLanguages
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import java.util.Locale

/**
 * The app's language: the one the user chose (kept in the preferences), else the device's when
 * the app has it, else the first supported one. Contexts are built in that language.
 */
class LocaleProviderImpl : LocaleProvider {

    private fun language(): String {
        val device = Locale.getDefault().language
        val default = if (brarotoLanguages.contains(device)) device else brarotoLanguages[0]
        return CoreIntegrator.getPreferenceProvider().getLanguage(default)
    }

    override fun getLocale(): Locale = Locale(language())

    override fun setLocale(context: Context): Context = setLocale(context, language())

    override fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** Code to name, each in its own language, in the supported order. */
    override fun getLanguageMap(): Map<String, String> =
        LinkedHashMap<String, String>().apply {
            brarotoLanguages.forEach { code ->
                val locale = Locale(code)
                put(code, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) })
            }
        }

    override fun setNewLocale(context: Context, language: String) {
        CoreIntegrator.getPreferenceProvider().saveLanguage(language)
        setLocale(context, language)
    }

    override fun getSelectedLanguagePosition(): Int = languageMap.keys.indexOf(language())

    override fun getCurrentLanguageName(): String = languageMap[language()] ?: language()
}
