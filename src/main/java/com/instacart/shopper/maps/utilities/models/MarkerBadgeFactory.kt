/*
 * Declares MarkerBadgeFactory, a class with no body or members.
 */
package com.instacart.shopper.maps.utilities.models

class MarkerBadgeFactory
