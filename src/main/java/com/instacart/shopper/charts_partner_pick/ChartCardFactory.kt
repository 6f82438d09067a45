package com.instacart.shopper.charts_partner_pick

/**
 * Declares no members, so building cards needs the methods of ChartCardFactoryImpl.
 */
interface ChartCardFactory
