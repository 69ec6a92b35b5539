/*
 * Captures one MotionEvent's position, pressure, size and event time, and toList returns them in
 * that order. With isApi6 the position is the raw screen coordinate rather than the coordinate
 * relative to the receiving view.
 */
package com.talratia.taz.behavior;

import android.view.MotionEvent;

import com.talratia.device.Logger;

import java.util.ArrayList;
import java.util.List;

public final class TouchSample {
    public final float x;
    public final float y;
    public final float pressure;
    public final float size;
    public final long timestamp;

    public TouchSample(MotionEvent event, boolean isApi6) {
        // Event time uses the uptimeMillis base, which is the scale SampleClock converts sensor
        // timestamps to.
        this.timestamp = event.getEventTime();
        if (isApi6) {
            Logger.logInfo("Using Raw coordinates");
            x = event.getRawX();
            y = event.getRawY();
        } else {
            Logger.logInfo("Using view respective coordinates");
            // Without an index, these read the first pointer only.
            x = event.getX();
            y = event.getY();
        }
        pressure = event.getPressure();
        size = event.getSize();
    }

    public final List<Number> toList() {
        List<Number> list = new ArrayList<>();
        list.add(x);
        list.add(y);
        list.add(pressure);
        list.add(size);
        list.add(timestamp);
        return list;
    }
}
