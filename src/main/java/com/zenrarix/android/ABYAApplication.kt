package com.zenrarix.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module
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

        @JvmName("requireInstance")
        fun getInstance(): ABYAApplication = instance
    }

    /**
     * Common for mobile and tv: the database, its DAOs, the API and the repositories (AppModule).
     */
    private val appModule = module { AppModule(this) }

    lateinit var fireDb: FirebaseDatabase
    lateinit var databaseReference: DatabaseReference

    /**
     * Mobile specific module.
     */
    private val mobileModule = module { ABYAApplicationMobileModule(this) }

    /**
     * Tv specific module.
     */
    private val tvModule by lazy { module {
        // The TV view models are registered on every device (the phone's active sessions screen
        // uses one of them).
        ABYAApplicationTvModule(this)
        // Built on first use, in onCreate after instance is set, since the TV check reads it.
        if (DeviceInfo.isTv()){
            // This reads the lateinit reference lazily. It is valid only if onCreate found a TV
            // with Google Play services available; otherwise the access throws.
            single<DatabaseReference> { instance.databaseReference }
        }
    } }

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
