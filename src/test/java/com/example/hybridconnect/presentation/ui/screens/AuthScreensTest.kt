/*
 * Drives the onboarding, sign-up, login, PIN reset, settings and update screens in Compose on
 * Robolectric, using real view models, repositories and a test database, with a MockWebServer
 * answering every API call. Each test queues server replies, shows a NavHost holding its screens
 * plus fixed end destinations, then types and clicks by visible text and waits for text to appear.
 * Afterwards it inspects the recorded requests in arrival order and the saved settings.
 */
package com.example.hybridconnect.presentation.ui.screens

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.repository.AppUpdateRepositoryImpl
import com.example.hybridconnect.data.repository.AuthRepositoryImpl
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.usecase.LoginCoordinator
import com.example.hybridconnect.domain.usecase.LoginUserUseCase
import com.example.hybridconnect.domain.usecase.RegisterUserUseCase
import com.example.hybridconnect.domain.usecase.UpdateAgentUseCase
import com.example.hybridconnect.domain.usecase.VerifyOtpUseCase
import com.example.hybridconnect.presentation.navigation.OnboardingScreen2Destination
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.navigation.onBoardingScreen1Next
import com.example.hybridconnect.presentation.navigation.onBoardingScreen1Skip
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel
import com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel
import com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel
import com.example.hybridconnect.testDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-up, login, settings and update screens on their real view models and repositories,
 * against a MockWebServer standing in for the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Started by its first url call in the settings field below; tearDown shuts it down.
     */
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = testDatabase(context)
    /**
     * The server URL is saved before api is built on the next field, so the network module's
     * client sends requests to the mock server.
     */
    private val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        .apply { saveSetting(AppSetting.SERVER_URL, server.url("/").toString()) }
    private val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings)))
    private val auth = AuthRepositoryImpl(db.agentDao(), settings, api)
    /**
     * Set inside show's composition; screen callbacks and runOnIdle use it to navigate.
     */
    private lateinit var nav: NavHostController

    @After
    fun tearDown() {
        server.shutdown()
        db.close()
    }

    /**
     * Replaces the whole UI on each call; the three fixed routes render plain text that await
     * looks for.
     */
    private fun show(start: String, routes: NavGraphBuilder.() -> Unit) = rule.setContent {
        nav = rememberNavController()
        // Stand-ins for where the flows end; a test's own routes replace them.
        NavHost(nav, start) {
            composable("${Route.PinLogin.name}/{email}") { Text("PIN login for ${it.arguments?.getString("email")}") }
            composable(Route.Login.name) { Text("Login screen") }
            composable(Route.Home.name) { Text("Home screen") }
            routes()
        }
    }

    /**
     * MockWebServer answers in queue order, so replies must be queued in the order the screens
     * make requests.
     */
    private fun reply(code: Int = 200, body: String = "{}") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Required fields are labelled with a trailing space and asterisk, so the label is matched
     * with that suffix.
     */
    private fun type(label: String, text: String) = rule.onNodeWithText("$label *").performTextInput(text)

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Matches by substring and gives up after 5 seconds, so a screen may show the text inside a
     * longer sentence.
     */
    private fun await(text: String) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * A new SettingsViewModel reads the start route from the saved settings, so this shows what
     * was persisted rather than the current screen.
     */
    private fun initialRoute() = SettingsViewModel(settings, auth).initialRoute.value

    @Test
    fun onboardingSkipLeavesItUnfinishedAndNextFinishesIt() {
        val vm = SettingsViewModel(settings, auth)
        show(Route.OnboardingScreen1.name) {
            composable(Route.OnboardingScreen1.name) {
                OnBoardingScreen1({ onBoardingScreen1Skip(nav) }, { onBoardingScreen1Next(vm, nav) })
            }
            composable(Route.OnboardingScreen2.name) { OnboardingScreen2Destination(nav, vm) }
        }
        // Skip reaches the login screen but leaves onboarding unfinished, so the start route is
        // still the first onboarding screen.
        click("Skip")
        await("Login screen")
        assertEquals(Route.OnboardingScreen1, initialRoute())

        // Goes back to onboarding; Next then Get Started marks it finished, and the start route
        // becomes Login.
        rule.runOnIdle { nav.navigate(Route.OnboardingScreen1.name) }
        click("Next")
        click("Get Started")
        await("Login screen")
        assertEquals(Route.Login, initialRoute())
    }

    @Test
    fun signUpRegistersVerifiesTheEmailedCodeAndSetsThePin() {
        // Three calls are answered, register, OTP verification and set-pin, each with an empty
        // JSON body.
        repeat(3) { reply() }
        val registerVm = RegisterViewModel(auth, RegisterUserUseCase(auth))
        val otpVm = OtpVerificationViewModel(auth, VerifyOtpUseCase(settings, auth))
        val pinVm = PinSetupViewModel(settings, auth)
        show(Route.Register.name) {
            composable(Route.Register.name) { RegisterScreen(nav, registerVm) }
            composable("${Route.OtpVerification.name}/{email}") {
                OtpVerificationScreen(nav, it.arguments?.getString("email")!!, otpVm)
            }
            composable(Route.PinSetup.name) { PinSetupScreen(nav, pinVm) }
        }
        type("First name", "Jane")
        type("Last name", "Doe")
        type("Email", "jane@example.com")
        type("Phone number", "0712345678")
        click("Register")
        await("Enter the code sent to jane@example.com")
        type("Verification code", "123456")
        click("Verify")
        await("Confirm PIN")
        type("PIN", "1234")
        type("Confirm PIN", "1234")
        click("Save PIN")
        await("PIN login for jane@example.com")

        // takeRequest returns requests in arrival order, so these three checks follow the
        // register, verify and set-pin steps.
        assertEquals("/api/auth/register", server.takeRequest().path)
        assertTrue(server.takeRequest().body.readUtf8().contains("123456"))
        val setPin = server.takeRequest()
        assertEquals("/api/auth/set-pin", setPin.path)
        assertTrue(setPin.body.readUtf8().let { it.contains("jane@example.com") && it.contains("1234") })
    }

    @Test
    fun anEmptyRequiredFieldIsRefused() {
        show(Route.Register.name) {
            composable(Route.Register.name) { RegisterScreen(nav, RegisterViewModel(auth, RegisterUserUseCase(auth))) }
        }
        type("First name", "Jane")
        // Only the first name is filled, so validation stops the submit and the server receives
        // nothing.
        click("Register")
        rule.onNodeWithText("Last name is required").assertExists()
        assertEquals(0, server.requestCount)
    }

    @Test
    fun loginShowsTheServersErrorForAWrongPinThenSignsInAndConnects() {
        settings.saveSetting(AppSetting.ONBOARDING_COMPLETED, "true")
        // The first reply rejects the PIN with 401 and a message the screen must show; the second
        // is a successful login carrying the token, connectId and agent.
        reply(401, """{"message":"Incorrect PIN"}""")
        reply(
            body = """{"data":{"token":"t1","connectId":"c1","agent":{"id":"a1","firstName":"Jane",
                |"lastName":"Doe","email":"jane@example.com","phoneNumber":"0712345678"}}}""".trimMargin()
        )
        var connected = false
        // A dynamic proxy implements SocketService, noting whether connect was called and
        // returning null for every call.
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketService::class.java)) { _, m, _ ->
            if (m.name == "connect") connected = true
            null
        } as SocketService
        val vm = PinLoginViewModel(LoginCoordinator(LoginUserUseCase(auth, settings, socket)), auth)
        show(Route.Login.name) {
            composable(Route.Login.name) { LoginScreen(nav) }
            composable("${Route.PinLogin.name}/{email}") { PinLoginScreen(nav, it.arguments?.getString("email")!!, vm) }
        }
        type("Email", "jane@example.com")
        click("Continue")
        type("PIN", "0000")
        click("Login")
        await("Incorrect PIN")
        // A refused login must not connect the socket.
        assertFalse(connected)

        // The PIN field keeps the wrong entry, so it is cleared before the correct one is typed.
        rule.onNodeWithText("PIN *").performTextClearance()
        type("PIN", "1234")
        click("Login")
        await("Home screen")
        assertTrue(connected)
        // A successful login stores the agent id and makes Home the start route.
        assertEquals("a1", settings.getSetting<String>(AppSetting.AGENT_ID))
        assertEquals(Route.Home, initialRoute())
    }

    @Test
    fun pinResetSendsTheEmailedCodeWithTheNewPin() {
        // Two calls are answered: requesting the reset code, then submitting it with the new PIN.
        repeat(2) { reply() }
        val vm = ForgotPasswordViewModel(auth)
        show(Route.ResetPassword.name) { composable(Route.ResetPassword.name) { ResetPasswordScreen(nav, vm) } }
        type("Email", "jane@example.com")
        click("Send Reset Code")
        await("A reset code was sent")
        type("Reset code", "555555")
        type("New PIN", "4321")
        click("Set New PIN")
        await("PIN login for jane@example.com")

        // The second request body must carry both the emailed code and the new PIN.
        assertEquals("/api/auth/forgot-pin", server.takeRequest().path)
        val reset = server.takeRequest().body.readUtf8()
        assertTrue(reset.contains("555555") && reset.contains("4321"))
    }

    @Test
    fun aSettingsSwitchIsSavedAndAProfileEditIsSent() {
        // The agent is saved locally first, so the edit screen can load its phone number, which
        // await later checks.
        runBlocking { auth.saveAgent(Agent("a1", "Jane", "Doe", "jane@example.com", "0711")) }
        reply()
        val settingsVm = SettingsViewModel(settings, auth)
        val editVm = EditProfileViewModel(auth, UpdateAgentUseCase(auth))
        show(Route.Settings.name) {
            composable(Route.Settings.name) { SettingsScreen(nav, settingsVm) }
            composable(Route.EditProfile.name) { EditProfileScreen(nav, editVm) }
        }
        // Switches in screen order: M-Pesa, Till, Site Link.
        rule.onAllNodes(isToggleable())[1].performClick()
        // Index 1 is the Till switch, so one click must leave PROCESS_TILL_MESSAGES false.
        assertFalse(settings.getSetting<Boolean>(AppSetting.PROCESS_TILL_MESSAGES))

        rule.runOnIdle { nav.navigate(Route.EditProfile.name) }
        await("0711")
        // The field is cleared first, since typing appends to the loaded 0711.
        rule.onNodeWithText("Phone number *").performTextClearance()
        type("Phone number", "0722000000")
        click("Save")
        // Saving returns to the settings screen, recognised by its Till switch label.
        await("Process Till messages")

        val request = server.takeRequest()
        // The edit is sent as a PUT to the agent's id path and is also stored locally.
        assertEquals("PUT /api/agents/a1", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("0722000000"))
        assertEquals("0722000000", runBlocking { auth.getAgent().first()?.phoneNumber })
    }

    @Test
    fun checkForUpdatesShowsTheServersVersion() {
        // The reply's versionName is shown, and isMandatory true adds the required notice.
        reply(body = """{"data":{"versionCode":999999,"versionName":"9.9.9","isMandatory":true,"downloadUrl":"/app.apk"}}""")
        val vm = CheckForUpdatesViewModel(AppUpdateRepositoryImpl(context, api, settings))
        show(Route.CheckForUpdates.name) { composable(Route.CheckForUpdates.name) { CheckForUpdatesScreen(nav, vm) } }
        await("Version 9.9.9 is available.")
        rule.onNodeWithText("This update is required.").assertExists()
    }
}
