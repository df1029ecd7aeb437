/*
 * Runs a listener's onSchedule repeatedly on a java.util.Timer background thread. The task reads
 * the listener on every run, so setOnScheduleListener takes effect whether it is called before or
 * after startTimer. exit cancels the timer for good. A cancelled Timer throws
 * IllegalStateException if startTimer is called again.
 */
package com.zenrarix.player.receive;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatTimer {
    private final Timer timer = new Timer();
    private HeartbeatTimer.OnScheduleListener mListener;
    private TimerTask task;

    public HeartbeatTimer() {
    }

    public void exit() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }

        if (this.task != null) {
            this.task.cancel();
        }

    }

    public void setOnScheduleListener(HeartbeatTimer.OnScheduleListener listener) {
        this.mListener = listener;
    }

    public void startTimer(long delay, long duration) {
        this.task = new TimerTask() {
            @Override
            public void run() {
                if (HeartbeatTimer.this.mListener != null) {
                    HeartbeatTimer.this.mListener.onSchedule();
                }

            }
        };
        // Fixed-delay scheduling: the first run comes after delay ms, and each later run comes
        // duration ms after the previous one.
        this.timer.schedule(this.task, delay, duration);
    }

    public interface OnScheduleListener {
        void onSchedule();
    }
}
