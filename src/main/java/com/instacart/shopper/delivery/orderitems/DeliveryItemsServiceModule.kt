/*
 * Declares an empty class with no members, parameters or behavior.
 */
package com.instacart.shopper.delivery.orderitems

class DeliveryItemsServiceModule
