/*
 * Drives SocketServiceImpl with an in-memory database, real repositories and the real relays,
 * feeding server events straight into the listeners registered on its Socket.IO client. setUp
 * points the server URL at an address nobody serves, stores the single app dev-1 and connects.
 * Each test calls receive with an event name and a payload, then polls the repositories with
 * eventually until the stored state matches. The tests cover device status, reconnecting after
 * cleanup, reconnecting with a login token, transaction acknowledgements, and offer sync and
 * updates.
 */
package com.example.hybridconnect.data.remote.socket

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.di.NetworkModule
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.repository.AuthRepositoryImpl
import com.example.hybridconnect.data.repository.ConnectedAppRepositoryImpl
import com.example.hybridconnect.data.repository.HybridOfferRepositoryImpl
import com.example.hybridconnect.data.repository.OfferRepositoryImpl
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.data.repository.TransactionRepositoryImpl
import com.example.hybridconnect.data.repository.subscription.SubscriptionRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.model.HybridOffer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.services.DefaultAppControl
import com.example.hybridconnect.domain.sockets.AirtimeRelay
import com.example.hybridconnect.domain.sockets.AppRelay
import com.example.hybridconnect.domain.usecase.LoginUserUseCase
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import com.example.hybridconnect.testDatabase
import io.socket.client.Socket
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocketServiceImplTest {
    /**
     * Every lateinit field is assigned in setUp. JUnit makes a new instance for each test, so
     * nothing is shared between tests.
     */
    private lateinit var db: AppDatabase
    private lateinit var apps: ConnectedAppRepositoryImpl
    private lateinit var transactions: TransactionRepositoryImpl
    private lateinit var hybridOffers: HybridOfferRepositoryImpl
    private lateinit var service: SocketServiceImpl
    private lateinit var settings: SettingsRepositoryImpl

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = testDatabase(context)
        settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        // Nothing listens there: the socket never connects, and each test hands the server's
        // events to the listeners registered on it.
        settings.saveSetting(AppSetting.SERVER_URL, "http://localhost:1")
        val api = NetworkModule.provideApiService(
            NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings))
        )
        // apps is the repository the tests read back from. The relays, the forward use case and
        // the service all receive this same instance.
        apps = ConnectedAppRepositoryImpl(db.connectedAppDao(), db.appOfferDao(), settings, api)
        transactions = TransactionRepositoryImpl(db.transactionDao(), OfferRepositoryImpl(db.offerDao()))
        hybridOffers = HybridOfferRepositoryImpl(db.hybridOfferDao())
        // One DefaultAppControl is shared by the forward use case, which gets it through a lambda,
        // and by AppRelay.
        val appControl = DefaultAppControl(context, settings)
        val forward = ForwardTransactionUseCase(
            context, { appControl }, transactions, SubscriptionRepositoryImpl(api, settings, db.subscriptionDao()),
            apps, GetAppForTransactionUseCase(apps)
        )
        // Device events in relaysStoreWhatTheDevicesReport are expected to be handled through
        // these relays. That is why the cleanup test checks that they reach the new socket.
        val relays = setOf(
            AppRelay(appControl, apps, RetryUnforwardedTransactionsUseCase(transactions, forward)),
            AirtimeRelay(apps),
        )
        service = SocketServiceImpl(
            settings, apps, transactions, UpdateTransactionUseCase(transactions), hybridOffers, relays
        )
        // Stored before connect so the first events find dev-1. It starts offline and stopped with
        // zero amounts, and the events below change those values.
        db.connectedAppDao().upsert(ConnectedAppEntity("dev-1", "Phone", false, AppState.STATE_STOPPED, 0.0, 0.0, 0))
        service.connect()
    }

    @After
    fun tearDown() {
        // Stops the service before the database closes, so no event handling is left writing to a
        // closed database.
        service.cleanup()
        db.close()
    }

    /**
     * Delivers an event from the server to the listeners on the service's socket.
     */
    private fun receive(event: String, vararg payload: Any) {
        // Reads the private socket field by reflection, so renaming or retyping that field breaks
        // every test here. Listeners run synchronously on the test thread with the payload as
        // their arguments. Any work they hand to coroutines finishes later, which is why checks
        // use eventually.
        val field = SocketServiceImpl::class.java.getDeclaredField("socket").apply { isAccessible = true }
        (field.get(service) as Socket).listeners(event).forEach { it.call(*payload) }
    }

    /**
     * Re-runs read every 20 ms until it equals expected, and throws a timeout after 5,000 ms.
     * Pairs compare by value, for example false to STATE_PAUSED.
     */
    private fun <T> eventually(expected: T, read: suspend () -> T) = runBlocking {
        withTimeout(5_000) { while (read() != expected) delay(20) }
    }

    /**
     * The not-null assertion throws if dev-1 is missing, and eventually does not catch that.
     */
    private suspend fun app() = apps.getConnectedApp("dev-1").first()!!

    /**
     * Builds an object from pairs, for example json("device" to "dev-1") gives {"device":"dev-1"}.
     */
    private fun json(vararg pairs: Pair<String, Any>) = JSONObject().apply { pairs.forEach { put(it.first, it.second) } }

    @Test
    fun relaysStoreWhatTheDevicesReport() {
        // This event's payload is the bare device id, not an object.
        receive("EVENT_APP_CONNECTED", "dev-1")
        eventually(true) { app().isOnline }

        receive("app_state.changed", json("device" to "dev-1", "state" to "STATE_RUNNING"))
        eventually(AppState.STATE_RUNNING) { app().appState }

        // The lowercase state_paused still maps to STATE_PAUSED, and isConnected false takes the
        // app offline in the same event.
        receive("app.status.ack", json("device" to "dev-1", "appState" to "state_paused", "isConnected" to false))
        eventually(false to AppState.STATE_PAUSED) { app().isOnline to app().appState }

        // The balance ack names the device by connectId, while the used ack names it by device.
        // Both amounts are checked together below.
        receive("airtime_balance.sync.ack", json("connectId" to "dev-1", "balance" to 250.5))
        receive("airtime_used.sync.ack", json("device" to "dev-1", "used" to 40.0))
        eventually(250.5 to 40.0) { app().airtimeBalance to app().airtimeUsed }
    }

    @Test
    fun aNewConnectionAfterCleanupHandsTheRelaysTheNewSocket() {
        // cleanup followed by connect must register listeners on a new socket. receive reads the
        // socket field again on each call, so it reaches the new one.
        service.cleanup()
        service.connect()

        receive("EVENT_APP_CONNECTED", "dev-1")

        eventually(true) { app().isOnline }
    }

    @Test
    fun loginReconnectsWithTheTokenItSaved() = runBlocking {
        // setUp connected before anyone signed in, as the app does at launch; the login answer and
        // Socket.IO's polling handshake come from this server.
        val posted = CopyOnWriteArrayList<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Answers are chosen per request. REST calls under /api/ get a login answer with
                // token t1 and connectId c1. Other POSTs are recorded client packets. A poll
                // without a sid gets the opening handshake, and later polls get a short reply
                // after 100 ms, which paces the client's polling loop.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    when {
                        request.path!!.startsWith("/api/") -> """{"data":{"token":"t1","connectId":"c1","agent":{"id":"a1",
                            |"firstName":"Jane","lastName":"Doe","email":"jane@example.com","phoneNumber":"0712345678"}}}""".trimMargin()
                        request.method == "POST" -> "ok".also { posted += request.body.readUtf8() }
                        "sid=" !in request.path!! -> """0{"sid":"s","upgrades":[],"pingInterval":25000,"pingTimeout":20000}"""
                        else -> "6".also { Thread.sleep(100) }
                    }
                )
            }
        }
        // Pointed at this server only now, after setUp connected to the dead address. The
        // reconnect that follows login must therefore use the newly saved URL.
        settings.saveSetting(AppSetting.SERVER_URL, server.url("/").toString())
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(settings)))

        // The login use case saves the token from the answer and has the service connect again.
        LoginUserUseCase(AuthRepositoryImpl(db.agentDao(), settings, api), settings, service)("jane@example.com", "1234")

        // Passes once a posted packet starting with 40 carries both login values, for example
        // "token":"t1" and "connectId":"c1".
        eventually(true) { posted.any { it.startsWith("40") && "\"token\":\"t1\"" in it && "\"connectId\":\"c1\"" in it } }
        server.shutdown()
    }

    @Test
    fun theDevicesAnswerSetsTheForwardedTransactionsStatus() {
        // Stored as FORWARDED to dev-1 with no response yet. The acks below find it by its random
        // UUID.
        val sent = Transaction(
            UUID.randomUUID(), 99, "QAB1", "0722000000", "Jane", "message", null, "dev-1",
            TransactionStatus.FORWARDED, null, 0, 0
        )
        runBlocking { transactions.createTransaction(sent) }

        // SUCCESS with the response Sent updates both the status and the response.
        receive("transaction.forward.ack", json("transactionId" to sent.id.toString(), "status" to "SUCCESS", "response" to "Sent"))
        eventually(TransactionStatus.SUCCESS to "Sent") {
            transactions.getTransactionById(sent.id)!!.let { it.status to it.response }
        }

        // Lowercase failed maps to FAILED, and an ack without a response puts the stored response
        // back to null.
        receive("transaction.forward.ack", json("transactionId" to sent.id.toString(), "status" to "failed"))
        eventually(TransactionStatus.FAILED to null) {
            transactions.getTransactionById(sent.id)!!.let { it.status to it.response }
        }
    }

    @Test
    fun offersFromTheDeviceAreStoredAndOnlyAnAcceptedUpdateIsSaved() = runBlocking {
        // Must equal the offer parsed from item field by field, because the check compares whole
        // objects.
        val offer = HybridOffer(UUID.randomUUID(), "dev-1", "1GB", "*544#", 99, OfferType.DATA, true)
        val item = json("id" to offer.id.toString(), "name" to "1GB", "ussdCode" to "*544#", "price" to 99, "type" to "DATA")
        // The device's offer list ack is stored under dev-1.
        receive("offers.get.ack", json("device" to "dev-1", "offers" to JSONArray().put(item)))
        eventually(listOf(offer)) { hybridOffers.getOffersForApp("dev-1").first() }

        val updated = offer.copy(price = 120)
        // Before any connect event, updateOffer answers at once with false, without waiting for an
        // ack. Only that flag is checked here.
        assertEquals(false, service.updateOffer("dev-1", updated).first().first)

        // Fires the connect listeners, so from here on the service treats the socket as connected
        // and waits for acks.
        receive(Socket.EVENT_CONNECT)
        // UNDISPATCHED runs the call on this thread up to its first suspension, so it is already
        // waiting when the acks below are delivered.
        val refused = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { service.updateOffer("dev-1", updated).first() }
        // An ack for another offer id is ignored. Only the matching id decides the answer.
        receive("offer.update.ack", json("offerId" to UUID.randomUUID().toString(), "success" to true))
        receive("offer.update.ack", json("offerId" to offer.id.toString(), "success" to false, "message" to "Busy"))
        // A refused update returns false along with the server's message.
        assertEquals(false to "Busy", refused.await())
        // A refused update also leaves the stored offer at price 99.
        assertEquals(listOf(offer), hybridOffers.getOffersForApp("dev-1").first())

        val accepted = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { service.updateOffer("dev-1", updated).first() }
        receive("offer.update.ack", json("offerId" to offer.id.toString(), "success" to true, "message" to "Offer updated"))
        // An accepted update returns true with the server's message.
        assertEquals(true to "Offer updated", accepted.await())
        // Only an accepted update is saved, so the stored price becomes 120.
        assertEquals(listOf(updated), hybridOffers.getOffersForApp("dev-1").first())
    }
}
