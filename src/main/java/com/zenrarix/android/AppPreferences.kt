package com.zenrarix.android

import android.content.Context
import android.content.SharedPreferences

/**
 * One instance per process. getInstance creates it on the first call and returns that same object
 * afterwards, so its result is never null despite the nullable type.
 */
class AppPreferences private constructor() {
    companion object {
        private var instance: AppPreferences? = null

        fun getInstance(): AppPreferences? {
            if (instance == null) {
                instance = AppPreferences()
            }
            return instance
        }

    }

    private val ndcFlag = "ndc"
    private val clientHeight = "clientHeight"
    private val clientWidth = "clientWidth"
    private val gameId = "gameId"
    private val launchGame = "launchGame"
    private val audioPort = "audioPort"
    private val videoPort = "videoPort"
    private val sessionId = "sessionId"
    /**
     * These strings are the names stored on disk. Renaming one, including "forcefeedebackport",
     * leaves earlier stored values unread.
     */
    private val prefsName = "my_preferences"
    private val userTokenKey = "pref_user_token"
    private val userUidKey = "pref_user_uid"
    private val userNameKey = "pref_user_name"
    private val apiUrlKey = "pref_api_url"
    private val gamepadConnectedKey = "gamepad_connected"
    private val gamepadDefaultKey = "gamepad_DEFAULT"
    private val landViewed = "land_viewed"
    private val location = "location"
    private val priority = "priority"
    private val fetch = "fetch"
    private val maxPlay = "maxplay"
    private val lastVersion = "lastVersion"
    private val forceFeedbackPort = "forcefeedebackport"
    private val localSessionTime = "localSessionTime"
    private val navigateToGid = "navigateToGID"

    /**
     * Built on the first getInstance call, so ABYAApplication.getInstance() must already return
     * the application by then.
     */
    private val preferences: SharedPreferences = ABYAApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * Every setter shares this one editor and calls apply, which updates memory at once and writes
     * to disk in the background.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun getApiUrl(): String? {
        return getInstance()!!.preferences.getString(apiUrlKey, "https://api.service.example/")
    }

    /**
     * Each key must keep one value type. Reading a key with a getter of another type throws
     * ClassCastException.
     */
    fun getClientHeight(): Int? {
        return getInstance()!!.preferences.getInt(clientHeight, 0)
    }

    fun getClientWidth(): Int? {
        return getInstance()!!.preferences.getInt(clientWidth, 0)
    }

    fun getGameId(): String? {
        return getInstance()!!.preferences.getString(gameId, "")
    }

    fun isLandViewed(): Boolean {
        return getInstance()!!.preferences.getBoolean(landViewed, false)
    }

    /**
     * Long.MAX_VALUE is returned when nothing is stored.
     */
    fun getFetch(): Long {
        return AppPreferences.getInstance()?.preferences?.getLong(fetch, Long.MAX_VALUE) ?: Long.MAX_VALUE
    }

    /**
     * Int.MIN_VALUE marks that no version is stored, so any real version compares greater.
     */
    fun getLastVersion(): Int {
        return AppPreferences.getInstance()?.preferences?.getInt(lastVersion, Int.MIN_VALUE) ?: Int.MIN_VALUE
    }

    /**
     * -1 means no port is stored, as for the video port.
     */
    fun getAudioPort(): Int? {
        return getInstance()?.preferences?.getInt(audioPort, -1)
    }

    fun getLocalSessionTime(): Int {
        return getInstance()?.preferences?.getInt(localSessionTime, 0) ?: 0
    }

    fun getVideoPort(): Int? {
        return getInstance()?.preferences?.getInt(videoPort, -1)
    }

    fun getLocation(): String {
        return AppPreferences.getInstance()?.preferences?.getString(location, "BR") ?: "BR"
    }

    fun getMaxPlay(): Int {
        return AppPreferences.getInstance()?.preferences?.getInt(maxPlay, 10) ?: 10
    }

    /**
     * -1 means no target; clearNavigateToGid brings this value back.
     */
    fun getNavigateToGid(): Int {
        return getInstance()?.preferences?.getInt(navigateToGid, -1) ?: -1
    }

    fun isNdcFlag(): Boolean {
        return getInstance()?.preferences?.getBoolean(ndcFlag, false) ?: false
    }

    fun getPriority(): Int {
        return AppPreferences.getInstance()?.preferences?.getInt(priority, -1) ?: -1
    }

    /**
     * "-1" stands for no session, as a string rather than null.
     */
    fun getSessionId(): String {
        return getInstance()?.preferences?.getString(sessionId, "-1") ?: "-1"
    }

    fun getUserName(): String? {
        return getInstance()!!.preferences.getString(userNameKey, "")
    }

    fun setApiUrl(value: String) {
        editor.putString(apiUrlKey, value)
        editor.apply()
    }

    fun setAudioPort(value: Int) {
        editor.putInt(audioPort, value)
        editor.apply()
    }

    fun setClientHeight(value: Int) {
        editor.putInt(clientHeight, value)
        editor.apply()
    }

    fun setClientWidth(value: Int) {
        editor.putInt(clientWidth, value)
        editor.apply()
    }

    fun setForceFeedbackPort(value: Int) {
        editor.putInt(forceFeedbackPort, value)
        editor.apply()
    }

    fun setGameId(value: String) {
        editor.putString(gameId, value)
        editor.apply()
    }

    fun setLandViewed(value: Boolean) {
        editor.putBoolean(landViewed, value)
        editor.apply()
    }

    fun setFetch(value: Long) {
        editor.putLong(fetch, value)
        editor.apply()
    }

    fun setLastVersion(value: Int) {
        editor.putInt(lastVersion, value)
        editor.apply()
    }

    fun setLocalSessionTime(value: Int) {
        editor.putInt(localSessionTime, value)
        editor.apply()
    }

    fun setLocation(value: String) {
        editor.putString(location, value)
        editor.apply()
    }

    fun setMaxPlay(value: Int) {
        editor.putInt(maxPlay, value)
        editor.apply()
    }

    fun setNavigateToGid(value: Int) {
        editor.putInt(navigateToGid, value)
        editor.apply()
    }

    fun setNdcFlag(value: Boolean) {
        editor.putBoolean(ndcFlag, value)
        editor.apply()
    }

    fun setPriority(value: Int) {
        editor.putInt(priority, value)
        editor.apply()
    }

    fun setSessionId(value: String) {
        editor.putString(sessionId, value)
        editor.apply()
    }

    fun setVideoPort(value: Int) {
        editor.putInt(videoPort, value)
        editor.apply()
    }

    fun clearNavigateToGid() {
        editor.remove(navigateToGid)
        editor.apply()
    }
}
