/*
 * A marker interface for bag staging that declares no members.
 */
package com.instacart.shopper.picking.bagstaging

interface BagStagingStagingCountFixRoulette
