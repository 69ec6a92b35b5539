/*
 * Snapshots one sensor event's values with a caller-supplied timestamp; toList gives the first
 * three values and then the timestamp, and throws if the event has fewer than three values.
 */
package com.talratia.taz.behavior;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

public final class SensorSample {
    public final float[] values;
    public final long timestamp;

    public SensorSample(SensorEvent event, long timestamp) {
        this.timestamp = timestamp;
        // Keeps a copy of the event's array, not the array itself.
        this.values = event.values.clone();
    }

    public final List<Number> toList() {
        List<Number> list = new ArrayList<>();
        list.add(values[0]);
        list.add(values[1]);
        list.add(values[2]);
        list.add(timestamp);
        return list;
    }
}
