// Stand-in for the scanning SDK's collection helpers for values handed to its native layer.
@file:JvmName("CollectionExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = if (this is Collection<T>) ArrayList(this) else ArrayList<T>().also { list -> forEach { list.add(it) } }

fun <T> Array<out T>.toArrayList(): ArrayList<T> = ArrayList(this.asList())

fun <T> ArrayList<T>?.orEmpty(): List<T> = this ?: emptyList()
