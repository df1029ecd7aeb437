/*
 * Byte offsets into the packet header, packet size limits and a no-frame timeout, plus a helper
 * that gives the current time as milliseconds since local midnight.
 */
package com.zenrarix.player.common;

import java.util.Calendar;

public class Constants {
    public static final int FEC_TYPE_IDX = 0;
    public static final int PACKET_N_IDX = 1;
	public static final int NALU_SIZE_IDX = 5;
	/**
	 * Each offset from NALU_SIZE_IDX onward is 4 bytes past the previous one: 5, 9, 13 and 17.
	 */
	public static final int NALU_TS_IDX = NALU_SIZE_IDX+4;
	public static final int SEQ_N_IDX = NALU_TS_IDX+4;
	public static final int PACKET_TS_IDX = SEQ_N_IDX+4;
	public static final int ABYA_HEADER = 20;
	public static final int DATAGRAM_N_IDX = 21;
	public static final int ENCODED_DATA_IDX = 25;
	public static final int FEC_HEADER = 5;
    public static final int MSP = 1400;

    public static final int BUFFER_MSP = 1360;

    public static final int NO_FRAME_TIME_OUT = 4000;

    /**
     * Subtracts today's midnight from the current time. At 01:00:00.500 it returns 3,600,500. A
     * normal day is at most 86,400,000 ms, which fits in an int.
     */
    public static int getTimeOfTheDay(){
        Calendar now = Calendar.getInstance();
        long ahora = now.getTimeInMillis();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        long puncero = now.getTimeInMillis();
        return((int)(ahora-puncero));
    }
}
