/*
 * A closed set of label kinds: two fixed labels and one carrying text supplied by the server.
 */
package com.instacart.shopper.batch_accept_iss.picking.compose

internal sealed class BatchAcceptPickingLabelsSpec {
    data object Alcoholic: BatchAcceptPickingLabelsSpec()
    data class ServerProvided(val text: String): BatchAcceptPickingLabelsSpec()
    data object SplitOrder: BatchAcceptPickingLabelsSpec()
}
