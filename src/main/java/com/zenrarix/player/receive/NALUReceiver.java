/*
 * Reassembly buffer for one NAL unit built from several datagrams. It holds the byte buffer, the
 * expected size, the timestamp and the sequence number. fillBuff copies each chunk to its position
 * and adds to the filled count, and isComplete compares that count with the expected size.
 * marcarDatagrama records datagram numbers as they arrive and esDatagramaNuevo checks against that
 * record, so a repeated datagram can be skipped before it is copied. close clears the record.
 */
package com.zenrarix.player.receive;

import java.io.Closeable;
import java.util.TreeMap;

public class NALUReceiver implements Closeable {

	
	
	public static class NaluType
	{
		public static final int SPS = 7;
		public static final int PPS = 8;
	}
	
	protected byte[] buffer;
	protected int buffsize;
	protected int timestamp;
	protected int buffFilled;
	protected TreeMap<Integer, Boolean> mapDatagramas = new TreeMap<Integer, Boolean>();
	protected int seqNumber;

	public NALUReceiver(int buffSize) {
		this.buffer = new byte[buffSize];
	}

	/**
	 * Returns an array with framesPerSlot slots, each of them null. Receivers are put into the
	 * slots later.
	 */
	public static NALUReceiver[] initializeWithDefaultNALUReceiverInstances(
			int framesPerSlot) {
		NALUReceiver[] instances = new NALUReceiver[framesPerSlot];
		for (int i = 0; i < framesPerSlot; i++) {
			instances[i] = null;
		}
		return instances;
	}


	@Override
	public final void close() {
	    mapDatagramas.clear();
	}
	
	public final boolean esDatagramaNuevo(int numDatagrama)
	{
	    // Only marcarDatagrama writes to the map, and it always stores true, so any present key
	    // means the datagram has already been seen.
	    if(mapDatagramas.get(numDatagrama) != null)
            return !mapDatagramas.get(numDatagrama);
	    else
	        return true;
	}

	public final void fillBuff(byte[] newbuff, int offset, int dest, int size) {

		System.arraycopy(newbuff, offset, buffer, dest, size);
		// The count grows by size no matter which range was written. Callers must filter
		// duplicates with esDatagramaNuevo, or isComplete will overcount.
		buffFilled = buffFilled + size;


	}



	public final byte[] getBuffer() {
		return buffer;
	}

    public final int getSeqNum()
    {
        return seqNumber;
    }

	/**
	 * Returns the array length, not buffsize. With the one-argument constructor, buffsize stays 0.
	 */
	public int getSize() {
		return buffer.length;
	}

	public final int getTimestamp() {
		return timestamp;
	}

	/**
	 * A header byte of 0x67 gives 0x67 & 0x1F = 7, which is NaluType.SPS.
	 */
	public int getType() {
		// NAL unit type from the header byte following the start code
		return buffer.length > 0 ? ((int) buffer[4] & 0x1F) : -1;
	}


	public final boolean isComplete() {
		return buffsize == buffFilled;
	}



	public final void marcarDatagrama(int numDatagrama)
	{
	    mapDatagramas.put(numDatagrama, true);
	}
	
	public NALUReceiver(int buffsize, int timestamp, int seqnum) {

		buffer = new byte[buffsize];
		this.buffsize = buffsize;
		this.buffFilled = 0;
		this.timestamp = timestamp;
		this.seqNumber = seqnum;
	}

	/**
	 * Uses initBuff itself as the buffer and trusts the given fill count, so already-received
	 * bytes carry over without copying.
	 */
	public NALUReceiver(int buffsize, int timestamp, int seqnum, int buffFilled,
			byte[] initBuff) {
		this.buffer = initBuff;
		this.buffsize = buffsize;
		this.buffFilled =buffFilled;
		this.timestamp = timestamp;
		this.seqNumber = seqnum;
	}

}
