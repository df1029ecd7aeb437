package com.zenrarix.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import com.zenrarix.android.data.AppVersionRepository
import com.zenrarix.android.data.BannerRepository
import com.zenrarix.android.data.BillboardRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.LastPlayedRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.AppDatabase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import app.data.repository.CategoryRepository
import app.data.repository.GamepadRepository
import app.data.repository.VideoRepository
import app.util.DeviceInfo

class ABYAApplication : Application() {

    val channelId = "abya_channel_id"

    private fun createChannel() {
        val channelName = getString(R.string.channel_name)
        val channelDescription = getString(R.string.channel_description)
        val notificationChannel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = channelDescription
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ABYAApplication
            private set
    }

    private val appModule = module {
        single { Room.databaseBuilder(get(), AppDatabase::class.java, "abya_database").b().build() }
        // All DAOs come from the single database instance above.
        single { get<AppDatabase>().profileDao() }
        single { get<AppDatabase>().billboardDao() }
        single { get<AppDatabase>().gameDao() }
        single { get<AppDatabase>().categoryDao() }
        single { get<AppDatabase>().bannerDao() }
        single { get<AppDatabase>().popularDao() }
        single { get<AppDatabase>().lastPlayedDao() }
        single { get<AppDatabase>().videoDao() }
        single { get<AppDatabase>().abyaGamepadDao() }
        single { get<AppDatabase>().abyaNotificationDao() }
        single { get<AppDatabase>().gameInfoDao() }
        single { get<AppDatabase>().appVersionDao() }
        single { API() }
        single { BillboardRepository(get(), get()) }
        single { GameRepository(get(), get(), get()) }
        single { CategoryRepository(get(), get()) }
        single { BannerRepository(get(), get()) }
        single { PopularRepository(get(), get()) }
        single { LastPlayedRepository(get(), get()) }
        single { SessionRepository(get()) }
        single { VideoRepository(get(), get()) }
        single { GamepadRepository(get(), get()) }
        single { AppVersionRepository(get(), get()) }
    }

    lateinit var fireDb: FirebaseDatabase
    lateinit var databaseReference: DatabaseReference

    /**
     * Mobile specific module.
     */
    private val mobileModule = module {
    }

    /**
     * Tv specific module.
     */
    private val tvModule = module {
        // The module block runs while this application object is constructed, so the TV check
        // happens before onCreate.
        if (DeviceInfo.isTv()){
            // This reads the lateinit reference lazily. It is valid only if onCreate found a TV
            // with Google Play services available; otherwise the access throws.
            single<DatabaseReference> { instance.databaseReference }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must be assigned before startKoin, because the TV module reads instance when its
        // DatabaseReference is resolved.
        instance = this

        // Firebase is only set up when Google Play services are usable
        if(DeviceInfo.isTv() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS)
        {
            fireDb = FirebaseDatabase.getInstance()
            databaseReference = fireDb.reference
        }
        // Creating a channel that already exists only updates its name and description, so this is
        // safe on every launch.
        createChannel()
        // Koin may be started once per process, which matches Application.onCreate running once.
        startKoin {
            androidLogger()
            androidContext(this@ABYAApplication)
            modules(
                appModule, // common for mobile and tv
                mobileModule, // mobile specific
                tvModule // tv specific
            )
        }

    }

}
