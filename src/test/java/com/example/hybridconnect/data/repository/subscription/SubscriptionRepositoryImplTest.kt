/*
 * Tests the local subscription rules held in the SubscriptionDao. Increment adds to an existing
 * row's limit and keeps its stored type, or creates a row whose limit is the current time plus the
 * amount. hasSubscriptionForFeature and getActiveSubscriptions decide whether a row is still live,
 * and getActiveSubscriptions also deletes ended rows. The api is a Retrofit client with no
 * converter, pointed at localhost, as the existing comment explains.
 */
package com.example.hybridconnect.data.repository.subscription

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.dao.SubscriptionDao
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.testDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryImplTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: SubscriptionDao
    private lateinit var repository: SubscriptionRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = testDatabase(context)
        dao = db.subscriptionDao()
        // None of the calls under test reaches the server.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
        val settings = SettingsRepositoryImpl(SharedPrefsManager(context), db.prefsDao())
        repository = SubscriptionRepositoryImpl(api, settings, dao)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun incrementAddsToAnExistingLimitAndKeepsItsType() = runBlocking {
        // The existing LIMITED row with 1000 gets 500 added for 1500, and the UNLIMITED type
        // passed to the call is ignored.
        dao.upsert(SubscriptionEntity("SMS", "LIMITED", 1_000))

        repository.incrementSubscriptionLimit("SMS", SubscriptionType.UNLIMITED, 500)

        assertEquals(SubscriptionEntity("SMS", "LIMITED", 1_500), dao.getByFeatureCode("SMS"))
    }

    @Test
    fun incrementWithoutARowRunsFromNow() = runBlocking {
        // The time is taken before the call so that the new row's limit, now plus 60000, can be
        // bounded between before + 60000 and the time after the call + 60000.
        val before = System.currentTimeMillis()

        repository.incrementSubscriptionLimit("SMS", SubscriptionType.UNLIMITED, 60_000)

        val row = dao.getByFeatureCode("SMS")!!
        assertEquals("UNLIMITED", row.type)
        // Without a row, the amount is treated as milliseconds from now, and the row's type is the
        // one passed in.
        assertTrue(row.limit in before + 60_000..System.currentTimeMillis() + 60_000)
        assertTrue(repository.hasSubscriptionForFeature("SMS"))
    }

    @Test
    fun onlyALiveRowGivesASubscription() = runBlocking {
        // For LIMITED rows the limit is a remaining count, so 3 is live and 0 is not; for
        // UNLIMITED rows it is a time, so a time one millisecond in the past has ended.
        dao.upsert(SubscriptionEntity("LEFT", "LIMITED", 3))
        dao.upsert(SubscriptionEntity("USED_UP", "LIMITED", 0))
        dao.upsert(SubscriptionEntity("ENDED", "UNLIMITED", System.currentTimeMillis() - 1))

        assertTrue(repository.hasSubscriptionForFeature("LEFT"))
        assertFalse(repository.hasSubscriptionForFeature("USED_UP"))
        assertFalse(repository.hasSubscriptionForFeature("ENDED"))
        // A feature with no row at all has no subscription.
        assertFalse(repository.hasSubscriptionForFeature("NONE"))
    }

    @Test
    fun activeSubscriptionsLeaveOutAndDeleteExpiredPlans() = runBlocking {
        dao.upsert(SubscriptionEntity("LIVE", "UNLIMITED", System.currentTimeMillis() + 60_000))
        dao.upsert(SubscriptionEntity("ENDED", "UNLIMITED", System.currentTimeMillis() - 1))

        // getActiveSubscriptions returns only the live row, and the DAO listing after it shows the
        // ended row was deleted, not just filtered out.
        assertEquals(listOf("LIVE"), repository.getActiveSubscriptions().map { it.featureCode })
        assertEquals(listOf("LIVE"), dao.getAllSubscriptions().map { it.featureCode })
    }
}
