package com.instacart.shopper.ids.compose.edge.to.edge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The default edge-to-edge spec, kept across recompositions.
 */
@Composable
fun rememberEdgeToEdgeSpec(): EdgeToEdgeSpec = remember { EdgeToEdgeSpec() }
