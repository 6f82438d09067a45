/*
 * Sealed root for task effects, so every subclass must live in this package and module.
 */
package com.instacart.telvaren.inbox.task

sealed class TaskEffect
