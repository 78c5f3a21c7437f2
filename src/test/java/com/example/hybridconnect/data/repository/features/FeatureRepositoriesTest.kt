/*
 * Tests the feature and feature-pass repositories reading from a MockWebServer through the
 * NetworkModule stack. Each test enqueues the feature response first and the passes response
 * second, matching the order of its calls. A success maps the JSON into models, with _id becoming
 * the id and durationHours a Double. An error with a JSON message throws that message, while an
 * error body that isn't JSON makes the repository throw its own text. An empty body gives no
 * feature and an empty pass list.
 */
package com.example.hybridconnect.data.repository.features

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureRepositoriesTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = testDatabase(context)
    /**
     * The settings repository is kept only long enough to store the server URL that the network
     * client is built from.
     */
    private val api = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao()).let {
        it.saveSetting(AppSetting.SERVER_URL, server.url("/").toString())
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(it)))
    }
    private val features = FeatureRepositoryImpl(api)
    private val passes = FeaturePassRepositoryImpl(api)

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun aFeatureAndItsPassesAreReadFromTheServer() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":{"_id":"f-1","code":"sms","name":"SMS","description":"d","requiresPurchase":true,"isActive":true}}"""
        ))
        server.enqueue(MockResponse().setBody(
            """{"data":[{"_id":"p-1","name":"Day","description":"d","durationHours":24,"price":20,"isActive":true}]}"""
        ))

        assertEquals(Feature("f-1", "sms", "SMS", "d", true, true), features.getFeatureByCode("sms"))
        // durationHours 24 in the JSON reads as 24.0, and the pass's price of 20 stays an Int.
        assertEquals(listOf(FeaturePass("p-1", "Day", "d", 24.0, 20, isActive = true)), passes.getPassesForFeatureId("f-1"))
    }

    @Test
    fun aServerErrorThrowsItsMessageOrTheRepositorysOwn() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Feature not found"}"""))
        // This HTML body has no message field, so the passes repository throws its own message
        // naming the feature ID instead.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))

        assertEquals("Feature not found", assertThrows(Exception::class.java) {
            runBlocking { features.getFeatureByCode("sms") }
        }.message)
        assertEquals("Error fetching feature passes for feature ID: f-1", assertThrows(Exception::class.java) {
            runBlocking { passes.getPassesForFeatureId("f-1") }
        }.message)
    }

    @Test
    fun anEmptyBodyGivesNoFeatureAndNoPasses() = runBlocking {
        // A 204 with no body makes getFeatureByCode return null, and {"data":null} makes
        // getPassesForFeatureId return an empty list.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setBody("""{"data":null}"""))

        assertNull(features.getFeatureByCode("sms"))
        assertEquals(emptyList<FeaturePass>(), passes.getPassesForFeatureId("f-1"))
    }
}
