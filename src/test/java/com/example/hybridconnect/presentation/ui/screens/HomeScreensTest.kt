/*
 * Drives the home, device, offer, subscription and message-forwarding screens in Compose UI tests
 * under Robolectric, with real view models and repositories over a test database. HTTP calls go to
 * a MockWebServer whose dispatcher answers from the `replies` map, and the socket is a reflective
 * proxy that records outgoing calls and keeps registered listeners, so a test can play an incoming
 * event by calling one. Each test first fills `replies`, the database and system shadows, then
 * builds its view models and calls `show`. It then drives the UI by visible text and checks the
 * result through semantics nodes, repositories or view model state. `InboxProvider` supplies the
 * SMS inbox that the forwarding test reads.
 */
package com.example.hybridconnect.presentation.ui.screens

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.repository.AppUpdateRepositoryImpl
import com.example.hybridconnect.data.repository.AuthRepositoryImpl
import com.example.hybridconnect.data.repository.ConnectedAppRepositoryImpl
import com.example.hybridconnect.data.repository.HybridOfferRepositoryImpl
import com.example.hybridconnect.data.repository.OfferRepositoryImpl
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.data.repository.TransactionRepositoryImpl
import com.example.hybridconnect.data.repository.features.FeaturePassRepositoryImpl
import com.example.hybridconnect.data.repository.features.FeatureRepositoryImpl
import com.example.hybridconnect.data.repository.subscription.SubscriptionRepositoryImpl
import com.example.hybridconnect.domain.di.DomainModule
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase
import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.services.DefaultAppControl
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.sockets.AirtimeRelay
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase
import com.example.hybridconnect.domain.usecase.AddOfferUseCase
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase
import com.example.hybridconnect.domain.ussd.FormatUssdUseCase
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.screens.subscription.MySubscriptionScreen
import com.example.hybridconnect.presentation.ui.screens.subscription.RedeemCouponScreen
import com.example.hybridconnect.presentation.ui.screens.subscription.SubscriptionPaymentScreen
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel
import com.example.hybridconnect.presentation.viewmodel.SharedOffersRepository
import com.example.hybridconnect.testDatabase
import java.lang.reflect.Proxy
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * Feature code passed to the subscription screens, placed in the feature lookup path and used to
 * pick the active plan after a coupon is redeemed.
 */
private const val FEATURE = "subscription.hybridconnect"

/**
 * The phone's SMS inbox: two M-Pesa messages.
 */
class InboxProvider : ContentProvider() {
    /**
     * Returning true reports the provider as started.
     */
    override fun onCreate() = true
    /**
     * Ignores the uri, projection, selection, arguments and sort order, so every query returns the
     * same two rows with the columns _id, body and date.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "body", "date")).apply {
            // The received amount of 50 matches the only offer the forwarding test creates, and
            // its date value of 2 is the larger of the two.
            addRow(arrayOf(1L, "TGH4ABC12X Confirmed.You have received Ksh50.00 from JOHN DOE 0712345678 on 17/7/24 at 10:15 AM", 2L))
            // The amount of 20 matches no offer, and this is the message the forwarding test
            // leaves unselected.
            addRow(arrayOf(2L, "TGH4ABC99Z Confirmed.You have received Ksh20.00 from MARY W 0722345678 on 17/7/24 at 9:15 AM", 1L))
        }
    /**
     * Writes are ignored: insert returns no uri, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/**
 * Home, devices, offers, subscription and forwarding screens on their real view models and
 * repositories, with a MockWebServer backend and a recording socket.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Keys have the form "METHOD /path", for example "POST /api/coupons/redeem", and map to a
     * status code and a JSON body.
     */
    private val replies = mutableMapOf<String, Pair<Int, String>>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // `encodedPath` leaves out the query string, so query parameters never change
                // which reply matches. A request with no entry gets 404 with a message body.
                val (code, body) = replies["${request.method} ${request.requestUrl?.encodedPath}"] ?: (404 to """{"message":"Not found"}""")
                return MockResponse().setResponseCode(code).setBody(body)
            }
        }
    }
    private val db = testDatabase(context)
    /**
     * The server address is saved while this property is initialised. Properties initialise in
     * declaration order, so it is stored before the API client below is built from the same
     * settings.
     */
    private val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        .apply { saveSetting(AppSetting.SERVER_URL, server.url("/").toString()) }
    private val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings)))
    private val offers = OfferRepositoryImpl(db.offerDao())
    private val transactions = TransactionRepositoryImpl(db.transactionDao(), offers)
    /**
     * These repositories share one database and one API service, so rows saved in one test step
     * are visible to every view model built afterwards.
     */
    private val apps = ConnectedAppRepositoryImpl(db.connectedAppDao(), db.appOfferDao(), settings, api)
    private val auth = AuthRepositoryImpl(db.agentDao(), settings, api)
    private val subscriptions = SubscriptionRepositoryImpl(api, settings, db.subscriptionDao())
    private val payments = DomainModule.providePaymentRepository(api, settings)
    /**
     * Holds the app's run state in `appState`, which the home test changes through the UI and then
     * reads back.
     */
    private val control = DefaultAppControl(context, settings)

    // The socket: records what is sent and keeps the listeners the relays register.
    private val sent = mutableListOf<String>()
    /**
     * Keyed by event name. A second `on` for the same event replaces the first listener, because
     * the map keeps one value per key.
     */
    private val listeners = mutableMapOf<String, (List<Any>) -> Unit>()
    /**
     * Every call is dispatched on the method name. `isConnected` returns a new flow holding true,
     * and `on` stores the listener. `emit`, `requestAppState` and `requestOffers` record
     * "name:firstArgument", for example "emit:airtime_balance.sync". `hashCode` gives 0, and any
     * other call returns null. `let { null }` makes the handler return null instead of the map or
     * list result.
     */
    @Suppress("UNCHECKED_CAST")
    private val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketService::class.java)) { _, m, a ->
        when (m.name) {
            "isConnected" -> MutableStateFlow(true)
            "on" -> listeners.put(a[0] as String, a[1] as (List<Any>) -> Unit).let { null }
            "emit", "requestAppState", "requestOffers" -> sent.add("${m.name}:${a[0]}").let { null }
            "hashCode" -> 0
            else -> null
        }
    } as SocketService
    /**
     * Assigned only inside the composition that `show` starts, so it must not be read before
     * `show` runs.
     */
    private lateinit var nav: NavHostController

    /**
     * Runs after each test so that no server or database outlives its test.
     */
    @After
    fun tearDown() {
        server.shutdown()
        db.close()
    }

    /**
     * Sets the content to a NavHost that starts at `start`. The Login destination is always
     * registered, so a logout can navigate somewhere. `routes` adds the destinations each test
     * needs.
     */
    private fun show(start: String, routes: NavGraphBuilder.() -> Unit) = rule.setContent {
        nav = rememberNavController()
        NavHost(nav, start) {
            composable(Route.Login.name) { Text("Login screen") }
            routes()
        }
    }

    /**
     * Required fields carry a " *" suffix on their label, so type("Offer name", "Daily 1GB")
     * writes into the node whose text is "Offer name *".
     */
    private fun type(label: String, text: String) = rule.onNodeWithText("$label *").performTextInput(text)

    /**
     * Matches clickable nodes by substring, so "TGH4ABC12X Confirmed" selects a whole message row.
     * It fails if more than one clickable node matches.
     */
    private fun click(text: String) = rule.onNode(hasText(text, substring = true) and hasClickAction()).performClick()

    /**
     * Needs an exact text match, and scrolls the button into view before pressing it.
     */
    private fun scrollAndClick(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Fails after 5000 ms if no node contains the text, even as a substring.
     */
    private fun await(text: String) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    // Idles the main looper between checks, so work posted to it (coroutines, handlers) runs.
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { rule.waitForIdle(); condition() }

    /**
     * Builds a transaction for 50 with a fresh random id. Only the mpesa code, the app id and the
     * status differ between calls.
     */
    private fun transaction(code: String, appId: String?, status: TransactionStatus) =
        Transaction(UUID.randomUUID(), 50, code, "0712345678", "JOHN DOE", "", null, appId, status, null, 1L, 1L)

    /**
     * Makes a new instance on each call, all over the same shared repositories. The payment test
     * uses two separate instances this way.
     */
    private fun subscriptionViewModel() = SubscriptionViewModel(
        payments, subscriptions, FeatureRepositoryImpl(api), FeaturePassRepositoryImpl(api),
        AddSubscriptionUseCase(context, subscriptions),
        DomainModule.provideDialUssdUseCase(context, SubscriptionIdFetcherUseCase(context, settings)),
        FormatUssdUseCase(), DomainModule.providePermissionHandlerUseCase(context)
    )

    /**
     * Covers the home screen's greeting, its counts and the pause, stop and logout controls.
     */
    @Test
    fun homeGreetsTheAgentCountsPendingPausesStopsAfterConfirmAndLogsOut() {
        // Seeds an agent, one running connected device and one pending transaction for that
        // device, before any view model reads them.
        runBlocking {
            auth.saveAgent(Agent("a1", "Jane", "Doe", "jane@example.com", "0712345678"))
            db.connectedAppDao().upsert(ConnectedAppEntity("dev-1", "Phone A", true, AppState.STATE_RUNNING, 0.0, 0.0, 1L))
            transactions.createTransaction(transaction("TGH4ABC12X", "dev-1", TransactionStatus.PENDING))
        }
        // The saved agent id is what the logout must later clear to an empty string.
        settings.saveSetting(AppSetting.AGENT_ID, "a1")
        // Starts from a resumed state, so the Pause press has a state to change.
        control.resumeApp()
        val home = HomeViewModel(
            context, control, auth, LogoutUserUseCase(auth, settings, socket), apps, transactions,
            AppUpdateRepositoryImpl(context, api, settings), socket, offers
        )
        val tokens = subscriptionViewModel()
        show(Route.Home.name) { composable(Route.Home.name) { HomeScreen(nav, home, tokens) } }

        // The greeting shows the agent's first name after a comma, so a substring match is enough.
        await(", Jane")
        await("1 Device Added")
        await("Phone A")
        await("Pending 1")

        rule.onNodeWithContentDescription("Pause App").performClick()
        assertEquals(AppState.STATE_PAUSED, control.appState.value)
        // Stop asks for confirmation first. The state is checked right after the dialog appears to
        // show that opening it changes nothing.
        click("Stop App")
        await("Confirm Stop App")
        assertEquals(AppState.STATE_PAUSED, control.appState.value)
        // While the dialog is open, "Stop App" appears twice, so the match is narrowed to the node
        // inside the dialog.
        rule.onNode(hasText("Stop App") and hasAnyAncestor(isDialog())).performClick()
        // The stop is applied after the press rather than during it, so the test idles until the
        // state changes.
        waitFor { control.appState.value == AppState.STATE_STOPPED }

        rule.onNodeWithContentDescription("Menu").performClick()
        // Logout sits in the menu and may be out of view, so it is scrolled to before the press.
        scrollAndClick("Logout")
        await("Login screen")
        assertEquals("", settings.getSetting<String>(AppSetting.AGENT_ID))
        // The logout must remove the stored agent as well as the agent id.
        assertNull(runBlocking { auth.getAgent().first() })
    }

    /**
     * Covers adding a device by connect id and the details screen it opens.
     */
    @Test
    fun anAddedDeviceOpensItsDetailsWithStatusAirtimeAndTransactions() {
        // The connect call answers with the device's name and online status, which the details
        // screen then shows.
        replies["POST /api/apps/connect"] = 200 to """{"data":{"connectId":"dev-1","appName":"Phone A","isOnline":true}}"""
        runBlocking { transactions.createTransaction(transaction("TGH4ABC12X", "dev-1", TransactionStatus.SUCCESS)) }
        // Registers the relay's socket listeners now, including the balance acknowledgement
        // handler the test calls below.
        val relay = AirtimeRelay(apps).apply { setup(socket); registerListeners() }
        val add = AddConnectedAppViewModel(apps, socket)
        val details = AppDetailsViewModel(apps, offers, transactions, socket, HybridOfferRepositoryImpl(db.hybridOfferDao()), relay)
        show(Route.AddConnectedApp.name) {
            composable(Route.AddConnectedApp.name) { AddConnectedAppScreen(nav, add) }
            // The connect id always comes from the route pattern, so the argument is never missing
            // here.
            composable("${Route.AppDetails.name}/{connectId}") { AppDetailsScreen(nav, it.arguments?.getString("connectId")!!, details) }
        }

        type("Device connect ID", "dev-1")
        click("Add Device")
        await("Connect ID: dev-1")
        await("Online")
        await("TGH4ABC12X")
        // Opening the details asks the device for its state and syncs its airtime balance and
        // airtime used, all through the recording socket.
        assertTrue(sent.containsAll(listOf("requestAppState:dev-1", "emit:airtime_balance.sync", "emit:airtime_used.sync")))

        // The device answers the balance request.
        listeners.getValue("airtime_balance.sync.ack")(listOf(JSONObject().put("connectId", "dev-1").put("balance", 250.5)))
        // The listener runs on the test thread with a JSON payload, and the balance of 250.5 is
        // shown as "KES 250.5".
        await("Airtime balance: KES 250.5")
    }

    /**
     * Covers adding, editing and deleting an offer across three screens.
     */
    @Test
    fun anOfferAddedAppearsInTheListAndCanBeEditedAndDeleted() {
        // One shared repository is given to all three view models, so the screens see the same
        // offer state.
        val shared = SharedOffersRepository()
        val viewModel = { OffersViewModel(GetOfferByPriceUseCase(offers), AddOfferUseCase(offers), offers, shared) }
        // Each destination gets its own view model instance, built by the same factory.
        val (list, adding, editing) = Triple(viewModel(), viewModel(), viewModel())
        show(Route.Offers.name) {
            composable(Route.Offers.name) { OffersScreen(nav, viewModel = list) }
            composable(Route.AddOffer.name) { AddOfferScreen(nav, adding) }
            composable("${Route.EditOffer.name}/{offerId}") {
                EditOfferScreen(UUID.fromString(it.arguments?.getString("offerId")), nav, editing)
            }
        }
        await("No offers yet")

        rule.onNodeWithContentDescription("Add Offer").performClick()
        type("Offer name", "Daily 1GB")
        type("USSD code", "*180*5*2#")
        type("Price (KES)", "50")
        scrollAndClick("Save Offer")
        // The new row shows its price and offer type.
        await("KES 50 · DATA")

        rule.onNodeWithContentDescription("Edit Daily 1GB").performClick()
        // Waits until the edit form is filled with the stored name, so the clearing below removes
        // the loaded text.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Offer name *") and hasText("Daily 1GB")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Offer name *").performTextClearance()
        type("Offer name", "Daily 2GB")
        scrollAndClick("Save Offer")
        // Checks storage directly: exactly one offer is left, and it carries the new name.
        waitFor { runBlocking { offers.getAllOffers().first() }.map { it.name } == listOf("Daily 2GB") }

        rule.onNodeWithContentDescription("Delete Daily 2GB").performClick()
        await("No offers yet")
        assertTrue(runBlocking { offers.getAllOffers().first() }.isEmpty())
    }

    /**
     * Covers redeeming a coupon and the plan end time it produces.
     */
    @Test
    fun aRedeemedCouponExtendsTheSubscription() {
        // The server grants 24.0 hours under the coupon name WELCOME.
        replies["POST /api/coupons/redeem"] = 200 to """{"data":{"name":"WELCOME","durationHours":24.0}}"""
        val redeem = RedeemCouponViewModel(subscriptions)
        show(Route.RedeemCoupon.name) {
            composable(Route.RedeemCoupon.name) { RedeemCouponScreen(navController = nav, featureCode = FEATURE, viewModel = redeem) }
        }

        type("Promo code / coupon", "WELCOME24")
        click("Redeem Now")
        // A duration of 24 hours is shown to the user as 1 day.
        await("You have successfully redeemed WELCOME. Your subscription has been extended by 1 day")

        // `takeRequest` returns the first request the server received, which here is the redeem
        // call, and its body must carry the typed code.
        assertTrue(server.takeRequest().body.readUtf8().contains("WELCOME24"))
        // The plan's limit minus the current time gives the milliseconds left on the plan.
        val left = runBlocking { subscriptions.getActivePlansFlow().first() }.single { it.featureCode == FEATURE }.limit -
                System.currentTimeMillis()
        // 23 to 24 hours is 82,800,000 to 86,400,000 ms. The range allows for time passing between
        // the redeem and this check.
        assertTrue(left in 23 * 3_600_000L..24 * 3_600_000L)
    }

    /**
     * Covers paying for a pass by USSD when the server has no matching payment on record.
     */
    @Test
    fun payingByUssdFailsWhileTheServerHasNoPaymentRecorded() {
        // The feature looked up by code has the id f1, and that id is what the passes request
        // below uses.
        replies["GET /api/features/$FEATURE"] = 200 to
                """{"data":{"_id":"f1","code":"$FEATURE","name":"Forwarding","description":"","requiresPurchase":true,"isActive":true}}"""
        replies["GET /api/features/f1/passes"] = 200 to
                """{"data":[{"_id":"p1","name":"Daily Pass","description":"24 hours","durationHours":24.0,"price":50,"isActive":true}]}"""
        replies["GET /api/admin/numbers"] = 200 to """{"data":{"subscriptionNumber":"0711000000","siteLinkNumber":"0722000000"}}"""
        // Creating the subscription fails with 402, and the failure message in the body should
        // reach the view model.
        replies["POST /api/subscriptions"] = 402 to """{"message":"Payment not received"}"""
        // Grants the permissions needed to dial USSD and read the phone state.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val dialed = mutableListOf<String>()
        val answers = mutableListOf<() -> Unit>()
        // The operator answers only when the test says so, so the payment stays loading until then.
        val operator = object : TelephonyManager(context) {
            // Records each request and holds back the reply until the test runs it.
            override fun sendUssdRequest(request: String, callback: UssdResponseCallback, handler: Handler) {
                dialed.add(request)
                // The reply is posted to the given handler, so the callback runs on that handler's
                // thread.
                answers.add { handler.post { callback.onReceiveUssdResponse(this, request, "You have sent Ksh50 to 0711000000 successfully") } }
            }
        }
        // The same operator answers for a SIM in either slot.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo()
        )
        // Maps both subscription ids to the same operator, so the dial reaches it from either
        // slot.
        listOf(1, 2).forEach { shadowOf(context.getSystemService(TelephonyManager::class.java)).setTelephonyManagerForSubscriptionId(it, operator) }
        val passes = subscriptionViewModel()
        // Like hiltViewModel, the payment screen's view model is made when the screen opens.
        lateinit var pay: SubscriptionViewModel
        show(Route.MySubscription.name) {
            composable(Route.MySubscription.name) { MySubscriptionScreen(nav, FEATURE, passes) }
            // `remember` keeps one view model across recompositions, and `pay` holds it for the
            // assertions below.
            composable(Route.PayWithAirtime.name) { SubscriptionPaymentScreen(navController = nav, viewModel = remember { subscriptionViewModel().also { pay = it } }) }
        }

        // No plan is stored, so the screen shows the subscription as expired.
        await("Time left: Expired")
        await("Daily Pass")
        click("Daily Pass")
        click("Pay with Airtime")
        await("Pay KES 50")
        click("Pay KES 50")
        waitFor { dialed.isNotEmpty() }
        // While the first payment is loading, the button cannot be tapped again.
        rule.onNodeWithText("Paying...").assertIsNotEnabled()
        // Runs every held-back reply over a copy of the list.
        answers.toList().forEach { it() }
        waitFor { pay.loadingState.value is LoadingState.Failure }

        // The 402 message from the server becomes the failure shown by the payment view model.
        assertEquals(LoadingState.Failure("Payment not received"), pay.loadingState.value)
        // `single` requires exactly one dial. That dial must carry both the amount and the payee
        // number.
        assertTrue(dialed.single().contains("50") && dialed.single().contains("0711000000"))
        // The failed payment must not store any active plan.
        assertTrue(runBlocking { subscriptions.getActivePlansFlow().first() }.isEmpty())
        assertTrue(rule.onAllNodesWithText("Success").fetchSemanticsNodes().isEmpty())
    }

    /**
     * Covers forwarding only the inbox messages the user selects.
     */
    @Test
    fun theChosenInboxMessagesAreProcessedAndTheOthersAreNot() {
        // Registers the inbox under the "sms" authority, so the message reader queries it.
        Robolectric.buildContentProvider(InboxProvider::class.java).create("sms")
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_SMS)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        // The only offer is priced at 50, matching the first message's amount and not the
        // second's.
        runBlocking { offers.addOffer(Offer(UUID.randomUUID(), "Daily 1GB", "*180#", 50, OfferType.DATA)) }
        // The SMS processor is built from the domain module's providers over the test
        // repositories.
        val processor = DomainModule.provideSmsProcessor(
            DomainModule.provideValidateMessageUseCase(settings),
            DomainModule.provideExtractMessageDetailsUseCase(
                DomainModule.provideMessageExtractor(), DomainModule.provideTillMessageExtractor(),
                DomainModule.provideSiteLinkMessageExtractor()
            ),
            GetOfferByPriceUseCase(offers),
            DomainModule.provideCreateTransactionUseCase(transactions),
            DomainModule.provideForwardTransactionUseCase(
                context, Provider { control }, transactions, subscriptions, apps, GetAppForTransactionUseCase(apps)
            ),
            transactions
        )
        val forward = ForwardMessagesViewModel(ReadMpesaMessagesUseCase(context, SubscriptionIdFetcherUseCase(context, settings)), processor)
        show(Route.ForwardMessages.name) { composable(Route.ForwardMessages.name) { ForwardMessagesScreen(nav, forward) } }

        // Both messages are listed, and the test waits for the second before selecting the first.
        await("TGH4ABC99Z")
        click("TGH4ABC12X Confirmed")
        // The button label counts the selected messages, here one.
        click("Forward selected (1)")
        // Forwarding finishes after the press, so the test idles until the transaction is stored.
        waitFor { runBlocking { transactions.getTransactionByMpesaCode("TGH4ABC12X") } != null }

        // The stored transaction is linked to the offer priced at 50.
        assertEquals(50, runBlocking { transactions.getTransactionByMpesaCode("TGH4ABC12X") }?.offer?.price)
        // The unselected message must produce no transaction.
        assertNull(runBlocking { transactions.getTransactionByMpesaCode("TGH4ABC99Z") })
    }
}
