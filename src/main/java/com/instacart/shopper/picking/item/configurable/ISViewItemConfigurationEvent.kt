/*
 * Defines the view model's inputs. LoadEvent, the only one, is sent once from onCreate.
 */
package com.instacart.shopper.picking.item.configurable

sealed class ISViewItemConfigurationEvent {

    object LoadEvent : ISViewItemConfigurationEvent()
}
