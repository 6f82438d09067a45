package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StagingOrganizeItemsComponent_a481ebdeFactory`(
  @JvmField public val iSAppComponentImpl: Any?,
) : Function<Any, Any> {
  // Any failure while fetching the batch state falls back to an empty optional.
  public override fun apply(t: Any): Any {
    // The field holds the batch machine id passed in by the print-labels factory. Any other
    // non-String value throws ClassCastException here. The throwable t is not logged, and only the
    // id appears in the message.
    Timber.w("Active batch state is not found, fallback: " + (iSAppComponentImpl as String));
    return Single.just(ISOptional<Any?>(null))
  }
}
