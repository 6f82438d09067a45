/*
 * Empty Dagger module passed to the done-items subcomponent factory during injection.
 */
package com.instacart.shopper.automate.picking.done_items

import dagger.Module

@Module
class DoneItemsModule
