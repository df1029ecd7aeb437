/*
 * Declares the Room database behind the app's local cache, with thirteen entity tables and one DAO
 * accessor per data area. Room generates the concrete subclass and every DAO implementation at
 * build time. Callers reach stored data only through these accessors.
 */
package com.zenrarix.android.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import app.data.convert.StringListConverter
import app.entity.AppVersionEntity
import app.entity.BannerEntity
import app.entity.BillboardEntity
import app.entity.CategoryEntity
import app.entity.GameEntity
import app.entity.GameEntry
import app.entity.GameInfoEntity
import app.entity.GameRef
import app.entity.GamepadEntity
import app.entity.NotificationEntity
import app.entity.PlayedGame
import app.entity.ProfileEntity
import app.game.db.CentralSessionEntity

/**
 * Only these entities become tables, so DAO queries can use no other tables. Version 23 is the
 * schema version. Changing any listed entity's columns needs a higher version, or Room rejects the
 * existing database file on open because of a schema mismatch.
 */
@Database(
    entities = [
        ProfileEntity::class,
        BillboardEntity::class,
        GameEntity::class,
        CategoryEntity::class,
        BannerEntity::class,
        GameEntry::class,
        PlayedGame::class,
        GameRef::class,
        GamepadEntity::class,
        NotificationEntity::class,
        GameInfoEntity::class,
        CentralSessionEntity::class,
        AppVersionEntity::class
    ], version = 23
)
/**
 * StringListConverter is registered for the whole database, so its conversions apply to fields in
 * every entity and to parameters in every DAO.
 */
@TypeConverters(StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor is abstract, and Room's generated subclass supplies a DAO bound to this
     * database instance.
     */
    abstract fun appVersionDao(): AppVersionDao
    abstract fun bannerDao(): BannerDao
    abstract fun billboardDao(): BillboardDao
    abstract fun categoryDao(): CategoryDao
    abstract fun centralSessionDao(): CentralSessionDao
    abstract fun popularDao(): PopularDao
    abstract fun gameInfoDao(): GameInfoDao
    abstract fun gameDao(): GameDao
    abstract fun abyaGamepadDao(): ABYAGamepadDao
    abstract fun lastPlayedDao(): LastPlayedDao
    abstract fun abyaNotificationDao(): AbyaNotificationDao
    abstract fun profileDao(): ProfileDao
    abstract fun videoDao(): VideoDao
}
