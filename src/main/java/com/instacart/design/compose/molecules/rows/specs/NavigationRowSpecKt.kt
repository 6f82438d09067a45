/*
 * Chevron icon used as the trailing option when a navigation row has none it can use.
 */
@file:JvmName("NavigationRowSpecKt")

package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.icons.Icons

val DefaultNavTrailing = RowIconSpec(Icons.ChevronRight, null)
