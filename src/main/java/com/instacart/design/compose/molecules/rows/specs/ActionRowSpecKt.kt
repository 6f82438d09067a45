/*
 * Holds the edit-icon default that action rows show when trailing.
 */
@file:JvmName("ActionRowSpecKt")

package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.icons.Icons

internal val DefaultActionTrailing = RowIconSpec(Icons.Edit)
