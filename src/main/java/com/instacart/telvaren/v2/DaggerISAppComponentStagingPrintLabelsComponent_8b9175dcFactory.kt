package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsRouterImp
import com.instacart.shopper.checkout.self.padding.sms.`CheckoutSelfPaddingSmsRouterImp$currentCheckoutOmegaStateOrError$1$2$1`
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StagingPrintLabelsComponent_8b9175dcFactory`(
  @JvmField public val iSAppComponentImpl: Any?,
) : Function<Any, Any> {
  public override fun apply(t: Any): Any {
    // t must be an ISOptional holding an ISBatch or null. An empty optional and a batch with a
    // null machine id both take the no-batch path below.
    val batchId: String? = ((t as ISOptional<*>).value as ISBatch?)?.getMachineId();
    if (batchId != null) {
      Timber.w("Active batch found, fetching current state for machineId: $batchId");
      // This reuses the organize-items factory class as the error handler. Its field carries the
      // machine id, which is used only in the log message.
      val fallback = `DaggerISAppComponent$StagingOrganizeItemsComponent_a481ebdeFactory`(batchId)
          as Function<Throwable, SingleSource<Nothing>>
      // iSAppComponentImpl must be a CheckoutSelfPaddingSmsRouterImp. Errors from currentState or
      // the map step resume with an empty optional.
      return (iSAppComponentImpl as CheckoutSelfPaddingSmsRouterImp).omega.currentState(batchId)
          .map(`CheckoutSelfPaddingSmsRouterImp$currentCheckoutOmegaStateOrError$1$2$1`.INSTANCE)
          .onErrorResumeNext(fallback);
    }
    // This returns the same empty optional as the error path, so downstream cannot tell "no batch"
    // from "fetch failed".
    Timber.w("Active batch is not found, fallback");
    return Single.just(ISOptional<Any?>(null))
  }
}
