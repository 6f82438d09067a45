/*
 * Immutable snapshot of the package consolidation screen: a title, optional rich-text blocks,
 * selectable packages and primary and optional secondary buttons.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.composite_text.CompositeTextSpec

data class PackageConsolidationScreenDetails(
    val title: String,
    val description: CompositeTextSpec?,
    val header: CompositeTextSpec?,
    val selectablePackages: List<SelectablePackage>,
    val primaryButton: PrimaryButton,
    val secondaryButton: SecondaryButton?,
)
