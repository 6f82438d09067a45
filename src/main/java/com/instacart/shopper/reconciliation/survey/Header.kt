/*
 * Holds an optional batch icon and optional progress; both default to null.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class Header(
    val batchIcon: IdentifierIcons? = null,
    val progress: Progress? = null,
)
