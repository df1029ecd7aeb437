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

import app.data.repository.CategoryRepository
import repository.GameInfoRepository
import app.data.repository.GamepadRepository
import app.data.repository.NotificationRepository
import repository.ProfilesRepository
import repository.SettingsRepository
import app.data.repository.VideoRepository

import org.koin.core.module.Module

// Registers the app-wide singletons, in this order, on the given module.
internal object AppModule : (Module) -> Unit {
    /**
     * Koin builds each single lazily on its first get and then reuses that one instance. So the
     * order of registration does not limit which definitions can resolve which.
     */
    override fun invoke(module: Module) {
        // Each type is bound once. The type given here is the key that scope.get looks up, so a
        // definition is reached only by asking for exactly this type.
        module.single<AppDatabase>(definition = AppDatabaseDefinition)
        module.single<ProfileDao>(definition = ProfileDaoDefinition)
        module.single<BillboardDao>(definition = BillboardDaoDefinition)
        module.single<GameDao>(definition = GameDaoDefinition)
        module.single<CategoryDao>(definition = CategoryDaoDefinition)
        module.single<BannerDao>(definition = BannerDaoDefinition)
        module.single<PopularDao>(definition = PopularDaoDefinition)
        module.single<LastPlayedDao>(definition = LastPlayedDaoDefinition)
        module.single<VideoDao>(definition = VideoDaoDefinition)
        // This binds the ABYAGamepadDao type, even though the definition is named
        // GamepadDaoDefinition. Lookups must ask for ABYAGamepadDao.
        module.single<ABYAGamepadDao>(definition = GamepadDaoDefinition)
        module.single<AbyaNotificationDao>(definition = NotificationDaoDefinition)
        module.single<GameInfoDao>(definition = GameInfoDaoDefinition)
        module.single<AppVersionDao>(definition = AppVersionDaoDefinition)
        // API is a single, so every definition that gets it, including GameInfoViewModel, shares
        // one instance.
        module.single<API>(definition = ApiDefinition)
        module.single<BillboardRepository>(definition = BillboardRepositoryDefinition)
        module.single<GameRepository>(definition = GameRepositoryDefinition)
        module.single<CategoryRepository>(definition = CategoryRepositoryDefinition)
        module.single<BannerRepository>(definition = BannerRepositoryDefinition)
        module.single<PopularRepository>(definition = PopularRepositoryDefinition)
        module.single<LastPlayedRepository>(definition = LastPlayedRepositoryDefinition)
        module.single<SessionRepository>(definition = SessionRepositoryDefinition)
        module.single<VideoRepository>(definition = VideoRepositoryDefinition)
        module.single<GamepadRepository>(definition = GamepadRepositoryDefinition)
        module.single<AppVersionRepository>(definition = AppVersionRepositoryDefinition)
        module.single<NotificationRepository>(definition = NotificationRepositoryDefinition)
        module.single<GameInfoRepository>(definition = GameInfoRepositoryDefinition)
        module.single<SettingsRepository>(definition = SettingsRepositoryDefinition)
        module.single<CentralSessionRepository>(definition = CentralSessionRepositoryDefinition)
        // CentralSessionDao is registered after CentralSessionRepository. This still resolves,
        // because definitions get their dependencies only when first built.
        module.single<CentralSessionDao>(definition = CentralSessionDaoDefinition)
        module.single<ProfilesRepository>(definition = ProfilesRepositoryDefinition)
    }
}
