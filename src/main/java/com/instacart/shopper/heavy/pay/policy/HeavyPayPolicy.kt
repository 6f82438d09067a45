/*
 * Display model for the policy screen: a plain title, a rich-text description and a footer button
 * label.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeTextSpec

data class HeavyPayPolicy(
    val title: String,
    val description: CompositeTextSpec,
    val buttonLabel: ValueText,
)
