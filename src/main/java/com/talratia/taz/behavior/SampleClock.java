/*
 * Maps sensor event timestamps onto the SystemClock.uptimeMillis scale. recordEventTime must be
 * fed successive timestamps, and calls after ready is set change nothing. Before ready,
 * unitDivisor is zero and toUptime throws.
 */
package com.talratia.taz.behavior;

import android.os.SystemClock;

public final class SampleClock {
    public long unitDivisor;
    public long lastEventTime;
    public long lastUptime;
    public long offset;
    public boolean ready;

    public SampleClock() {
        this.lastUptime = -1L;
        this.offset = -1L;
        this.ready = false;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final long toUptime(long timestamp) {
        // With unitDivisor 1000000 and offset 200, the timestamp 5000000000 gives 5000 - 200 =
        // 4800.
        return timestamp / this.unitDivisor - this.offset;
    }

    // From two samples, detects whether event timestamps are in nanoseconds or milliseconds
    // and computes their offset from uptime.
    public final void recordEventTime(long eventTimestamp) {
        long uptime = SystemClock.uptimeMillis();
        if (this.lastUptime == -1L) {
            this.lastUptime = SystemClock.uptimeMillis();
            this.lastEventTime = eventTimestamp;
        } else if (this.offset == -1L) {
            long deltaEventTime = eventTimestamp - this.lastEventTime;
            long deltaUptime = uptime - this.lastUptime;
            this.lastUptime = uptime;
            this.lastEventTime = eventTimestamp;
            // If both calls fall in the same millisecond, the next call retries using the new
            // pair.
            if (deltaUptime != 0L) {
                // For example, 50000000 units over 50 ms is a ratio of 1000000, so the timestamps
                // are taken as nanoseconds.
                if (deltaEventTime / deltaUptime > 1000L) {
                    this.unitDivisor = 1000000L;
                } else {
                    this.unitDivisor = 1L;
                }
                this.offset = eventTimestamp / this.unitDivisor - uptime;
                this.ready = true;
            }
        }
    }
}
