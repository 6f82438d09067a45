/*
 * Declares ActiveDeliveryModuleBinding as a class with no members or body.
 */
package com.instacart.shopper.delivering

class ActiveDeliveryModuleBinding
