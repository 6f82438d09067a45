/*
 * Immutable screen state: fetched settings, templates, custom greeting, loading flag, offered
 * locales and the chosen one.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatIntroSettingsPayload
import com.instacart.shopper.data.communication.ChatTemplate
import java.util.Locale

/**
 * Defaults offer English and French Canada with no locale selected and no templates.
 */
data class ISChatIntroViewState(
    val introPayload: ChatIntroSettingsPayload? = null,
    val intros: List<ChatTemplate> = emptyList(),
    val customGreeting: String? = null,
    val isLoading: Boolean = false,
    val locales: List<Locale> = listOf(Locale.CANADA, Locale.CANADA_FRENCH),
    val selectedLocale: Locale? = null
)
