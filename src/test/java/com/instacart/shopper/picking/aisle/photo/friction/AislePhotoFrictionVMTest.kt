/*
 * Tests the aisle photo friction view model against a real SQLDelight database under Robolectric,
 * so the "presented" setting written on first load can be read back through the same order item
 * settings DAO the repository uses. The database and DAO are rebuilt before each test and the
 * driver is closed after it, so no setting carries from one test to the next. Within one test, two
 * view models share that DAO, which is how the second load sees the flag the first one wrote. Each
 * view model comes from vm(), and its order items repository is a dynamic proxy that answers only
 * orderItemMaybe.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.dao.CoreDataModule_ProvidesISSqlDelightDbFactory
import com.instacart.shopper.dao.ISSqlDelightDbFactory
import com.instacart.shopper.dao.impl.ISSqlDelightDbImpl
import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.dao.setting.OrderItemSettingsDaoImpl
import com.instacart.shopper.dao.setting.SettingsDaoFactoryImpl
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute
import com.instacart.shopper.moshi.adapter.DefaultBoolJsonAdapterFactory
import com.instacart.shopper.moshi.adapter.TimeZoneJsonAdapter
import com.instacart.shopper.moshi.adapter.ZeroIfNullJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The aisle photo friction screen: shown once per order item, then bypassed to suggest
 * replacement; skip goes on to suggest replacement, take photo opens the standalone photo screen.
 */
@RunWith(RobolectricTestRunner::class)
class AislePhotoFrictionVMTest {

    /**
     * Set in setUp and closed in tearDown; closing it ends the database that the test used.
     */
    private lateinit var driver: AndroidSqliteDriver
    /**
     * The same instance backs the repository built in vm() and the read-back assertion, so both
     * see the same stored settings.
     */
    private lateinit var settingsDao: OrderItemSettingsDaoImpl

    /**
     * The only order item the proxy knows; vm() passes its id, 42, so orderItemMaybe finds it.
     */
    private val orderItem = ISOrderItem(id = 42)

    /**
     * Stub that reports demo mode as off; its Completable calls finish at once.
     */
    private val demoMode = object : DemoModeApi {
        override val isDemoMode = false
        override val demoOrderId = 0L
        override fun setDemoModeOrderId(id: Long) = Completable.complete()
        override fun clearDemoMode() = Completable.complete()
        override fun clearDemoModeSync() = Unit
    }

    /** Only orderItemMaybe is used by the screen; it finds the one order item by its id. */
    private val orderItems = Proxy.newProxyInstance(
        ISOrderItemsRepoApi::class.java.classLoader,
        arrayOf(ISOrderItemsRepoApi::class.java)
    ) { _, method, args ->
        check(method.name == "orderItemMaybe") { "unexpected call ${method.name}" }
        // Gives the item only when the first argument equals orderItem.id and an empty Maybe for
        // any other id; any method other than orderItemMaybe fails the check above with its name.
        if (args[0] == orderItem.id) Maybe.just(orderItem) else Maybe.empty<ISOrderItem>()
    } as ISOrderItemsRepoApi

    @Before
    fun setUp() {
        // The database factory and the settings DAO factory both take this Moshi instance, so it
        // carries the app's own adapters for nulls, booleans, dates and time zones.
        val moshi = Moshi.Builder()
            .add(ZeroIfNullJsonAdapterFactory)
            .add(DefaultBoolJsonAdapterFactory)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(TimeZone::class.java, TimeZoneJsonAdapter.nullSafe())
            .build()
        // A null name gives an unnamed SQLite database that is not kept in a file, so each test
        // starts empty.
        driver = AndroidSqliteDriver(ISSqlDelightDbImpl.Schema, RuntimeEnvironment.getApplication(), null)
        // Built through the core data module's provider, so the test gets the same database setup
        // as the app.
        val db = CoreDataModule_ProvidesISSqlDelightDbFactory.providesISSqlDelightDb(ISSqlDelightDbFactory(driver, moshi))
        settingsDao = OrderItemSettingsDaoImpl(db, SettingsDaoFactoryImpl(db, moshi))
    }

    @After
    fun tearDown() {
        driver.close()
    }

    /**
     * Ids 1 and 2 are the ones the SharePhoto route is expected to carry in the second test.
     */
    private fun vm() = AislePhotoFrictionVM(
        batchId = 1,
        deliveryId = 2,
        orderItemId = orderItem.id,
        customerName = "Dana",
        aislePhotoRepo = ISAislePhotoRepoImpl(settingsDao, demoMode),
        orderItemsRepoApi = orderItems,
    )

    @Test
    fun firstLoadShowsTheScreenAndMarksItPresentedLaterLoadsGoToSuggestReplacement() {
        val first = vm()
        // Subscribing before ScreenLoad captures every emission; awaitCount(2) waits for at least
        // two states, and the last one must no longer be loading.
        val states = first.viewState.test()
        first.processInput(AislePhotoFrictionEvent.ScreenLoad())
        states.awaitCount(2)

        val shown = states.values().last()
        assertFalse(shown.isLoading)
        assertEquals("Dana", shown.customerName)
        // The first load must have stored WAS_AISLE_PHOTO_PRESENTED as true for item 42.
        assertEquals(
            true,
            settingsDao.forId(orderItem.id).get(OrderItemSettingsDao.WAS_AISLE_PHOTO_PRESENTED).blockingGet().value
        )

        // A new view model over the same DAO finds the flag already set, so it emits a navigation
        // effect and does not show the screen again.
        val second = vm()
        val effects = second.viewEffects.test()
        second.processInput(AislePhotoFrictionEvent.ScreenLoad())
        effects.awaitCount(1)

        val bypass = effects.values().single() as AislePhotoFrictionEffect.Navigate
        assertTrue(bypass.route is SuggestReplacementRoute)
        assertTrue(bypass.shouldFinish)
    }

    @Test
    fun skipContinuesToSuggestReplacementAndTakePhotoOpensTheStandalonePhotoScreen() {
        val vm = vm()
        val effects = vm.viewEffects.test()

        // Neither click needs a ScreenLoad first; the effects arrive in click order, which the
        // destructuring below depends on.
        vm.processInput(AislePhotoFrictionEvent.SkipButtonClicked())
        vm.processInput(AislePhotoFrictionEvent.TakePhotoButtonClicked())

        // Destructuring takes the first two effects, skip then photo; a cast fails the test if
        // either effect is not a Navigate.
        val (skip, photo) = effects.values().map { it as AislePhotoFrictionEffect.Navigate }
        assertTrue(skip.route is SuggestReplacementRoute)
        assertTrue(skip.shouldFinish)
        // The photo route carries the batch, delivery and item ids given in vm(), and unlike skip
        // it does not set shouldFinish.
        assertEquals(Route.Picking.SharePhoto(batchId = 1, deliveryId = 2, orderItemId = orderItem.id), photo.route)
        assertFalse(photo.shouldFinish)
        assertEquals(mapOf("is_standalone" to true), photo.params)
    }
}
