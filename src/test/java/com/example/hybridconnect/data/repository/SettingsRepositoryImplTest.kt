/*
 * Tests settings kept through SharedPrefsManager and the Room prefs DAO. Unsaved keys return their
 * defaults, and saved values are still there for a new repository over the same context and
 * database. An empty access token reads as null, and getSettingFlow emits new values after a save.
 * Values are saved as strings and read back typed through getSetting<T>.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: AppDatabase
    private lateinit var repository: SettingsRepositoryImpl

    @Before
    fun setUp() {
        db = testDatabase(context)
        repository = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun settingsStartAtTheirDefaultsAndKeepWhatIsSaved() {
        assertEquals("http://localhost:3000", repository.getSetting<String>(AppSetting.SERVER_URL))
        assertEquals(false, repository.getSetting<Boolean>(AppSetting.ONBOARDING_COMPLETED))

        repository.saveSetting(AppSetting.SERVER_URL, "http://server.test:4000")
        // Booleans are saved as the text "true", and getSetting<Boolean> turns that text back into
        // true.
        repository.saveSetting(AppSetting.ONBOARDING_COMPLETED, true.toString())

        // A second instance over the same storage shows the values were stored, not just held in
        // the first instance.
        val reopened = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        assertEquals("http://server.test:4000", reopened.getSetting<String>(AppSetting.SERVER_URL))
        assertEquals(true, reopened.getSetting<Boolean>(AppSetting.ONBOARDING_COMPLETED))
    }

    @Test
    fun anEmptyAccessTokenReadsAsNone() {
        assertNull(repository.getAccessToken())
        repository.saveAccessToken("token-1")
        assertEquals("token-1", repository.getAccessToken())
        // Saving an empty string makes getAccessToken return null, not "".
        repository.saveAccessToken("")
        assertNull(repository.getAccessToken())
    }

    @Test
    fun settingFlowFollowsSaves() = runBlocking {
        // Before any save, this setting's flow starts at "true".
        assertEquals("true", repository.getSettingFlow(AppSetting.PROCESS_MPESA_MESSAGES).first())

        repository.saveSetting(AppSetting.PROCESS_MPESA_MESSAGES, false.toString())

        // first with a predicate waits until the flow emits "false"; the timeout fails the test
        // after five seconds instead of hanging if the save never reaches the flow.
        withTimeout(5_000) { repository.getSettingFlow(AppSetting.PROCESS_MPESA_MESSAGES).first { it == "false" } }
        // Makes the runBlocking block return Unit instead of the String from withTimeout, since
        // JUnit needs test methods that return void.
        Unit
    }
}
