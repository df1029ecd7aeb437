/*
 * Mutable set of receive-side statistics: bytes, packets, frames, out-of-order counts, latencies,
 * bandwidth and delay variation. It is serialized by toJson together with an OnDemandType code.
 * The constructors and resetStats set counters to 0, set the two "last" markers to -1 and set
 * startTime from Constants.getTimeOfTheDay. clone copies every field, and any new field has to be
 * added to the constructors, resetStats, clone and toJson alike.
 */
package com.zenrarix.player.receive;

import com.zenrarix.player.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverReport
{
    /**
     * toJson sends ordinal(), so the declaration order is the numeric code. FPS_UPDATE is sent as
     * 5, and inserting or reordering constants changes the codes.
     */
    public static enum OnDemandType
    {
        NONE,
        INTRA_REFRESH,
        RESET_ENCODER,
        STREAMING_READY,
        MOUSE_DISPLAY,
        FPS_UPDATE,
        BITRATE_ADJUSTMENT,
        RECEIVER_STATS,
        SENDER_STATS,
        REMOTE_EXIT,
        GAMEPAD_CONNECTED,
        GAMEPAD_REMOVED,
        CANCEL_BITRATE_ADJUSTMENT,
        GAMEPAD_STATUS,
        REQUEST_GAMEPAD_LIST
    }

    public int rxBytes;
    public int rxPackets;
    public int aggregatedNetworkLatency;
    /**
     * Milliseconds since local midnight. toJson sends it under the key "timestampEstadisticas".
     */
    public int startTime;
    public int lastDepartureTime;
    public int lastRxPacketNum;
    public int rxFrames;
    public int oooPackets;
    public int oooBytes;
    public int framesLost;
    public int count;
    public int averageVideoLatency;
    public int averageNetworkLatency;
    public int estimatedBW;
    public int framesRcvd;
    public int timestampEstadisticas;
    public int maxDelayVariation;

    /**
     * Sets the same values as the no-argument constructor, and reads the clock again for
     * startTime.
     */
    public void resetStats ()
    {
        rxBytes = 0;
        rxPackets = 0;
        aggregatedNetworkLatency = 0;
        startTime = Constants.getTimeOfTheDay ();
        // -1 marks that no departure time or packet number has been recorded yet.
        lastDepartureTime = -1;
        lastRxPacketNum = -1;
        framesLost = 0;
        rxFrames = 0;
        oooPackets = 0;
        oooBytes = 0;
        count = 0;
        framesRcvd = 0;
        averageVideoLatency = 0;
        averageNetworkLatency = 0;
        estimatedBW = 0;
        maxDelayVariation = 0;
        timestampEstadisticas = 0;
    }

    public ReceiverReport ()
    {
        rxBytes = 0;
        rxPackets = 0;
        aggregatedNetworkLatency = 0;
        startTime = Constants.getTimeOfTheDay ();
        lastDepartureTime = -1;
        lastRxPacketNum = -1;
        framesLost = 0;
        rxFrames = 0;
        oooPackets = 0;
        oooBytes = 0;
        count = 0;
        framesRcvd = 0;
        averageVideoLatency = 0;
        averageNetworkLatency = 0;
        estimatedBW = 0;
        maxDelayVariation = 0;
        timestampEstadisticas = 0;
    }

    /**
     * rxBytes, rxPackets, framesLost, startTime and lastRxPacketNum are written as strings and the
     * rest as numbers. aggregatedNetworkLatency, rxFrames, lastDepartureTime and the
     * timestampEstadisticas field itself are not written.
     */
    public JSONObject toJson (OnDemandType t)
    {
        JSONObject info = new JSONObject();
        try {
            info.put("rxBytes", String.valueOf(rxBytes));
            info.put("rxPackets", String.valueOf(rxPackets));
            info.put("framesRcvd", framesRcvd);
            info.put("framesLost", String.valueOf(framesLost));
            info.put("oooBytes", oooBytes);
            info.put("oooPackets", oooPackets);
            info.put("averageVideoLatency", averageVideoLatency);
            info.put("timestampEstadisticas", String.valueOf(startTime));
            info.put("lastRxPacketNum", String.valueOf(lastRxPacketNum));
            info.put("averageNetworkLatency", averageNetworkLatency);
            info.put("estimatedBW", estimatedBW);
            info.put("maxDelayVariation", maxDelayVariation);
            info.put ("count", count);
            // The type code is written twice, under keys that differ only in the case of the first
            // letter.
            info.put ("OnDemandType",t.ordinal ());
            info.put ("onDemandType",t.ordinal ());
        } catch (JSONException e) {
            // On a JSONException the object is still returned, holding the keys put before the
            // failure.
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public ReceiverReport clone()
    {
        // Built with the no-argument constructor, whose clock-based startTime is then overwritten.
        // It does not use super.clone, so Cloneable is not needed.
        ReceiverReport clon = new ReceiverReport();
        clon.rxBytes = rxBytes;
        clon.rxPackets = rxPackets;
        clon.aggregatedNetworkLatency = aggregatedNetworkLatency;
        clon.startTime = startTime;
        clon.lastDepartureTime = lastDepartureTime;
        clon.lastRxPacketNum = lastRxPacketNum;
        clon.framesLost = framesLost;
        clon.rxFrames = rxFrames;
        clon.oooPackets = oooPackets;
        clon.oooBytes = oooBytes;
        clon.count = count;
        clon.framesRcvd = framesRcvd;
        clon.averageVideoLatency = averageVideoLatency;
        clon.averageNetworkLatency = averageNetworkLatency;
        clon.estimatedBW = estimatedBW;
        clon.maxDelayVariation = maxDelayVariation;
        clon.timestampEstadisticas = timestampEstadisticas;
        return clon;
    }

    public ReceiverReport(int rxBytes, int rxPackets, int aggregatedNetworkLatency,
                          int startTime, int lastDepartureTime, int lastRxPacketNum,
                          int rxFrames, int oooPackets, int oooBytes) {
        // All fields are reset first, then nine are overwritten. framesLost, count, framesRcvd and
        // the averages stay 0.
        this.rxBytes = 0;
        this.rxPackets = 0;
        this.aggregatedNetworkLatency = 0;
        this.startTime = Constants.getTimeOfTheDay();
        this.lastDepartureTime = -1;
        this.lastRxPacketNum = -1;
        this.framesLost = 0;
        this.rxFrames = 0;
        this.oooPackets = 0;
        this.oooBytes = 0;
        this.count = 0;
        this.framesRcvd = 0;
        this.averageVideoLatency = 0;
        this.averageNetworkLatency = 0;
        this.estimatedBW = 0;
        this.maxDelayVariation = 0;
        this.timestampEstadisticas = 0;
        this.rxBytes = rxBytes;
        this.rxPackets = rxPackets;
        this.aggregatedNetworkLatency = aggregatedNetworkLatency;
        // Replaces the clock value read above with the caller's startTime.
        this.startTime = startTime;
        this.lastDepartureTime = lastDepartureTime;
        this.lastRxPacketNum = lastRxPacketNum;
        this.rxFrames = rxFrames;
        this.oooPackets = oooPackets;
        this.oooBytes = oooBytes;
    }
}
