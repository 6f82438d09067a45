/*
 * Declares a Dagger module with no provider methods, so including it contributes no bindings.
 */
package com.instacart.telvaren.v2.data.remote

import dagger.Module

@Module
class OkHttpRouletteFilterModule
