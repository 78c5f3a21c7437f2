/*
 * Builds the SMS forwarding chain from real repositories and use cases over an in-memory database,
 * so tests can drive it end to end. Fields are created in dependency order, from settings and
 * offers up to SmsProcessor, and all of them share one database. A socket double records device
 * messages and pushed app states. runForwardingService hands the forwarding service these same
 * objects, so tests can check the sent list and the saved rows afterwards.
 */
package com.example.hybridconnect.domain.services

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.repository.ConnectedAppRepositoryImpl
import com.example.hybridconnect.data.repository.OfferRepositoryImpl
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.data.repository.TransactionRepositoryImpl
import com.example.hybridconnect.data.repository.subscription.SubscriptionRepositoryImpl
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.HybridOffer
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase
import com.example.hybridconnect.testDatabase
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The SMS pipeline built from the real classes over an in-memory database; only the socket is a
 * double that records what is sent.
 */
class Pipeline {
    val context: Application = ApplicationProvider.getApplicationContext()
    val db: AppDatabase = testDatabase(context)
    val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
    val offers = OfferRepositoryImpl(db.offerDao())
    val transactions = TransactionRepositoryImpl(db.transactionDao(), offers)
    val apps = ConnectedAppRepositoryImpl(db.connectedAppDao(), db.appOfferDao(), settings, api)
    val appControl = DefaultAppControl(context, settings)
    val getApp = GetAppForTransactionUseCase(apps)
    /**
     * ForwardTransactionUseCase takes app control through a lambda that here always returns this
     * Pipeline's appControl, so pausing it in a test is seen by forwarding.
     */
    val forward = ForwardTransactionUseCase(
        context, { appControl }, transactions, SubscriptionRepositoryImpl(api, settings, db.subscriptionDao()), apps, getApp
    )
    val retry = RetryUnforwardedTransactionsUseCase(transactions, forward)
    val processor = SmsProcessor(
        ValidateMessageUseCase(settings),
        ExtractMessageDetailsUseCase(MpesaMessageExtractor(), TillMessageExtractor(), SiteLinkMessageExtractor()),
        GetOfferByPriceUseCase(offers), CreateTransactionUseCase(transactions), forward, transactions
    )
    /**
     * Every sendMessageToApp call in order, paired with its target app; runForwardingService
     * compares its size before and after to know that a send happened.
     */
    val sent = mutableListOf<Pair<ConnectedApp, Any>>()
    /**
     * A copy-on-write list, because waitFor iterates it on the test thread while setAppState may
     * append to it from another thread.
     */
    val appStatesSent = CopyOnWriteArrayList<Pair<String, AppState>>()
    val socket = object : SocketService {
        override fun connect() {}
        override fun disconnect() {}
        override fun on(event: String, listener: (List<Any>) -> Unit) {}
        override fun off(event: String) {}
        override fun emit(event: String, data: Any) {}
        override fun isConnected(): StateFlow<Boolean> = MutableStateFlow(true)
        override fun requestAppState(connectId: String) {}
        override fun setAppState(connectId: String, state: AppState) {
            appStatesSent.add(connectId to state)
        }
        override fun requestOffers(connectId: String) {}
        override fun updateOffer(connectId: String, updatedOffer: HybridOffer) = emptyFlow<Pair<Boolean, String>>()
        override fun cleanup() {}
        override fun sendMessageToApp(app: ConnectedApp, data: Any) {
            sent.add(app to data)
        }
    }

    init {
        // Drops services started before this Pipeline existed, so startedService and
        // noServiceStarted only see starts made by the code under test.
        shadowOf(context).clearStartedServices()
    }

    /**
     * Inserts or replaces a running app whose name equals its connectId; online defaults to true.
     */
    fun addApp(connectId: String, online: Boolean = true) = runBlocking {
        db.connectedAppDao().upsert(ConnectedAppEntity(connectId, connectId, online, AppState.STATE_RUNNING, 0.0, 0.0, 1))
    }

    /**
     * Saves a subscription expiring one hour (3_600_000 ms) from now, long enough for forwarding
     * to find it active during a test.
     */
    fun subscribe() = runBlocking {
        db.subscriptionDao().upsert(
            SubscriptionEntity("subscription.hybridconnect", "UNLIMITED", System.currentTimeMillis() + 3_600_000)
        )
    }

    /**
     * The next service the code started, which must be of the given class.
     */
    fun startedService(service: Class<*>): Intent {
        // nextStartedService removes the intent from Robolectric's queue, so each call returns the
        // following start.
        val intent = shadowOf(context).nextStartedService ?: throw AssertionError("No service started")
        assertEquals(service.name, intent.component?.className)
        return intent
    }

    /**
     * Also takes a queued start off the queue if there is one, so it is true only when the queue
     * was empty.
     */
    fun noServiceStarted() = shadowOf(context).nextStartedService == null

    /**
     * Runs MessageForwardingService on the intents ForwardTransactionUseCase sent, wired to this
     * pipeline, and waits until it has sent something.
     */
    fun runForwardingService(starts: Int = 1, reads: TransactionRepository = transactions) {
        // Polls with peek, which leaves the intent queued, until at least one start appears;
        // startedService then takes all the starts and fails if any is missing or names another
        // service.
        waitFor { shadowOf(context).peekNextStartedService() != null }
        val intents = List(starts) { startedService(MessageForwardingService::class.java) }
        val controller = Robolectric.buildService(MessageForwardingService::class.java, intents[0]).create()
        // The dependencies are replaced after create and before any onStartCommand, so every
        // delivered intent runs against this Pipeline's objects; reads lets a test swap only the
        // transaction lookups.
        controller.get().apply {
            transactionRepository = reads
            socketService = socket
            connectedAppRepository = apps
            updateTransactionUseCase = UpdateTransactionUseCase(transactions)
            getAppForTransactionUseCase = getApp
            appControl = this@Pipeline.appControl
        }
        val before = sent.size
        intents.forEachIndexed { index, intent -> controller.get().onStartCommand(intent, 0, index + 1) }
        // Returns once at least one new message has gone out; with starts = 2, a second send, if
        // any, may still be in progress.
        waitFor { sent.size > before }
    }

    fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 5 s, then fails the test with Timed out.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out")
            Thread.sleep(20)
        }
        // An extra 100 ms after the condition holds lets writes that follow the observed event,
        // such as a saved status, land before the assertions run.
        Thread.sleep(100)
    }

    fun close() = db.close()

    companion object {
        const val MPESA = "TGH4ABC12X Confirmed.You have received Ksh150.00 from JOHN DOE 0712345678 on 17/7/24 at " +
            "10:15 AM  New M-PESA balance is Ksh1,234.00. Separate personal and business funds through Pochi la Biashara."

        /**
         * SMS_RECEIVED as the telephony stack sends it: GSM deliver PDUs (UCS-2 text, 60
         * characters each) and the subscription id of the SIM it came in on.
         */
        fun smsIntent(text: String, subscriptionId: Int): Intent {
            // Splits the text into 60-character parts and encodes each as UTF-16BE, so a full part
            // gives a 120-byte body.
            val pdus = text.chunked(60).map { part ->
                val body = part.toByteArray(Charsets.UTF_16BE)
                // A fixed header whose last entry is the body's byte count, for example 120 for a
                // full part.
                val header = intArrayOf(0x00, 0x04, 0x0C, 0x91, 0x52, 0x74, 0, 0, 0, 0, 0, 0x08, 0x42, 0x70, 0x71, 0x01, 0x51, 0, 0, body.size)
                header.map { it.toByte() }.toByteArray() + body
            }
            return Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", pdus.toTypedArray<Any>())
                .putExtra("format", "3gpp")
                .putExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, subscriptionId)
        }
    }
}
