/*
 * Reports the device's network state as short strings and measures TCP connect latency, usually
 * through the one shared instance that the companion's lazy delegate creates. getConnectionType
 * goes from the active network to its capabilities to its transport, then narrows Wi-Fi by
 * frequency band and cellular by data network type. isNetworkConnected only checks for a Wi-Fi,
 * cellular or Ethernet transport. ping repeats measureLatency and keeps the smallest result, so
 * one fast connect outweighs slower or failed ones.
 */
package com.zenrarix.helper

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import androidx.core.content.ContextCompat
import app.util.DebugLog
import java.net.InetAddress
import java.net.Socket
import java.net.URL
import java.util.UUID

class NetWorkHelper {
    /**
     * Generated once per instance, so every caller of the shared instance sees the same id for the
     * life of the process.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * The context is ignored; the result is always this fixed loopback literal.
     */
    fun getLoopbackAddress(context: Context): String {
        return "127.0.0.1"
    }
    fun getSessionId(context: Context): String {
        return sessionId
    }
    /**
     * Falls back to "wifi" when there is no active network, no capabilities, a non-Wi-Fi,
     * non-Ethernet, non-cellular transport, or any exception, which is logged first.
     */
    fun getConnectionType(context: Context): String {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val currentNetwork: Network? = connectivityManager.activeNetwork
            if (currentNetwork != null) {
                val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
                if (caps != null) {
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // Before API 29 the band cannot be read here, so Wi-Fi is reported as
                        // plain "wifi"; if the transport info is not a WifiInfo the cast throws
                        // and the catch also yields "wifi".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val wifiInfo = caps.transportInfo as WifiInfo
                            // Frequency is in MHz: 2412 gives "wifi24" and 5180 gives "wifi58",
                            // while a 6 GHz channel such as 5955 matches neither range and falls
                            // through to "wifi".
                            if (2400 <= wifiInfo.frequency && wifiInfo.frequency < 2500)
                                return "wifi24"
                            if (5000 <= wifiInfo.frequency && wifiInfo.frequency < 5901)
                                return "wifi58"
                        }
                        return "wifi"
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return "eth"
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                                as TelephonyManager
                        // Without READ_PHONE_STATE, reading dataNetworkType is not attempted and
                        // the generic "mobile" is returned.
                        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED) {
                            return "mobile"
                        }
                        // Only NR maps to "5g"; every type from UMTS through TD_SCDMA, including
                        // IWLAN, is grouped under "lte", and any type not listed, such as unknown,
                        // gives "mobile".
                        return when(telephonyManager.dataNetworkType){
                            NETWORK_TYPE_GPRS -> "2g"         // 1
                            NETWORK_TYPE_EDGE -> "2g"         // 2
                            NETWORK_TYPE_CDMA -> "2g"         // 4
                            NETWORK_TYPE_1xRTT -> "2g"        // 7
                            NETWORK_TYPE_IDEN -> "2g"         // 11
                            NETWORK_TYPE_GSM -> "2g"          // 16
                            NETWORK_TYPE_UMTS -> "lte"        // 3
                            NETWORK_TYPE_HSDPA -> "lte"       // 8
                            NETWORK_TYPE_HSPA -> "lte"        // 10
                            NETWORK_TYPE_HSUPA -> "lte"       // 9
                            NETWORK_TYPE_HSPAP -> "lte"       // 15
                            NETWORK_TYPE_EVDO_0 -> "lte"      // 5
                            NETWORK_TYPE_EVDO_A -> "lte"      // 6
                            NETWORK_TYPE_EVDO_B -> "lte"      // 12
                            NETWORK_TYPE_LTE -> "lte"         // 13
                            NETWORK_TYPE_IWLAN -> "lte"       // 18
                            NETWORK_TYPE_EHRPD -> "lte"       // 14
                            NETWORK_TYPE_TD_SCDMA -> "lte"    // 17
                            NETWORK_TYPE_NR -> "5g"           // 20
                            else -> "mobile"
                        }
                    }
                }
            }
        }
        catch (ex: Exception) {
            DebugLog.debugWithThrowable("NetWorkHelper", "connectionType", ex)
        }
        return "wifi"
    }
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29 and later a null capabilities object, as when there is no active network,
        // gives false; older releases rely on the deprecated activeNetworkInfo, where a null info
        // also gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(network)
            (actNw != null && (
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        }
    }
    /**
     * The measured time covers the DNS lookup plus the TCP connect, not an ICMP echo; the socket
     * is closed at once and nothing is sent.
     */
    private fun measureLatency( url: String,  port: Int = 80): Long {
        val startTime = System.currentTimeMillis()
        return try {
            // URL needs a scheme, so a bare host name throws MalformedURLException and the result
            // is Long.MAX_VALUE.
            val hostName = URL(url).host
            val address = InetAddress.getByName(hostName).hostAddress
            val socket = Socket(address, port)
            socket.close()
            System.currentTimeMillis() - startTime
        } catch (e: Exception) {
            // Returning Long.MAX_VALUE lets the minimum in ping skip failed attempts; it comes
            // back only if every attempt fails.
            Long.MAX_VALUE // Representa un fallo en la conexión o timeout
        }
    }
    /**
     * Blocks the calling thread for all attempts; on the Android main thread the lookup throws,
     * and each attempt then counts as a failure.
     */
    fun  ping(link: String, times: Int = 3): Long {
        var bestLatency: Long = measureLatency(link)
        // The loop runs times + 1 times after the first measurement: with the default of 3, i goes
        // 3, 2, 1, 0, so five connects are made in total, all to port 80.
        for (i in times downTo 0) {
            val latency = measureLatency(link, 80) // Usando puerto 80 para HTTP
            bestLatency = minOf(bestLatency, latency)
        }
        DebugLog.info("NetWorkHelper", "ping($link,  $times) = $bestLatency")
        return bestLatency
    }
    companion object {
        private val lazyInstance: Lazy<NetWorkHelper> = lazy { NetWorkHelper() }
        val instance: NetWorkHelper by lazyInstance

        /**
         * The instance property already compiles to a JVM getter named getInstance, so this
         * function is renamed to requireInstance for Java to avoid a signature clash; both it and
         * getLazyInstance return the same object.
         */
        @JvmName("requireInstance")
        fun getInstance(): NetWorkHelper = instance

        fun getLazyInstance(): NetWorkHelper = instance
    }
}
