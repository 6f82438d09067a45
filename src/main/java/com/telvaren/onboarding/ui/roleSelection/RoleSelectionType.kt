/*
 * Describes the FSS and ISS role pages. Each entry holds the view id used to find the page's
 * RoleSelectionView, plus the illustration and text resources it shows. Positions 0 and 1 match
 * the pager indexes that the pages view maps to role events.
 */
package com.telvaren.onboarding.ui.roleSelection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.telvaren.R

enum class RoleSelectionType(
    val id: Int,
    val position: Int,
    @DrawableRes val drawableResId: Int,
    @StringRes val tabTitleId: Int,
    @StringRes val contentTitleId: Int
) {
    FSS(
        id = R.id.fss_role_selection_view,
        position = 0,
        drawableResId = R.drawable.is_fss_role_illustration,
        tabTitleId = R.string.is_fss_tab_title,
        contentTitleId = R.string.is_fss_name
    ),
    ISS(
        id = R.id.iss_role_selection_view,
        position = 1,
        drawableResId = R.drawable.is_iss_role_illustration,
        tabTitleId = R.string.is_iss_tab_title,
        contentTitleId = R.string.is_iss_name
    )
}
