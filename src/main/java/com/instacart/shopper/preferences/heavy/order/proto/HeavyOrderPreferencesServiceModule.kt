/*
 * Declares an empty Dagger module with no bindings or includes.
 */
package com.instacart.shopper.preferences.heavy.order.proto

import dagger.Module

@Module
class HeavyOrderPreferencesServiceModule
