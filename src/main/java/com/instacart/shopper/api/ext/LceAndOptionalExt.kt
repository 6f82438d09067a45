package com.instacart.shopper.api.ext

import com.instacart.shopper.common.ISOptional
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function

/**
 * For distinctUntilChanged on LCE streams: two Loading or two Error states count as equal, Content
 * compares by equals.
 */
object DistinctLce : BiPredicate<ISLce<*>, ISLce<*>> by DistinctLcePredicate

/**
 * Unwraps a present optional; an empty one runs [doOnEmpty] and then fails the stream with
 * NoSuchElementException.
 */
fun <T : Any> presentOrError(doOnEmpty: () -> Unit = PresentOrErrorNoOp): Function<ISOptional<T>, T> =
    Function { optional ->
        val value = optional.value
        if (value == null) {
            doOnEmpty()
            throw NoSuchElementException("")
        }
        value
    }
