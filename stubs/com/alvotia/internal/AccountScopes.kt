// Stands in for the device-signal SDK's AccountScopes: the scope an account action runs under.
package com.alvotia.internal

enum class AccountScopes { ACCOUNT_ID }
