/*
 * Keeps the app's language as a code in preferences and applies it by building a Context whose
 * configuration uses the matching Locale. The first lookup saves the system language if it is
 * listed, otherwise English, so later lookups return that saved code. Callers must use the
 * returned Context, because the passed-in one keeps its old resources.
 */
package com.renreno.kpopazit.util

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleManager {
    /**
     * Names and languageCodes share indices; index 1, English, is the fallback.
     */
    val languageName = arrayOf("한국어", "English", "日本語", "简体字", "繁體字",
                                        "Deutsch", "français", "Italiano", "ภาษาไทย", "Bahasa Indonesia",
                                        "español", "Русский", "português", "Tiếng Việt")
    /**
     * zh-rTW is not a plain language code; getLocale maps it to Traditional Chinese.
     */
    val languageCodes = arrayOf(Locale.KOREA.language, Locale.ENGLISH.language, Locale.JAPAN.language,
                                        Locale.SIMPLIFIED_CHINESE.language, "zh-rTW",
                                        Locale.GERMAN.language, Locale.FRANCE.language, Locale.ITALY.language,
                                        "th", "in", "es", "ru", "pt", "vi")

    // Falls back to English when the system language is not supported
    private fun getBaseLangCode(): String {
        // For a default locale of ko_KR this yields ko, which is found at index 0.
        val language = Locale.getDefault().toString().split("_")[0]
        var langIndex = languageCodes.indexOf(language)
        if (-1 == langIndex) langIndex = 1
        return languageCodes[langIndex]
    }

    fun getLangCode(context: Context): String {
        return Util.Pref.getKeyValueString(context, "KEY_LANGUAGE_CODE")
                ?: getBaseLangCode().also { Util.Pref.setKeyValueString(context, "KEY_LANGUAGE_CODE", it) }
    }

    fun setLocale(context: Context) = updateResources(context, getLangCode(context))

    fun setNewLocale(context: Context, langCode: String): Context {
        Util.Pref.setKeyValueString(context, "KEY_LANGUAGE_CODE", langCode)
        return updateResources(context, langCode)
    }

    private fun updateResources(context: Context, langCode: String): Context {
        val locale = getLocale(langCode)
        // This also changes the process-wide default Locale, not only the returned Context.
        Locale.setDefault(locale)

        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    private fun getLocale(langCode: String): Locale {
        // Other codes become a Locale with no country; for example, de gives Locale("de").
        val locale: Locale = if (langCode == "zh-rTW") {
            Locale.TRADITIONAL_CHINESE
        } else Locale(langCode)
        return locale
    }
}
