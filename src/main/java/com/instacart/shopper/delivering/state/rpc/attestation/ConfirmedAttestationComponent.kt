/*
 * Lets a parent supply the worker's dependency graph, typed as Any.
 */
package com.instacart.shopper.delivering.state.rpc.attestation


interface ConfirmedAttestationComponent {
  interface Parent {
    fun confirmedAttestationModuleComponent(): Any
  }
}
