/*
 * Immutable UI state for password login. Every property has a default, so PasswordLoginState() is
 * an idle start with no error, no session and empty form fields.
 */
package com.instacart.shopper.login.password

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField

/**
 * errorDismissed is separate from error, so an error can be marked dismissed while the throwable
 * stays set.
 */
data class PasswordLoginState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val sessionId: String? = null,
    val supportedCountries: Map<String, Country> = emptyMap(),
    val currentCountry: Country = Country(),
    val phone: FormField = FormField(),
    val password: FormField = FormField(),
    val showInAppSupportMenuItem: Boolean = false,
    val sheetSpec: SheetDelegate? = null,
    val errorDismissed: Boolean = false,
)
