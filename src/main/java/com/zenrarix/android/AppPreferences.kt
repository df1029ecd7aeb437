/*
 * Keeps the app's settings and session values in one private SharedPreferences file, reached
 * through a single lazily created AppPreferences object. Each key has a getter that reads it with
 * a fixed default, and a setter that writes it through one shared editor and applies it. Most
 * pairs are also exposed as Kotlin properties. The getters read through the singleton's
 * preferences, so the file is opened once, when the first object is built, and ABYAApplication's
 * instance must exist by then. getApiUrl and the two-argument getServiceUrl build URLs from the
 * stored service base.
 */
package com.zenrarix.android

import android.content.Context
import android.content.SharedPreferences

/**
 * The constructor is private, so code outside the class gets the object only through instance or
 * getInstance, which share one backing field.
 */
class AppPreferences private constructor() {
    /**
     * The property getter is renamed instanceOrCreate on the JVM because its default name,
     * getInstance, would clash with the getInstance function below.
     */
    companion object {
        /** Also read as a property (AppPreferences.instance); made on first use like getInstance. */
        @get:JvmName("instanceOrCreate")
        var instance: AppPreferences? = null
            get() {
                // The getter fills the field itself, so reading instance never yields null even
                // though its type is nullable.
                if (field == null) field = AppPreferences()
                return field
            }
            private set

        fun getInstance(): AppPreferences? {
            if (instance == null) {
                instance = AppPreferences()
            }
            return instance
        }

    }

    /**
     * These are the key names in the preferences file. Renaming one leaves values stored under the
     * old name unread, so its getter returns the default.
     */
    private val ndcFlag = "ndc"
    private val clientHeightKey = "clientHeight"
    private val clientWidthKey = "clientWidth"
    private val gameIdKey = "gameId"
    private val launchGame = "launchGame"
    private val audioPortKey = "audioPort"
    private val videoPortKey = "videoPort"
    private val sessionIdKey = "sessionId"
    /**
     * This is the file name passed to getSharedPreferences. MODE_PRIVATE keeps the file to this
     * app.
     */
    private val prefsName = "my_preferences"
    private val userTokenKey = "pref_user_token"
    private val userUidKey = "pref_user_uid"
    private val userNameKey = "pref_user_name"
    private val apiUrlKey = "pref_api_url"
    private val serviceUrlKey = "pref_service_url"
    private val gamepadConnectedKey = "gamepad_connected"
    private val gamepadDefaultKey = "gamepad_DEFAULT"
    private val landViewed = "land_viewed"
    private val locationKey = "location"
    private val priorityKey = "priority"
    private val fetchKey = "fetch"
    private val maxPlayKey = "maxplay"
    private val lastVersionKey = "lastVersion"
    private val forceFeedbackPort = "forcefeedebackport"
    private val localSessionTimeKey = "localSessionTime"
    private val navigateToGidKey = "navigateToGID"

    /**
     * Opened while the singleton is built, so ABYAApplication.getInstance() must already be able
     * to supply a Context.
     */
    private val preferences: SharedPreferences = ABYAApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * One editor is reused by every setter. apply makes the edit visible in memory at once and
     * writes it to disk in the background.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun getApiUrl(): String? {
        // With no stored API URL, the default comes from the service URL: with a service base S it
        // is S followed by "local/", and with none it is the fixed host given here. A value saved
        // by setApiUrl always takes precedence over both.
        return getInstance()!!.preferences.getString(apiUrlKey, getServiceUrl("local/", "https://api.service.example/"))
    }

    /**
     * Base URL of all the service's servers (identity, CDN, core, zones, images), e.g. a stand-in
     * server "http://127.0.0.1:8080/". Unset, each server keeps its own host.
     */
    fun getServiceUrl(): String? {
        return getInstance()!!.preferences.getString(serviceUrlKey, null)
    }

    /**
     * The service URL followed by path, or ownHost while no service URL is set.
     */
    fun getServiceUrl(path: String, ownHost: String): String {
        // This is plain concatenation: a base "S/" with path "core/" gives "S/core/". No slash is
        // added or removed.
        return getServiceUrl()?.let { it + path } ?: ownHost
    }

    fun setServiceUrl(value: String?) {
        // Passing null removes the stored value, so every server falls back to its own host.
        editor.putString(serviceUrlKey, value)
        editor.apply()
    }

    fun getClientHeight(): Int? {
        // 0 stands for no stored size. getInt throws if the key was saved with another type.
        return getInstance()!!.preferences.getInt(clientHeightKey, 0)
    }

    fun getClientWidth(): Int? {
        return getInstance()!!.preferences.getInt(clientWidthKey, 0)
    }

    fun getGameId(): String? {
        // An empty string, not null, is returned when no game id is stored.
        return getInstance()!!.preferences.getString(gameIdKey, "")
    }

    fun isLandViewed(): Boolean {
        return getInstance()!!.preferences.getBoolean(landViewed, false)
    }

    /**
     * 0 is returned when nothing is stored, so the first check finds the catalogue stale.
     */
    fun getFetch(): Long {
        return AppPreferences.getInstance()?.preferences?.getLong(fetchKey, 0) ?: 0
    }

    fun getLastVersion(): Int {
        // With Int.MIN_VALUE as the default, any stored version compares greater than one that was
        // never set.
        return AppPreferences.getInstance()?.preferences?.getInt(lastVersionKey, Int.MIN_VALUE) ?: Int.MIN_VALUE
    }

    fun getAudioPort(): Int? {
        // -1 means no audio port has been stored.
        return getInstance()?.preferences?.getInt(audioPortKey, -1)
    }

    fun getLocalSessionTime(): Int {
        return getInstance()?.preferences?.getInt(localSessionTimeKey, 0) ?: 0
    }

    fun getVideoPort(): Int? {
        // Uses the same -1 default as the audio port.
        return getInstance()?.preferences?.getInt(videoPortKey, -1)
    }

    fun getLocation(): String {
        // Falls back to "BR" when no location is saved.
        return AppPreferences.getInstance()?.preferences?.getString(locationKey, "BR") ?: "BR"
    }

    fun getMaxPlay(): Int {
        // Defaults to 10 until setMaxPlay stores a value.
        return AppPreferences.getInstance()?.preferences?.getInt(maxPlayKey, 10) ?: 10
    }

    fun getNavigateToGid(): Int {
        // -1 means no target is set. clearNavigateToGid restores this state by removing the key.
        return getInstance()?.preferences?.getInt(navigateToGidKey, -1) ?: -1
    }

    fun isNdcFlag(): Boolean {
        return getInstance()?.preferences?.getBoolean(ndcFlag, false) ?: false
    }

    fun getPriority(): Int {
        return AppPreferences.getInstance()?.preferences?.getInt(priorityKey, -1) ?: -1
    }

    fun getSessionId(): String {
        // The default is the text "-1", not a number, so callers compare against that string.
        return getInstance()?.preferences?.getString(sessionIdKey, "-1") ?: "-1"
    }

    fun getUserName(): String? {
        return getInstance()!!.preferences.getString(userNameKey, "")
    }

    fun setApiUrl(value: String) {
        editor.putString(apiUrlKey, value)
        editor.apply()
    }

    /**
     * This is an alias of setApiUrl with different capitalisation; both write the same key.
     */
    fun setAPIUrl(value: String) = setApiUrl(value)

    fun setUserName(value: String) {
        editor.putString(userNameKey, value)
        editor.apply()
    }

    fun setAudioPort(value: Int) {
        editor.putInt(audioPortKey, value)
        editor.apply()
    }

    fun setClientHeight(value: Int) {
        editor.putInt(clientHeightKey, value)
        editor.apply()
    }

    fun setClientWidth(value: Int) {
        editor.putInt(clientWidthKey, value)
        editor.apply()
    }

    fun setForceFeedbackPort(value: Int) {
        editor.putInt(forceFeedbackPort, value)
        editor.apply()
    }

    fun setGameId(value: String) {
        editor.putString(gameIdKey, value)
        editor.apply()
    }

    fun setLandViewed(value: Boolean) {
        editor.putBoolean(landViewed, value)
        editor.apply()
    }

    fun setFetch(value: Long) {
        editor.putLong(fetchKey, value)
        editor.apply()
    }

    fun setLastVersion(value: Int) {
        editor.putInt(lastVersionKey, value)
        editor.apply()
    }

    fun setLocalSessionTime(value: Int) {
        editor.putInt(localSessionTimeKey, value)
        editor.apply()
    }

    fun setLocation(value: String) {
        editor.putString(locationKey, value)
        editor.apply()
    }

    fun setMaxPlay(value: Int) {
        editor.putInt(maxPlayKey, value)
        editor.apply()
    }

    fun setNavigateToGid(value: Int) {
        editor.putInt(navigateToGidKey, value)
        editor.apply()
    }

    fun setNdcFlag(value: Boolean) {
        editor.putBoolean(ndcFlag, value)
        editor.apply()
    }

    fun setPriority(value: Int) {
        editor.putInt(priorityKey, value)
        editor.apply()
    }

    fun setSessionId(value: String) {
        editor.putString(sessionIdKey, value)
        editor.apply()
    }

    fun setVideoPort(value: Int) {
        editor.putInt(videoPortKey, value)
        editor.apply()
    }

    fun clearNavigateToGid() {
        // Removing the key, rather than writing -1, leaves no value, so getNavigateToGid falls
        // back to its default.
        editor.remove(navigateToGidKey)
        editor.apply()
    }

    /*
     * Property forms of the getters and setters above, as callers read and assign them.
     */
    var gameId: String?
        @JvmName("gameIdProperty") get() = getGameId()
        /**
         * A null game id is stored as an empty string, matching what getGameId returns when
         * nothing is set.
         */
        @JvmName("gameIdProperty") set(value) = setGameId(value ?: "")
    var sessionId: String
        /**
         * Each accessor is renamed on the JVM because its default name, such as getSessionId,
         * would clash with the explicit function of the same signature.
         */
        @JvmName("sessionIdProperty") get() = getSessionId()
        @JvmName("sessionIdProperty") set(value) = setSessionId(value)
    var location: String
        @JvmName("locationProperty") get() = getLocation()
        @JvmName("locationProperty") set(value) = setLocation(value)
    var maxPlay: Int
        @JvmName("maxPlayProperty") get() = getMaxPlay()
        @JvmName("maxPlayProperty") set(value) = setMaxPlay(value)
    var priority: Int
        @JvmName("priorityProperty") get() = getPriority()
        @JvmName("priorityProperty") set(value) = setPriority(value)
    var fetch: Long
        @JvmName("fetchProperty") get() = getFetch()
        @JvmName("fetchProperty") set(value) = setFetch(value)
    var lastVersion: Int
        @JvmName("lastVersionProperty") get() = getLastVersion()
        @JvmName("lastVersionProperty") set(value) = setLastVersion(value)
    var navigateToGid: Int
        @JvmName("navigateToGidProperty") get() = getNavigateToGid()
        @JvmName("navigateToGidProperty") set(value) = setNavigateToGid(value)
    var localSessionTime: Int
        @JvmName("localSessionTimeProperty") get() = getLocalSessionTime()
        @JvmName("localSessionTimeProperty") set(value) = setLocalSessionTime(value)
    /**
     * Ports and client size are read-only here and change only through the setter functions.
     */
    val audioPort: Int? @JvmName("audioPortProperty") get() = getAudioPort()
    val videoPort: Int? @JvmName("videoPortProperty") get() = getVideoPort()
    val clientHeight: Int? @JvmName("clientHeightProperty") get() = getClientHeight()
    val clientWidth: Int? @JvmName("clientWidthProperty") get() = getClientWidth()
    var isNdcFlag: Boolean
        @JvmName("isNdcFlagProperty") get() = isNdcFlag()
        @JvmName("isNdcFlagProperty") set(value) = setNdcFlag(value)
    var isLandViewed: Boolean
        @JvmName("isLandViewedProperty") get() = isLandViewed()
        @JvmName("isLandViewedProperty") set(value) = setLandViewed(value)
    val userName: String? @JvmName("userNameProperty") get() = getUserName()
}
