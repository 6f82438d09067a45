/*
 * Gives access to a private SharedPreferences file named "permissions" for storing
 * permission-related values.
 */
package com.instacart.shopper.permissions

import android.content.Context
import android.content.SharedPreferences

class ISPermissionsRepo(
    context: Context
) {
    internal val preferences: SharedPreferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
}
