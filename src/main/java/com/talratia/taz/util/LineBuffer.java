/*
 * Keeps recent lines of a reader in a five-slot ring and, from the first line containing the
 * marker onward, passes each line with a running index to matchLine until it returns false, after
 * which the search for the marker starts again. Subclasses set marker and implement matchLine;
 * getField and parseField2 split a line into fields.
 */
package com.talratia.taz.util;

import com.talratia.device.Logger;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Keeps the last CAPACITY lines read in a ring buffer and passes the lines
 * following a marker line to matchLine().
 */
public abstract class LineBuffer {
	public final int CAPACITY = 5;
	public String[] lines = new String[CAPACITY];
	public int head = -1;
	public String marker;
	public Boolean matching = false;
	public int fieldIndex = -1;

	private void pushLine(String line) {
		head++;
		if (head == CAPACITY) {
			head = 0;
		}
		lines[head] = line;
	}

	private String getLine() {
		return lines[head];
	}

	public final String getOldest() {
		// Walks back CAPACITY-1 slots from head with wrap-around, reaching the slot after head,
		// which holds the oldest line; head 2 visits 1, 0, 4, 3 and returns slot 3, which is null
		// until five lines have been read.
		int offset = 1 - CAPACITY;
		int taill = head;
		int offsetAbsVal = Math.abs(offset);
		while (offsetAbsVal > 0) {
			taill--;
			if (taill == -1) {
				taill = CAPACITY - 1;
			}
			offsetAbsVal--;
		}
		return lines[taill];
	}

	// Returns the 1-based field of the line, or "" if there is no such field
	public static String getField(String line, int fieldOffset) {

		fieldOffset--;
		// Runs of '=', ',', space or '/' separate fields, so "a=1, b/2" gives a, 1, b, 2 and field
		// 2 is "1"; a missing or non-numeric field makes parseField2 log and return 0.
		String lineFields[] = line.trim().split("[=, /]+");
		if (fieldOffset < 0 || fieldOffset >= lineFields.length) {
			return "";
		} else {
			return lineFields[fieldOffset];
		}
	}

	public static int parseField2(String line) {
		int field2;
		try {
			final String field_2 = getField(line, 2);
			field2 = Integer.parseInt(field_2);
		} catch (NumberFormatException ignore) {
			Logger.logDebug(ignore.getMessage());
			field2 = 0;
		}
		return field2;
	}

	public abstract boolean matchLine(int wordNum, String line);

	private void addLine(String line) {
		head++;
		if (head == CAPACITY) {
			head = 0;
		}
		lines[head] = line;

		if (!matching) {
			fieldIndex = -1;
			// The marker must occur after the first character of the line, and the marker line
			// itself is passed to matchLine as index 0.
			if (lines[head].indexOf(marker) > 0) {
				matching = true;
			}
		}
		if (matching) {
			fieldIndex++;
			matching = matchLine(fieldIndex, lines[head]);
		}
	}

    public final void readLines(BufferedReader reader) throws IOException {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                addLine(line);
            }
        } catch (IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void checkLine() {
		if (!matching) {
			fieldIndex = -1;
			if (lines[head].indexOf(marker) > 0) {
				matching = true;
			}
		}
		if (matching) {
			fieldIndex++;
			matching = matchLine(fieldIndex, lines[head]);
		}
	}
}
