package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * An event that is triggered each time user press 1 of CTA buttons.
 */
object BatchListCtaButtonClickedEvent : BatchListMapEvent()
