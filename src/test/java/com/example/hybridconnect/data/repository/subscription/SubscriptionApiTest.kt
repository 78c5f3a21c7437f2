/*
 * Tests the subscription and payment repositories against a MockWebServer through the
 * NetworkModule client. The settings hold the server URL and APP_CONNECT_ID, sent as connectId in
 * request bodies and queries. Buying a pass sends the pass id and the limit stored for that
 * feature, then stores the server's newLimit. A server error throws the server's message and an
 * empty 204 throws the repository's own text, and neither failure writes a row. Coupon redemption
 * and the admin-number lookups follow the same three outcomes, and each test enqueues responses in
 * call order.
 */
package com.example.hybridconnect.data.repository.subscription

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.remote.api.response.RedeemCouponResult
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionApiTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = testDatabase(context)
    private val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao()).apply {
        saveSetting(AppSetting.SERVER_URL, server.url("/").toString())
        // This value is sent as connectId in the addSubscription body and in the admin-numbers
        // query string.
        saveSetting(AppSetting.APP_CONNECT_ID, "agent-app")
    }
    private val api = NetworkModule.provideApiService(
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings))
    )
    private val subscriptions = SubscriptionRepositoryImpl(api, settings, db.subscriptionDao())
    private val payments = PaymentRepositoryImpl(api, settings)
    private val feature = Feature("f-1", "sms", "SMS", "d", true, true)
    private val pass = FeaturePass("p-1", "Day", "d", 24.0, 20, isActive = true)

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Runs the suspend block and returns the message of the exception it throws; assertThrows
     * fails the test if nothing is thrown.
     */
    private fun failure(block: suspend () -> Unit) =
        assertThrows(Exception::class.java) { runBlocking { block() } }.message

    @Test
    fun aPaidPassStoresTheServersNewLimit() = runBlocking {
        // The stored limit 1000 is sent as currentLimit; afterwards the row holds the server's
        // 90000, not 1000 + 90000 = 91000.
        db.subscriptionDao().upsert(SubscriptionEntity("sms", "UNLIMITED", 1_000))
        server.enqueue(MockResponse().setBody("""{"data":{"newLimit":90000,"serverTime":1}}"""))

        subscriptions.addSubscription(feature, pass)

        val sent = JSONObject(server.takeRequest().body.readUtf8())
        // Both sent fields are checked at once as one pair.
        assertEquals("p-1" to 1_000L, sent.getString("featurePassId") to sent.getLong("currentLimit"))
        assertEquals("agent-app", sent.getString("connectId"))
        // The row stays keyed by the feature's code "sms" and keeps its stored type UNLIMITED;
        // only the limit changes.
        assertEquals(SubscriptionEntity("sms", "UNLIMITED", 90_000), db.subscriptionDao().getByFeatureCode("sms"))
    }

    @Test
    fun anUnpaidPassOrAnEmptyAnswerStoresNothing() = runBlocking {
        // The 402 answers the first purchase attempt and the 204 the second.
        server.enqueue(MockResponse().setResponseCode(402).setBody("""{"message":"No payment received"}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals("No payment received", failure { subscriptions.addSubscription(feature, pass) })
        assertEquals("Received empty response while renewing your subscription", failure {
            subscriptions.addSubscription(feature, pass)
        })
        // Neither failed purchase created a row for the feature.
        assertNull(db.subscriptionDao().getByFeatureCode("sms"))
    }

    @Test
    fun aCouponIsRedeemedOnlyWhenTheServerHoldsIt() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"name":"Promo","durationHours":12}}"""))
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Unknown coupon"}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        // The server's durationHours 12 comes back as 12.0 in the result.
        assertEquals(RedeemCouponResult("Promo", 12.0), subscriptions.redeemCoupon("C1", "sms"))
        // This takeRequest returns the first, successful redemption, since no request was taken
        // before; its body holds exactly the coupon and feature codes in that order.
        assertEquals("""{"couponCode":"C1","featureCode":"sms"}""", server.takeRequest().body.readUtf8())
        assertEquals("Unknown coupon", failure { subscriptions.redeemCoupon("C1", "sms") })
        assertEquals("Empty response from redeem coupon API", failure { subscriptions.redeemCoupon("C1", "sms") })
    }

    @Test
    fun adminNumbersComeFromTheServer() = runBlocking {
        // One response carries both numbers, and getAdminSubscriptionNumber returns the
        // subscriptionNumber field.
        server.enqueue(MockResponse().setBody("""{"data":{"subscriptionNumber":"0700000001","siteLinkNumber":"0700000002"}}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Not signed in"}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals("0700000001", payments.getAdminSubscriptionNumber())
        // The lookup is a request to /api/admin/numbers with the stored connectId as a query
        // parameter.
        assertEquals("/api/admin/numbers?connectId=agent-app", server.takeRequest().path)
        assertEquals("Not signed in", failure { payments.getAdminSiteLinkNumber() })
        assertEquals("Empty response from admin numbers API", failure { payments.getAdminSiteLinkNumber() })
    }
}
