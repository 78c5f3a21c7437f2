/*
 * Tests pairing apps with the server and linking offers to them in Room. setUp builds a fresh test
 * database, stores the agent id that connectApp sends, and points a Retrofit client at the
 * MockWebServer. A successful connect posts to /api/apps/connect and saves the returned app
 * locally. A refused one throws the server's message and saves nothing. The offer-link test
 * inserts apps directly through the DAO and offers through OfferRepositoryImpl, then reads them
 * back grouped per offer and per app.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConnectedAppRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repository: ConnectedAppRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = testDatabase(context)
        val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        // connectApp reads this id and sends it as agentId in the request body.
        settings.saveSetting(AppSetting.AGENT_ID, "agent-1")
        // This client is built directly with only a Gson converter, not through NetworkModule, so
        // requests reach the mock server's base URL unchanged.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        repository = ConnectedAppRepositoryImpl(db.connectedAppDao(), db.appOfferDao(), settings, api)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun connectingPairsTheAppOnTheServerAndStoresIt() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"connectId":"dev-1","appName":"Phone A","isOnline":true}}"""))

        val app = repository.connectApp("dev-1")

        val request = server.takeRequest()
        assertEquals("/api/apps/connect", request.path)
        assertTrue(request.body.readUtf8().contains("\"agentId\":\"agent-1\""))
        assertEquals(listOf(app), repository.getConnectedApps().first())
        // The stored app starts as STATE_STOPPED, although the server reply carries isOnline true
        // and no state.
        assertEquals(AppState.STATE_STOPPED, app.appState)
    }

    @Test
    fun aRefusedPairingThrowsTheServerMessageAndStoresNothing() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Unknown device"}"""))

        // connectApp suspends, so it runs in runBlocking inside the lambda assertThrows calls; the
        // outer runBlocking cannot catch for assertThrows.
        val error = assertThrows(Exception::class.java) { runBlocking { repository.connectApp("dev-9") } }

        assertEquals("Unknown device", error.message)
        assertTrue(repository.getConnectedApps().first().isEmpty())
    }

    @Test
    fun appsAreFoundByTheOffersAssignedToThem() = runBlocking {
        // Each app gets its id as its name, state RUNNING and createdAt 1, 2 or 3.
        listOf("a" to 1L, "b" to 2L, "c" to 3L).forEach { (id, createdAt) ->
            db.connectedAppDao().upsert(ConnectedAppEntity(id, id, true, AppState.STATE_RUNNING, 0.0, 0.0, createdAt))
        }
        // The offers are saved through the offer repository before any link to an app is made.
        val offers = OfferRepositoryImpl(db.offerDao())
        val daily = offer(20).also { offers.addOffer(it) }
        val weekly = offer(99).also { offers.addOffer(it) }
        // b is linked before a, yet the lookup below returns a then b, so the result is not in
        // link order.
        repository.addOfferToApp("b", daily)
        repository.addOfferToApp("a", daily)
        // Linking a to daily a second time still counts as one offer for a in the counts below, so
        // a repeated link is not counted twice.
        repository.addOfferToApp("a", daily)
        repository.addOfferToApp("c", weekly)

        assertEquals(listOf("a", "b"), repository.getAppsByOffer(daily).map { it.connectId })
        // The map goes from connectId to the number of offers linked to that app.
        assertEquals(mapOf("a" to 1, "b" to 1, "c" to 1), repository.getConnectedOffersCount().first())

        // Removing a's link leaves b's link to daily and c's link to weekly in place.
        repository.removeOfferFromApp("a", daily)
        assertEquals(listOf("b"), repository.getAppsByOffer(daily).map { it.connectId })
        assertEquals(listOf(weekly), repository.getOffersForApp("c").first())
    }
}
