/*
 * Checks that the Retrofit stack from NetworkModule takes the server URL and access token from
 * settings when each call is made, not when the stack is built. The client is created first, and
 * only then are the URL and token saved. Two queued responses answer two calls, with the token
 * cleared between them. The recorded requests show the path under the saved prefix and whether an
 * Authorization header was sent.
 */
package com.example.hybridconnect.data.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test instance gets its own in-memory database, so values saved through prefsDao do not
     * carry over between tests.
     */
    private val db = testDatabase(context)

    @After
    fun tearDown() {
        // Closes the database before the server shuts down. Both steps run after each test,
        // whether it passed or failed.
        db.close()
        server.shutdown()
    }

    @Test
    fun callsGoToTheSavedServerUrlWithTheSavedToken() = runBlocking {
        // A real SettingsRepositoryImpl, so the saves below go through the same object the client
        // reads from.
        val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        val api = NetworkModule.provideApiService(
            NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings))
        )
        // Saved without the trailing slash: the API paths still go under it.
        settings.saveSetting(AppSetting.SERVER_URL, server.url("/hc").toString())
        // Saved after the client exists, so a client that only read the token at build time would
        // send no header.
        settings.saveAccessToken("token-1")
        // MockWebServer answers in queue order: the first call gets null data, the second an empty
        // list.
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))

        api.getFeatureByCode("sms")
        // Clearing the token to an empty string must drop the header entirely, as asserted below.
        settings.saveAccessToken("")
        api.getPassesForFeatureId("f-1")

        // takeRequest returns requests in arrival order, and both calls have already completed
        // because each suspended until its response came.
        val signedIn = server.takeRequest()
        // The saved base ends in /hc without a slash, yet the path keeps it: /hc plus
        // api/features/sms gives /hc/api/features/sms.
        assertEquals("/hc/api/features/sms", signedIn.path)
        assertEquals("Bearer token-1", signedIn.getHeader("Authorization"))
        val signedOut = server.takeRequest()
        assertEquals("/hc/api/features/f-1/passes", signedOut.path)
        assertNull(signedOut.getHeader("Authorization"))
    }
}
