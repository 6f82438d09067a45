package com.instacart.shopper.geo.level.experiment

/**
 * One geo level experiment of the shopper, as the experiment repo keeps it after a load.
 */
class ShopperGeoLevelData
