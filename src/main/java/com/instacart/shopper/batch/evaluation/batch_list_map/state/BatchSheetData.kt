package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.common.VirtualBatchId
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSectionBannersData
import com.instacart.shopper.batch.evaluation.common.SheetBottomBannerData
import com.instacart.shopper.batch.evaluation.common.SheetTopBannerData
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.lfw.banner.ui.BannerCarouselSpec

/**
 * This is most of what's needed to render the sheet
 */
data class BatchSheetData(
  val batchesStateSubtitle: String? = null,
  val dependenciesRequiredBanner: DependenciesRequiredData? = null,
  val topBanner: SheetTopBannerData? = null,
  val bottomHeaderBanner: SheetBottomBannerData? = null,
  val hasEmptyStateSheet: Boolean = false,
  val totalGuaranteeEligibleCount: Int = 0,
  val sections: List<SectionSheetData> = listOf(),
  val sectionBannersData: Map<String, BatchListSectionBannersData>? = null,
  val metadata: Map<VirtualBatchId, Metadata> = emptyMap(),
  val showSectionBanners: Boolean = false,
  val recommendationsContent: Recommendations.Content? = null,
  val bannerCarouselSpec: BannerCarouselSpec? = null,
)
