// Stands in for the device-signal SDK's TaskOutcome: how a module's task ended.
package com.alvotia.internal

enum class TaskOutcome { DONE }
