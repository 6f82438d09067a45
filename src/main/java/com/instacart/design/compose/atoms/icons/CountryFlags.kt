/*
 * Enumerates the country flag drawables, each paired with a country code string, for use as icon
 * slots. Content draws the flag through CountryFlag, filling the slot's box with no description.
 * customize returns a wrapper that carries a content description.
 */
package com.instacart.design.compose.atoms.icons

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.CountryFlagWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

@SuppressLint("NonConstantResourceId")
enum class CountryFlags(@DrawableRes internal val resId: Int, private val countryCode: String) : IconSlot {
    Australia(R.drawable.cp_country_australia, "AU"),
    Brazil(R.drawable.cp_country_brazil, "BR"),
    Canada(R.drawable.cp_country_canada, "CA"),
    France(R.drawable.cp_country_france, "FR"),
    Germany(R.drawable.cp_country_germany, "DE"),
    Japan(R.drawable.cp_country_japan, "JP"),
    UnitedKingdom(R.drawable.cp_country_united_kingdom, "UK"),
    UnitedStates(R.drawable.cp_country_usa, "US"),
    Unknown(R.drawable.cp_country_unknown, "");

    @Composable
    override fun BoxScope.Content(color: Color) {
        CountryFlag(
                flag = this@CountryFlags,
                modifier = Modifier.matchParentSize(),
                contentDescription = null,
        )
    }

    fun customize(contentDescription: TextSpec): IconSlot {
        return CountryFlagWithContentDescription(flag = this, contentDescription = contentDescription)
    }

    /**
     * The empty companion lets other code declare extensions that are called on CountryFlags
     * itself.
     */
    companion object
}
