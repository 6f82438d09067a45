/*
 * Checks whether a replacement's amount to pick is present and carries at least a quantity or a
 * weight.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instacart.shopper.data.orderitem.PickingAmount;
import com.instacart.shopper.picking.validations.ReplacementValidationInfo;

public final class RatingDialogValidator {
    public static final boolean hasAmountToPick(ReplacementValidationInfo info) {
        PickingAmount pickingAmount = info.getAmountToPick();
        if (pickingAmount != null) {
            // A quantity with a null weight still returns true; only both null, or a null amount,
            // gives false.
            if (pickingAmount.getQuantity() == null && pickingAmount.getWeight() == null) {
                return false;
            }
            return true;
        }
        return false;
    }
}
