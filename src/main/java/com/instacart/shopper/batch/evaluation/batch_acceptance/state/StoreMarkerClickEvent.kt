/*
 * Payload-free singleton event whose type alone marks a store marker click.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

object StoreMarkerClickEvent : ViewEvent()
