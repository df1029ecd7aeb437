/*
 * Builds the app's data layer as Koin singletons on a module passed in: one Room database, DAOs
 * taken from that database, one API client, and repositories whose constructor arguments Koin
 * resolves by type. Some bindings use inline lambdas and others pass a separate definition object
 * as the factory, but both kinds yield one shared instance per type. Nothing is created here; each
 * instance is built on first request, so registration order does not have to follow dependency
 * order.
 */
package com.zenrarix.android

import com.zenrarix.android.data.AppVersionRepository
import com.zenrarix.android.data.BannerRepository
import com.zenrarix.android.data.BillboardRepository
import com.zenrarix.android.data.CentralSessionRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.LastPlayedRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.AppDatabase
import com.zenrarix.android.data.db.dao.ABYAGamepadDao
import com.zenrarix.android.data.db.dao.AbyaNotificationDao
import com.zenrarix.android.data.db.dao.AppVersionDao
import com.zenrarix.android.data.db.dao.BannerDao
import com.zenrarix.android.data.db.dao.BillboardDao
import com.zenrarix.android.data.db.dao.CategoryDao
import com.zenrarix.android.data.db.dao.CentralSessionDao
import com.zenrarix.android.data.db.dao.GameDao
import com.zenrarix.android.data.db.dao.GameInfoDao
import com.zenrarix.android.data.db.dao.LastPlayedDao
import com.zenrarix.android.data.db.dao.PopularDao
import com.zenrarix.android.data.db.dao.ProfileDao
import com.zenrarix.android.data.db.dao.VideoDao

import androidx.room.Room
import app.data.repository.AuthRepository
import app.data.repository.CategoryRepository
import app.data.repository.GamepadRepository
import app.data.repository.NotificationRepository
import app.data.repository.ProfileRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.VideoRepository

import org.koin.core.module.Module

// Registers the app-wide singletons, in this order, on the given module.
internal object AppModule : (Module) -> Unit {
    /**
     * Each type is bound once, and a type with no binding makes get() fail when a dependent is
     * first resolved.
     */
    override fun invoke(module: Module) {
        module.single<AppDatabase> {
            // The Context comes from the container, so one must be registered before the database
            // is first requested; when the stored schema version has no migration path, Room drops
            // and recreates the tables, so local data is lost rather than the app crashing.
            Room.databaseBuilder(get(), AppDatabase::class.java, "abya_database").fallbackToDestructiveMigration().build()
        }
        // DAOs come from the single database instance, so they all read and write the same
        // database file.
        module.single<ProfileDao> { get<AppDatabase>().profileDao() }
        module.single<BillboardDao>(definition = BillboardDaoDefinition)
        module.single<GameDao>(definition = GameDaoDefinition)
        module.single<CategoryDao>(definition = CategoryDaoDefinition)
        module.single<BannerDao>(definition = BannerDaoDefinition)
        module.single<PopularDao>(definition = PopularDaoDefinition)
        module.single<LastPlayedDao>(definition = LastPlayedDaoDefinition)
        module.single<VideoDao>(definition = VideoDaoDefinition)
        module.single<ABYAGamepadDao> { get<AppDatabase>().abyaGamepadDao() }
        module.single<AbyaNotificationDao> { get<AppDatabase>().abyaNotificationDao() }
        module.single<GameInfoDao> { get<AppDatabase>().gameInfoDao() }
        module.single<AppVersionDao> { get<AppDatabase>().appVersionDao() }
        // Built with no arguments, so it needs nothing else from the container.
        module.single<API> { API() }
        // Each get() is typed by the matching constructor parameter, so the order of arguments
        // here has no effect on which binding is used.
        module.single<BillboardRepository> { BillboardRepository(get(), get()) }
        module.single<GameRepository> { GameRepository(get(), get(), get()) }
        module.single<CategoryRepository> { CategoryRepository(get(), get()) }
        module.single<BannerRepository> { BannerRepository(get(), get()) }
        module.single<PopularRepository> { PopularRepository(get(), get()) }
        module.single<LastPlayedRepository> { LastPlayedRepository(get(), get()) }
        module.single<SessionRepository> { SessionRepository(get()) }
        module.single<VideoRepository> { VideoRepository(get(), get()) }
        module.single<GamepadRepository> { GamepadRepository(get(), get()) }
        module.single<AppVersionRepository> { AppVersionRepository(get(), get()) }
        module.single<NotificationRepository>(definition = NotificationRepositoryDefinition)
        module.single<CentralSessionRepository>(definition = CentralSessionRepositoryDefinition)
        module.single<CentralSessionDao>(definition = CentralSessionDaoDefinition)
        module.single<AuthRepository>(definition = AuthRepositoryDefinition)
        module.single<ProfileRepository>(definition = ProfileRepositoryDefinition)
        module.single<SubscriptionRepository>(definition = SubscriptionRepositoryDefinition)
    }
}
