/*
 * Declares a coroutine-based RPC contract for an achievement program service with five calls, each
 * taking one request message and returning one response message. Each call's WireRpc annotation
 * ties it to a gRPC path, names the request and response codecs, and records the proto source
 * file. Each codec is named as a Class#ADAPTER string pointing at a companion field, such as the
 * ADAPTER on GetCelebrationRequest. The interface holds no state, and implementations supply the
 * bodies.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface AchievementProgramServiceApi : Service {
    /**
     * The path must match the server's method exactly: a slash, the package-qualified service
     * name, another slash, then the method name as written in the proto.
     */
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/GetLandingScreen",
        requestAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto")
    /**
     * Because each call is suspend, callers must invoke it from a coroutine. The function names
     * keep the proto's capitalised method names, so callers write GetLandingScreen rather than a
     * camel-cased name.
     */
    public suspend fun GetLandingScreen(request: GetLandingScreenRequest): GetLandingScreenResponse

    @WireRpc(
        path = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/GetCelebration",
        requestAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto")
    /**
     * GetCelebrationRequest declares no fields, so a caller passes GetCelebrationRequest() and the
     * call is identified by its path alone.
     */
    public suspend fun GetCelebration(request: GetCelebrationRequest): GetCelebrationResponse

    /**
     * The compiler does not check these adapter strings, so renaming a message class or its
     * ADAPTER field leaves them stale unless they are updated by hand.
     */
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/GetRewardsDetailScreen",
        requestAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto")
    public suspend fun GetRewardsDetailScreen(request: GetRewardsDetailScreenRequest): GetRewardsDetailScreenResponse

    @WireRpc(
        path = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/GetProgramDetailsScreen",
        requestAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto")
    public suspend fun GetProgramDetailsScreen(request: GetProgramDetailsScreenRequest): GetProgramDetailsScreenResponse

    @WireRpc(
        path = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/RecordCelebrationShown",
        requestAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto")
    /**
     * The return type continues on the next line only for length; the call follows the same
     * one-request, one-response shape as the others.
     */
    public suspend fun RecordCelebrationShown(request: RecordCelebrationShownRequest):
            RecordCelebrationShownResponse
}
