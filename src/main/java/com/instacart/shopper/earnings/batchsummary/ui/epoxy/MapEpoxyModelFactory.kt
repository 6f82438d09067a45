package com.instacart.shopper.earnings.batchsummary.ui.epoxy

/**
 * Declares no members; GoogleMapEpoxyModelFactory implements it.
 */
interface MapEpoxyModelFactory
