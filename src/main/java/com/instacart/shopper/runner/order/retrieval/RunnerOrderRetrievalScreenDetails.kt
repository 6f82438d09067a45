package com.instacart.shopper.runner.order.retrieval

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import java.util.ArrayList

/**
 * Data model class for Runner Order Retrieval Screen.
 */
data class RunnerOrderRetrievalScreenDetails(
    val title: ValueText,
    val footerButton: ButtonSpec?,
    val orderCards: ArrayList<OrderCardSpec>,
)
