/*
 * Tests the update repository against a MockWebServer. A check reads a version-info body and
 * compares its versionCode with the installed package's version to set updateState. A download
 * then requests the file at that body's downloadUrl, writes it to update.apk in filesDir and
 * starts an install activity. The settings field saves the server URL before the repository below
 * is built from those settings, so the order of the fields matters. Each test enqueues its
 * responses in the order the repository makes its requests.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.testDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateRepositoryImplTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = testDatabase(context)
    /**
     * The URL is saved inside apply so it is already stored when the later field builds the OkHttp
     * client, Retrofit and repository from these settings.
     */
    private val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao()).apply {
        saveSetting(AppSetting.SERVER_URL, server.url("/").toString())
    }
    private val repository = AppUpdateRepositoryImpl(
        context,
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings))),
        settings,
    )
    /**
     * Because this is the running package's own version code, info(installed + 1) is always newer
     * and info(installed) always equal, whatever version the build carries.
     */
    private val installed = PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0)
    )

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * downloadUrl is a bare path; the download request in the first test arrives at the mock
     * server with exactly that path.
     */
    private fun info(versionCode: Long, mandatory: Boolean) = MockResponse().setBody(
        """{"data":{"versionCode":$versionCode,"versionName":"9.9","isMandatory":$mandatory,"downloadUrl":"/downloads/update.apk"}}"""
    )

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() = runBlocking {
        server.enqueue(info(installed + 1, true))
        server.enqueue(MockResponse().setBody("apk-bytes"))

        repository.checkForUpdates()
        assertEquals(UpdateState.UpdateRequired(true, "9.9", "/downloads/update.apk"), repository.updateState.value)
        repository.downloadUpdate()

        // The first recorded request is the version check and is discarded; the second is the
        // download.
        server.takeRequest()
        assertEquals("/downloads/update.apk", server.takeRequest().path)
        assertEquals("apk-bytes", File(context.filesDir, "update.apk").readText())
        val install = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        // Handing the file to the installer leaves updateState at UpdateRequired.
        assertEquals(UpdateState.UpdateRequired(true, "9.9", "/downloads/update.apk"), repository.updateState.value)
    }

    @Test
    fun theInstalledVersionIsUpToDateAndAServerErrorIsAFailure() = runBlocking {
        // The three responses feed three checks in order: an equal version gives UpToDate, a 503
        // with a JSON message gives Failure with that message, and a 204 with no body gives
        // Failure with the repository's own text.
        server.enqueue(info(installed, false))
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"message":"Maintenance"}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        repository.checkForUpdates()
        assertEquals(UpdateState.UpToDate, repository.updateState.value)
        repository.checkForUpdates()
        assertEquals(UpdateState.Failure("Maintenance"), repository.updateState.value)
        repository.checkForUpdates()
        assertEquals(UpdateState.Failure("Empty response from update API"), repository.updateState.value)
    }
}
