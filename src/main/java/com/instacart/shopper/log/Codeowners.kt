/*
 * Each entry pairs a Kotlin object with a read-only CODEOWNER of type Team? set to null. The
 * objects hold no other state, take no arguments and need no call order. Each is a singleton
 * created on first access, and reading CODEOWNER from one never touches another.
 */
package com.instacart.shopper.log

// Code owners that the code names but whose team the tree does not record. Their CODEOWNER is
// null, so the callers log through the untagged TimberLogger instead of a team logger.

@Suppress("unused")
object Codeowner_featurescommunication_contextual {
  /**
   * Being a val of nullable type, this stays null for the life of the process, and any reader must
   * handle null before using it as a Team.
   */
  val CODEOWNER: Team? = null
}

/**
 * The annotation only silences the unused-declaration inspection for this object; it changes
 * nothing at run time.
 */
@Suppress("unused")
object Codeowner_featuresinbox {
  /**
   * Giving this object a Team value would change only this object's CODEOWNER, since no entry
   * refers to another.
   */
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_featureslfw {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_featuresmultiscan {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_featuresonboarding {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_featurespicking {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesapp_ratings {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariescore_state {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesids_epoxy {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesids_fulfillment {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesmvi {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariespicking_jobs {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesstore_busyness {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_librariesutilities_picking {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedbug_reportimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedbug_reportpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedids_composepublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedids_protopublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedids_shopperimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedmaps_utilitiespublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedrx_compose_extpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_accepted_batch_messagesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_achievement_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_achievement_celebrationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_achievement_landing_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_achievement_program_detailsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_achievement_rewards_detail_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_agent_supportimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_analyticsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_app_healthimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_app_qualityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_approved_miaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_auth_passkeyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_authimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_batch_triggerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_cycle_countsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_inventoryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_item_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_locateimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_pickingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_stagingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_automate_stowimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_bag_staging_locationsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_accept_issimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_acceptance_infoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_detailsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_evaluationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_locationcheckimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_nudgeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_batch_offer_exclusivityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_best_timesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_brazeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_bug_reportingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_cable_carimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_cameraimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_carrotworkimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_analytics_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_barcode_complianceimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_barcode_fullscreenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_bypass_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_bypass_completionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_bypass_failureimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_bypass_scan_codeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_interventions_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_interventionsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_introimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_item_declines_resolution_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_payment_bypassimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_rximpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_self_paddingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkout_shop2bagimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_checkoutimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_client_monitoringimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_club_membershipimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_commandoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_commonimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_communicationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_compliance_tunnels_and_bridgesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_composite_textpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_consent_supportimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_core_errorspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_core_utils_androidimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_core_utils_androidpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_create_accountimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_daoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_dashboardimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_data_placeholderpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_data_rpcpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_datapublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivering_customer_miaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivering_utilpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_deliveringimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_alcohol_refundimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_confirm_handoff_pin_entryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_feedback_blockimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_feedback_introimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_feedbackimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_identificationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_orderitemsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_orientationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_push_handlingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_receiptimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_refund_itemsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_scan_item_missingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_signatureimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_delivery_vehicle_preferencesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_deliveryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_demoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_device_status_checksimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_device_status_managerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_diagnostic_toolimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_add_debit_cardimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_batchsummaryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_cashoutimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_dailysummaryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_health_care_subsidyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_landingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_payment_methodsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_peak_payimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_positive_reinforcementimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_rlspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_transaction_historyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_earnings_weeklyadjustmentimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_edge_to_edgeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_educational_carouselimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_empty_state_recommendationsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_enter_cart_positionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_evidence_uploadimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_file_downloaderimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_find_areaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_find_staging_areaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_first_party_deliveryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_french_checkimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_fullscreen_takeoverimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_geo_level_experimentimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_geofenceimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_guarantee_offer_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_handoff_verificationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_handoffimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_head_to_storeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_healthimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_heavy_pay_eligibilityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_heavy_pay_policyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_help_centerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_identityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_imagesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_incident_outageimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_internal_toolsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_last_mile_deliveryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_lfw_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_lfw_info_sheetimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_lfw_pushimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_license_captureimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_locationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_emailimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_landingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_passwordimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_phone_number_changeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_smsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_utilsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_login_utilspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_map_filter_rule_apiimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_map_layersimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_map_with_marker_onlyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_marqetaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_common_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_customer_feedback_statsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_event_infoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_fullscreen_messageimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_how_to_improveimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_removed_ratingsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metrics_ui_transformerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_metricsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_mvi2public {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_mvi_loggingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_navigationpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_network_connectivity_bannerpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_network_securityimpl {
  val CODEOWNER: Team? = null
}

/**
 * The impl and public names below are separate objects, so each keeps its own CODEOWNER and they
 * can hold different values.
 */
@Suppress("unused")
object Codeowner_sharedshopper_networkimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_networkpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_notificationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_omega_extrasimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_omega_transitionerimpl {
  val CODEOWNER: Team? = null
}

/**
 * omegaimpl and omegapublic are likewise two independent objects, both null at present.
 */
@Suppress("unused")
object Codeowner_sharedshopper_omegaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_omegapublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_onboarding_comeback_promotionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_onboarding_utilspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_onboarding_vehicle_modalityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_onboarding_vm_provisionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_onboarding_walkthroughimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_order_actions_hubimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_order_issues_dispute_confirmation_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_order_issuesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_orientationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_packages_consolidationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_partner_pick_breaksimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_partner_pickimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_payment_card_interstitialimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_payment_card_pageimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_payment_cards_pageimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_performanceimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_permissionsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_permissionspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_pharma_rximpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_aisle_photo_frictionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_bag_dropzoneimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_bag_preparation_introimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_bag_preparationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_bagscanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_bagstagingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_barcode_not_foundimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_connectivity_trackingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_coreimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_digital_scale_hubimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_digital_scale_quantityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_digital_scales_introimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_digital_scalesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_flows_navigation_coreimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_flows_navigation_corepublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_forcemark_product_verification_resultimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_forcemark_rximpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_addimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_detailsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_quantifyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_replaceimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_item_searchimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_itemimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_multi_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_multiple_option_replacementimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_multiscan_weight_inputimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_orderitemimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_partial_replacement_introductionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_photoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_pick_to_lightpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_plu_verifyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_preference_pickerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_product_verification_introimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_product_verificationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_recommended_replacementsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_refund_optionsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_refund_order_itemimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_remove_from_cartimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_replacement_reviewimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_reportissueimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_select_replacement_optionsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_shelf_visualizationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_specific_replacementimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_stage_bagsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_suggest_replacementimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_trainingpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_utilsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_utilspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_validationsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_validationspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_picking_wrong_item_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_preferences_heavy_orderimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_prevent_location_offimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_profileimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_progress_trackerpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_promotion_detailsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_promotionsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_qr_mailerimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_queued_transition_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_recaptchaimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_receipt_checkimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_receipt_ocrpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_receipt_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reconciliation_surveyimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_referralsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reimbursement_create_editimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reimbursement_edit_requested_amountimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reimbursement_listimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reimbursement_order_listimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_reimbursement_view_photoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_remove_batchimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_report_incidentimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_returns_codeimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_returns_declineimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_returns_initiationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_returnsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_rouletteimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_rpcpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_runner_addon_order_push_handlingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_runner_order_handoffimpl {
  val CODEOWNER: Team? = null
}

/**
 * The three safety_alert entries here are independent of one another; each has its own null
 * CODEOWNER.
 */
@Suppress("unused")
object Codeowner_sharedshopper_safety_alert_dataimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_safety_alertimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_safety_alertpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_safety_emergency_servicesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_safety_toolkitimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_scanbinimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_scanimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_scanpublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_scheduleimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_securityimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_selfiechecks_consentimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_selfiechecks_dynamicimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_selfiechecksimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_sentryimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_settingsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_shelf_photoimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_shift_metricsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_shop_only_batch_orientationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_shopping_listimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_shopping_sequential_batchesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_sourced_images_orientationimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_sourced_imagesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_splash_screenimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_split_installimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_staging_add_bag_locationsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_staging_leave_certain_items_unbaggedimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_staging_organize_itemsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_staging_print_labelsimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_start_batch_fastimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_store_statusimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_survey_datapublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_survey_sentimentimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_system_noticesimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_task_platformimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_topnav_badged_menu_itemspublic {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_topnav_overflow_menu_itemimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_tracingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_trainingimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_vehicle_captureimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_vehicle_loading_instructionimpl {
  val CODEOWNER: Team? = null
}

@Suppress("unused")
object Codeowner_sharedshopper_virtual_batchesimpl {
  /**
   * Like every other entry, the last object holds only this null value.
   */
  val CODEOWNER: Team? = null
}
