/*
 * Empty Dagger module with no bindings; the activity passes a new instance to its subcomponent
 * factory.
 */
package com.instacart.shopper.demo

import dagger.Module

@Module
class DemoOrdersModule
