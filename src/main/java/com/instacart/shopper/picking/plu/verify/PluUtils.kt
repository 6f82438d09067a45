package com.instacart.shopper.picking.plu.verify

// Digits a PLU code is accepted to start with
val STARTING_PLU_NUMBER = charArrayOf(
    '3','4','8','9'
)
