package com.instacart.shopper.automate.locate

import android.app.Activity
import dagger.Module

/**
 * The locate screens' module: holds the activity that builds the locate component.
 */
@Module
class LocateModule(val activity: Activity)
