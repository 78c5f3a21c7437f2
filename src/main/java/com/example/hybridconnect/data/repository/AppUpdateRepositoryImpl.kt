/*
 * Checks the server for a newer build, downloads its package file and launches the system
 * installer, publishing every step through one StateFlow of UpdateState. checkForUpdates has to
 * run first, because it leaves UpdateRequired in the flow, and downloadUpdate takes the URL from
 * that state and ignores the call otherwise. A download moves through Downloading percentages and
 * ends back at UpdateRequired or at Failure. The blocking transfer runs on the IO dispatcher,
 * while the other state writes happen on the caller's thread.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import com.example.hybridconnect.data.di.serverBaseUrl
import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.domain.repository.AppUpdateRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

private const val TAG = "AppUpdateRepositoryImpl"
/**
 * The name is fixed and outputStream truncates, so each download overwrites the previous file.
 */
private const val UPDATE_FILE_NAME = "update.apk"

class AppUpdateRepositoryImpl(
    private val context: Context,
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepository,
) : AppUpdateRepository {
    /**
     * Only this class writes the state; the UI reads updateState.
     */
    private val _updateState = MutableStateFlow<UpdateState>(UpdateState.Idle)
    override val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

    /**
     * A client with OkHttp defaults of its own, used only by download.
     */
    private val httpClient = OkHttpClient()

    /**
     * An update is required when the server's version code is above the installed one.
     */
    override suspend fun checkForUpdates() {
        // Set before the request. Every path below, including the catch, ends in another state, so
        // the flow never stays at Checking.
        _updateState.value = UpdateState.Checking
        try {
            val response = apiService.getUpdateInfo()
            if (!response.isSuccessful) {
                // A readable server message is preferred; a missing or unreadable body falls back
                // to the fixed text.
                val error = response.errorBody().toApiError()?.message ?: "Error checking for updates"
                _updateState.value = UpdateState.Failure(error)
                return
            }
            val info = response.body()?.data
            if (info == null) {
                _updateState.value = UpdateState.Failure("Empty response from update API")
                return
            }
            // Flag 0 asks only for basic package info, which is enough for the version code.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val installedVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
            // For example, a server code of 42 against an installed 41 gives UpdateRequired, while
            // 41 against 41, or any lower server code, gives UpToDate.
            _updateState.value = if (info.versionCode > installedVersion) {
                UpdateState.UpdateRequired(info.isMandatory, info.versionName, info.downloadUrl)
            } else {
                UpdateState.UpToDate
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error checking for updates: ${e.message}", e)
            _updateState.value = UpdateState.Failure(e.message ?: "Error checking for updates")
        }
    }

    /**
     * Downloads the file of the update found by checkForUpdates into the app's files dir, then
     * hands it to the package installer and shows that update again. Does nothing while no update
     * is required.
     */
    override suspend fun downloadUpdate() {
        // Any other state returns at once, including Downloading once a transfer has begun.
        val update = _updateState.value as? UpdateState.UpdateRequired ?: return
        try {
            // The blocking network and file work runs on Dispatchers.IO, and the installer is
            // launched after the coroutine returns to the caller's context.
            val file = withContext(Dispatchers.IO) { download(update.downloadUrl) }
            // The authority has to equal the one the app's FileProvider is declared with, and that
            // provider has to expose filesDir, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The package-archive MIME type routes the intent to the package installer.
                setDataAndType(uri, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI. NEW_TASK is needed
                // because context need not be an Activity.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The dialog offers the update again, should the installer be left without installing.
            _updateState.value = update
        } catch (e: Exception) {
            // Also catches failures from getUriForFile and startActivity, not only from the
            // transfer.
            Log.e(TAG, "Error downloading update: ${e.message}", e)
            _updateState.value = UpdateState.Failure(e.message ?: "Error downloading update")
        }
    }

    /**
     * A relative downloadUrl is taken from the saved server URL. Progress is published as a
     * percentage when the server gives the file's length.
     */
    private fun download(downloadUrl: String): File {
        // A relative path such as files/app.apk is joined to the base's directory, a leading slash
        // starts at the host root, and a full URL with a scheme replaces the base. toHttpUrl
        // throws on a malformed saved URL, and downloadUpdate catches that.
        val base = serverBaseUrl(settingsRepository.getSetting(AppSetting.SERVER_URL)).toHttpUrl()
        // resolve returns null when the result is not an http or https URL.
        val url = base.resolve(downloadUrl) ?: throw Exception("Invalid download URL: $downloadUrl")
        val file = File(context.filesDir, UPDATE_FILE_NAME)
        // Starts the bar at 0 so that no percentage left over from an earlier attempt is shown.
        _updateState.value = UpdateState.Downloading(0)
        // execute blocks this IO thread, and use closes the response even when an exception leaves
        // the block.
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw Exception("Download failed with HTTP ${response.code}")
            val body = response.body ?: throw Exception("Empty update file")
            // contentLength is -1 when the server sends no length, and then the state stays at
            // Downloading(0) until the copy ends.
            val total = body.contentLength()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var copied = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        copied += read
                        if (total > 0) {
                            // The product is taken in Long, so large files do not overflow:
                            // 4194304 of 8388608 bytes gives 419430400 / 8388608 = 50.
                            _updateState.value = UpdateState.Downloading((copied * 100 / total).toInt())
                        }
                    }
                }
            }
        }
        Log.d(TAG, "Update saved to ${file.absolutePath}")
        return file
    }
}
