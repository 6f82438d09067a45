/*
 * Builds one fixed DigitalScaleHubContent sample. It copies the title, step texts, image URLs and
 * button labels out of a hard-coded API message, so editing that message changes the sample too.
 * The private API value is read only by hubContentTestData. hubContentTestData indexes the steps
 * list directly at 0 to 3, so that list must keep at least four entries. Those entries must stay
 * in the same order as the step types chosen below.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.picking.digital.scale.hub.impl.R
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubStep
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent as ApiDigitalScaleHubContent

// Backend hub content the test data below is mapped from.
private val apiHubContent = ApiDigitalScaleHubContent(
    "Use digital scale to  get weight",
    "PLU number",
            listOf(
                DigitalScaleHubStep(
                    DigitalScaleHubStep.StepType.STEP_TYPE_FIND_SCALE,
                    1, "Find the digital scale", "Look for the scale in the produce area", "Next", "www.grocer.example/step1"),
                DigitalScaleHubStep(
                    DigitalScaleHubStep.StepType.STEP_TYPE_ENTER_PLU_NUMBER,
                    2, "Enter PLU number", "Enter the PLU number below into the digital scale to find the item.", "Next", "www.grocer.example/step2"),
                DigitalScaleHubStep(
                    DigitalScaleHubStep.StepType.STEP_TYPE_INPUT_WEIGHT,
                    3, "Place item on scale", "Input the weight displayed on the digital scale. For large quantities, you can split it up and collect multiple weights.", "Confirm weight", "www.grocer.example/step3"),
                DigitalScaleHubStep(
                    DigitalScaleHubStep.StepType.STEP_TYPE_SCAN_BARCODE,
                    4, "Scan the barcode", "Use your mobile device to scan the barcode that appears on the digital scale.", "Scan barcode", "www.grocer.example/step4")
            ),
)

/**
 * Each step pairs a hard-coded DigitalScaleHubStepType with the API step at the same index. The
 * API step's own type and step number are never read, so reordering the API list would mismatch
 * types and text. The !! on description throws a NullPointerException while this value is built if
 * any of the four descriptions is null. Buttons get empty click lambdas, so pressing them does
 * nothing. The PLU codes are literal strings, not API data. The two ResourceTextWithFormatArgs
 * fill their string resources with the listed arguments, for example "1.38" with
 * CostUnit.LB.value.
 */
internal val hubContentTestData = DigitalScaleHubContent(
    apiHubContent.title,
    listOf(
        DigitalScaleHubContent.DigitalScaleHubStep(
            DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_FIND_SCALE,
            apiHubContent.steps[0].title,
            apiHubContent.steps[0].description!!,
            apiHubContent.steps[0].image_url,
            ButtonSpec(apiHubContent.steps[0].button_text.toTextSpec(), {}),
        ),
        DigitalScaleHubContent.DigitalScaleHubStep(
            DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_ENTER_PLU_NUMBER,
            apiHubContent.steps[1].title,
            apiHubContent.steps[1].description!!,
            apiHubContent.steps[1].image_url,
            ButtonSpec(apiHubContent.steps[1].button_text.toTextSpec(), {}),
        ),
        DigitalScaleHubContent.DigitalScaleHubStep(
            DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_INPUT_WEIGHT,
            apiHubContent.steps[2].title,
            apiHubContent.steps[2].description!!,
            apiHubContent.steps[2].image_url,
            ButtonSpec(apiHubContent.steps[2].button_text.toTextSpec(), {}),
        ),
        DigitalScaleHubContent.DigitalScaleHubStep(
            DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_SCAN_BARCODE,
            apiHubContent.steps[3].title,
            apiHubContent.steps[3].description!!,
            apiHubContent.steps[3].image_url,
            ButtonSpec(apiHubContent.steps[3].button_text.toTextSpec(), {}),
        ),
    ),
    DigitalScaleHubContent.PluContent(listOf("1234", "5678", "9012"), apiHubContent.plu_descriptor),
    ResourceTextWithFormatArgs(R.string.text_quantity_2_decimal_endText_format, listOf("1.38", CostUnit.LB.value)),
    ResourceTextWithFormatArgs(R.string.digital_scale_hub_quantity_input_hint, listOf("3")),
    0,
    0,
    70L,
    null,
)
