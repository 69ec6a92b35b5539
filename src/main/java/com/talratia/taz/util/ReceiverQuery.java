/*
 * Builds an intent whose action is filterId, asks the package manager for matching broadcast
 * receivers and wraps each result in a ReceiverInfo, keeping the package manager's order.
 */
package com.talratia.taz.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the getPackageManager().queryBroadcastReceivers() API and converts
 * the list returned by the query to a list of ReceiverInfo.
 */

public final class ReceiverQuery {

	public static ArrayList<ReceiverInfo> queryReceivers(Context context,String filterId) {
		final Intent intent = new Intent(filterId);

		// Passed unchanged as the flags of queryBroadcastReceivers.
		final int intentFlagsForReceiverInfo = 96;
		List<ResolveInfo> resolveInfos = context.getPackageManager()
				.queryBroadcastReceivers(intent, intentFlagsForReceiverInfo);
		int nrReceivers = resolveInfos.size();
		// Sized to the result count; no matches give an empty list.
		ArrayList<ReceiverInfo> internalReceiverInfo = new ArrayList<ReceiverInfo>(nrReceivers);

		for (int i = 0; i < nrReceivers; i++) {
			internalReceiverInfo.add(new ReceiverInfo(resolveInfos.get(i)));
		}

		return internalReceiverInfo;
	}

}
