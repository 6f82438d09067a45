package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformer
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformerImpl

/**
 * Needs no component. Each create pairs a new IdsTransformerImpl with the caller's callbacks.
 */
class MetricsUiTransformerCreator : MetricsUiTransformer.Factory {
                    override fun create(callbacks: MetricsUiTransformer.Callbacks): MetricsUiTransformerImpl {
                        return MetricsUiTransformerImpl(
                            IdsTransformerImpl(), 
                            callbacks
                        )
                    }
                }
