/*
 * An empty Dagger module that declares no provider methods or bindings.
 */
package com.instacart.telvaren.v2.dashboard

import dagger.Module

@Module
class HomeRouletteFilterModule
