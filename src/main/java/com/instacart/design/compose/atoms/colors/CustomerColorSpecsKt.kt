/*
 * Exposes customer-themed color specs as extension properties on ColorSpec.Companion, plus the
 * composition local that supplies the customer colors. Each spec is created once as a private
 * top-level value, and every public accessor only returns that shared instance, so two names for
 * the same color give the identical object. Most specs are CustomerColorSpec lambdas that read one
 * named property from the object handed to them, while Lime is a StaticColor fixed at
 * construction.
 */
package com.instacart.design.compose.atoms.colors

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.CustomerColorSpec
import com.instacart.design.compose.atoms.colors.internal.StaticColor

/**
 * Provides customer color overrides; defaults to a new [Colors].
 */
@SuppressLint("ComposeCompositionLocalUsage")
val LocalCustomerColors = staticCompositionLocalOf { Colors() }

/**
 * Lower-camel accessor; the capitalized BrandLoyaltyRegular further down returns this same
 * instance.
 */
val ColorSpec.Companion.brandLoyaltyRegular: CustomerColorSpec get() = _BrandLoyaltyRegular
/**
 * The lambda picks brandLoyaltyRegular off its argument each time it runs.
 */
private val _BrandLoyaltyRegular = CustomerColorSpec { it.brandLoyaltyRegular }
val ColorSpec.Companion.brandLoyaltyDark: CustomerColorSpec get() = _BrandLoyaltyDark
private val _BrandLoyaltyDark = CustomerColorSpec { it.brandLoyaltyDark }
private val _BrandLoyaltyLight = CustomerColorSpec { it.brandLoyaltyLight }
private val _BrandExpressRegular = CustomerColorSpec { it.brandExpressRegular }
private val _BrandExpressDark = CustomerColorSpec { it.brandExpressDark }
private val _BrandExpressExtraDark = CustomerColorSpec { it.brandExpressExtraDark }
private val _BrandExpressLight = CustomerColorSpec { it.brandExpressLight }
private val _BrandPlusRegular = CustomerColorSpec { it.brandPlusRegular }
private val _Lime = StaticColor(Color(0xFF0AAD0A))

private val _BrandPromotionalRegular = CustomerColorSpec { it.brandPromotionalRegular }

val ColorSpec.Companion.brandPromotionalDark: CustomerColorSpec get() = _BrandPromotionalDark
private val _BrandPromotionalDark = CustomerColorSpec { it.brandPromotionalDark }
val ColorSpec.Companion.brandPromotionalLight: CustomerColorSpec get() = _BrandPromotionalLight
private val _BrandPromotionalLight = CustomerColorSpec { it.brandPromotionalLight }

/**
 * Both the lower-camel and capitalized properties would compile to a JVM getter named
 * getBrandLoyaltyRegular, so this rename to getBrandLoyaltyRegularSpec keeps the two signatures
 * from clashing.
 */
@get:JvmName("getBrandLoyaltyRegularSpec")
val ColorSpec.Companion.BrandLoyaltyRegular: CustomerColorSpec get() = _BrandLoyaltyRegular
@get:JvmName("getBrandLoyaltyDarkSpec")
val ColorSpec.Companion.BrandLoyaltyDark: CustomerColorSpec get() = _BrandLoyaltyDark
val ColorSpec.Companion.BrandLoyaltyLight: CustomerColorSpec get() = _BrandLoyaltyLight
val ColorSpec.Companion.BrandExpressRegular: CustomerColorSpec get() = _BrandExpressRegular
val ColorSpec.Companion.BrandExpressDark: CustomerColorSpec get() = _BrandExpressDark
val ColorSpec.Companion.BrandExpressExtraDark: CustomerColorSpec get() = _BrandExpressExtraDark
val ColorSpec.Companion.BrandExpressLight: CustomerColorSpec get() = _BrandExpressLight
val ColorSpec.Companion.BrandPlusRegular: CustomerColorSpec get() = _BrandPlusRegular
val ColorSpec.Companion.Lime: StaticColor get() = _Lime
/**
 * No JvmName is needed here because no lower-camel brandPromotionalRegular property exists in this
 * file to clash with.
 */
val ColorSpec.Companion.BrandPromotionalRegular: CustomerColorSpec get() = _BrandPromotionalRegular
@get:JvmName("getBrandPromotionalDarkSpec")
val ColorSpec.Companion.BrandPromotionalDark: CustomerColorSpec get() = _BrandPromotionalDark
@get:JvmName("getBrandPromotionalLightSpec")
val ColorSpec.Companion.BrandPromotionalLight: CustomerColorSpec get() = _BrandPromotionalLight
