/*
 * Static facade over TasCoreNative. Every public Tas* method first returns -7 unless atasImpl
 * reports it is initialized. Several methods return -3 when their out-reference is null, and a
 * null TAS_OBJECT or activity data is sent to native code as handle 0. Otherwise the native status
 * comes back unchanged. String and size results either use a query-then-fill pair of native calls
 * or copy a caller size into a one-element long array, which is written back only on success. The
 * lowercase methods make the same native calls without the initialization check or the null
 * guards.
 */
package com.talratia.tas;

import java.io.UnsupportedEncodingException;

public class tas implements TasDefs {

    public static int TasAtoCreateSession(TAS_OBJECT_REF session, String profileUuid) {
        // This guard opens every Tas* method: while atasImpl is not initialized, -7 comes back
        // before any argument is looked at or any native call is made.
        if (!atasImpl.isInitialized())
            return -7;
        // A null REF is rejected with -3 before the native call, because its handle is what is
        // passed for the session.
        if (session != null)
            return TasCoreNative.atoCreateSession(session.getHandle(), profileUuid);
        return -3;
    }

    public static int TasAtoDestroySession(TAS_OBJECT session) {
        if (!atasImpl.isInitialized())
            return -7;
        // A null session is sent as handle 0 instead of throwing, so native code decides the
        // status.
        return TasCoreNative.atoDestroySession(session != null ? session.getHandle() : 0);
    }

    public static int TasSetPUID(String puid) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.setPuid(puid);
    }

    public static int TasAtoSetUserId(TAS_OBJECT obj, String userId) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.atoSetUserId(obj != null ? obj.getHandle() : 0, userId);
    }

    public static int TasTempDeleteConfiguration() {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.tempDeleteConfiguration();
    }

    public static int TasFinalize() {
        if (!atasImpl.isInitialized())
            return -7;
        // The initialized flag is cleared only when the native call returns 0. After that, every
        // Tas* method here returns -7. On any other status the flag stays set and later calls
        // still reach native code.
        int result = TasCoreNative.finalizeTas();
        if (result == 0) {
            atasImpl.setInitialized(false);
        }

        return result;
    }

    public static int TasRaCreateActivityData(TAS_RA_ACTIVITY_DATA_REF activityData) {
        if (!atasImpl.isInitialized())
            return -7;
        // A null REF gives -3; otherwise its handle is passed for the activity data.
        if (activityData != null)
            return TasCoreNative.raCreateActivityData(activityData.getHandle());

        return -3;
    }

    public static int TasObGetCollectionObjectPropertyItem(TAS_OBJECT object, String objectId, int index, TAS_OBJECT_REF prop) {
        if (!atasImpl.isInitialized())
            return -7;
        // Only prop is checked for null; a null object still goes out as handle 0.
        if (prop != null)
            return TasCoreNative.obGetCollectionObjectPropertyItem(object != null ? object.getHandle() : 0, objectId, index, prop.getHandle());
        return -3;
    }

    public static int TasRaDestroyActivityData(TAS_RA_ACTIVITY_DATA activityData) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.raDestroyActivityData(activityData != null ? activityData.getHandle() : 0);
    }

    public static int TasDraGetRiskAssessment(TAS_OBJECT_REF riskAssessment) {
        if (!atasImpl.isInitialized())
            return -7;
        // Same REF rule as the create calls: null gives -3 with no native call.
        if (riskAssessment != null)
            return TasCoreNative.draGetRiskAssessment(riskAssessment.getHandle());
        return -3;
    }

    public static int TasRaDestroySession(TAS_OBJECT session) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.raDestroySession(session != null ? session.getHandle() : 0);
    }

    public static int TasObGetCollectionStringPropertyItem(TAS_OBJECT object, String id, int index, TAS_STRING_REF value) {
        if (!atasImpl.isInitialized())
            return -7;

        // The first call only reports the required size; the second one fills a padded buffer.
        long[] iSize = new long[1];
        // iSize starts at 0 and the buffer is null. A nonzero status is returned at once, and
        // value is left untouched.
        int rc = getCollectionStringPropertyItem(object, id, index, null, iSize);
        if (rc == 0) {
            // Five spare bytes are added, and the same array carries the padded size into the
            // second call. For example, a reported 12 gives a 17-byte buffer and a size argument
            // of 17.
            byte[] buffer = new byte[(int) (iSize[0] += 5)];
            rc = getCollectionStringPropertyItem(object, id, index, buffer, iSize);

            if (rc == 0) {
                // Every Java platform must support UTF-8, so the empty catch is not reached in
                // practice.
                try {
                    // Decoding stops five bytes short of the buffer end, so it uses the first-call
                    // size whatever the second call writes to iSize. With 12 reported, bytes 0 to
                    // 11 are decoded. value is dereferenced only here, after both calls succeed.
                    value.set_value(new String(buffer, 0, buffer.length - 5, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }

        // The status of whichever native call ran last.
        return rc;
    }

    public static int TasGetDeviceKey(TAS_STRING_REF key, TAS_LONG_REF iSize) {
        if (!atasImpl.isInitialized())
            return -7;

        long[] sizeRef = new long[1];

        // iSize is dereferenced before key is checked, so it must not be null. Its current value
        // is passed to native code in both modes.
        sizeRef[0] = iSize.get_value();
        int result;
        // When key is null, no buffer is allocated and only the size array goes to native code.
        if (key == null) {
            result = TasCoreNative.getDeviceKey(null, sizeRef);
        } else {
            // One byte is allocated beyond the caller's size. For example, a size of 32 gives a
            // 33-byte buffer and passes 33 as the size.
            sizeRef[0]++;
            byte[] buffer = new byte[(int) sizeRef[0]];
            result = TasCoreNative.getDeviceKey(buffer, sizeRef);
            if (result == 0) {
                // The last byte counted by sizeRef is left out. The string is decoded with the
                // platform default charset, unlike the UTF-8 property getters.
                key.set_value(new String(buffer, 0, (int) (sizeRef[0] - 1)));
            }
        }
        if (result == 0) {
            // Both modes report one less than the native size, which matches the byte added above.
            // A query returning 33 sets iSize to 32, and passing 32 back with a key allocates 33
            // again.
            iSize.set_value (sizeRef[0] - 1);
        }

        return result;
    }

    public static int TasBehaveGetScore(TAS_BEHAVE_SCORE behaveScore, int i) {
        if (!atasImpl.isInitialized())
            return -7;
        // Passes both the pointer from TAS_BEHAVE_SCORE.getCPtr and the wrapper itself; i is
        // forwarded unchanged.
        return TasCoreNative.behaveGetScore(TAS_BEHAVE_SCORE.getCPtr(behaveScore), behaveScore, i);
    }

    public static int TasGetCurrentVersion(TAS_VERSION_INFO version) {
        if (!atasImpl.isInitialized())
            return -7;
        // The version wrapper goes through TAS_VERSION_INFO.handleOf and is also passed as an
        // object.
        return TasCoreNative.getCurrentVersion(TAS_VERSION_INFO.handleOf(version), version);
    }

    public static int TasDraGetRiskAssessmentItemByIndex(TAS_OBJECT object, int i, TAS_DRA_ITEM_INFO dra_item_info) {
        if (!atasImpl.isInitialized())
            return -7;
        // Item info is passed as a pointer plus its wrapper, and i is not range-checked here.
        return TasCoreNative.draGetRiskAssessmentItemByIndex(object != null ? object.getHandle() : 0, i, TAS_DRA_ITEM_INFO.getCPtr(dra_item_info), dra_item_info);
    }

    public static int TasApharmIsEnabled() {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.apharmIsEnabled();
    }

    public static int TasApharmValidateSslCert(byte[] cert, long iCertLen, String hostname, TAS_INT_REF result) {
        if (!atasImpl.isInitialized())
            return -7;
        // Only result is checked for null. cert and iCertLen are passed separately and are not
        // compared with each other here.
        if (result != null)
            return TasCoreNative.apharmValidateSslCert(cert, iCertLen, hostname, result.getHandle());
        return -3;
    }

    public static int TasRaCreateSession(TAS_OBJECT_REF session, String auxiliary) {
        if (!atasImpl.isInitialized())
            return -7;
        // A null REF gives -3; otherwise its handle is passed with the auxiliary string as given.
        if (session != null)
            return TasCoreNative.raCreateSession(session.getHandle(), auxiliary);
        return -3;
    }

    public static int TasDraReleaseRiskAssessment(TAS_OBJECT riskAssessment) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.draReleaseRiskAssessment(riskAssessment != null ? riskAssessment.getHandle() : 0);
    }

    public static int TasAtoGetCommunicationPayload(TAS_OBJECT object, byte[] buffer, TAS_LONG_REF size) {
        if (!atasImpl.isInitialized())
            return -7;
        // Only size is checked for null; buffer is passed as given, including null.
        if (size != null) {
            long[] sizeRef = new long[1];
            // The caller's size goes to native code through a one-element array.
            sizeRef[0] = size.get_value();

            int result = TasCoreNative.atoGetCommunicationPayload(object != null ? object.getHandle() : 0, buffer, sizeRef);
            if (result == 0) {
                // The size is written back only on status 0, so a failing call leaves size as the
                // caller set it.
                size.set_value(sizeRef[0]);

            }

            return result;
        }

        return -3;
    }

    public static int TasDraGetRiskAssessmentItemByName(TAS_OBJECT object, String name, TAS_DRA_ITEM_INFO dra_item_info) {
        if (!atasImpl.isInitialized())
            return -7;
        // Same pointer-plus-wrapper call as the by-index lookup; name is passed unchecked.
        return TasCoreNative.draGetRiskAssessmentItemByName(object != null ? object.getHandle() : 0, name, TAS_DRA_ITEM_INFO.getCPtr(dra_item_info), dra_item_info);
    }

    public static int TasTempCheckForUpdates() {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.tempCheckForUpdates();
    }

    public static int TasObGetScalarStringProperty(TAS_OBJECT object, String propId, TAS_STRING_REF scalar) {
        if (!atasImpl.isInitialized())
            return -7;

        // The first call only reports the required size; the second one fills a padded buffer.
        long[] iSize = new long[1];
        // Same two-call pattern as the collection string getter: if the first call fails, scalar
        // is unchanged and that status is returned.
        int rc = getScalarStringProperty(object, propId, null, iSize);
        if (rc == 0) {
            // Five bytes of padding again. A reported size of 40 yields a 45-byte buffer, and 45
            // is passed as the size.
            byte[] buffer = new byte[(int) (iSize[0] += 5)];
            rc = getScalarStringProperty(object, propId, buffer, iSize);

            if (rc == 0) {
                try {
                    // Only the first buffer.length - 5 bytes are decoded, which is the first-call
                    // size. scalar must be non-null by this point.
                    scalar.set_value(new String(buffer, 0, buffer.length - 5, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }

        return rc;
    }

    public static int TasDraGetRiskItemCount(TAS_OBJECT riskAssessment, TAS_INT_REF riskAssessmentItemCount) {
        if (!atasImpl.isInitialized())
            return -7;
        // The count REF must be non-null, or -3 comes back before the native call.
        if (riskAssessmentItemCount != null)
            return TasCoreNative.draGetRiskItemCount(riskAssessment != null ? riskAssessment.getHandle() : 0, riskAssessmentItemCount.getHandle());
        return -3;
    }

    public static int TasStartBackgroundOps() {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.startBackgroundOps();
    }

    public static int TasDraRecalcRiskAssessment(int ignore) {
        if (!atasImpl.isInitialized())
            return -7;
        // The argument is forwarded as is; this layer does not read it.
        return TasCoreNative.draRecalcRiskAssessment(ignore);
    }

    public static int TasApharmEnable(int alreadyInit) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.apharmEnable(alreadyInit);
    }

    public static int TasAtoRemoveAuxiliary(TAS_OBJECT object, String key) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.atoRemoveAuxiliary(object != null ? object.getHandle() : 0, key);
    }

    public static int TasRaGetRiskAssessment(TAS_OBJECT session, String stateToken, TAS_RA_ACTIVITY_DATA activityData, TAS_RA_RISK_ASSESSMENT riskElements, int mustIncludeMask) {
        if (!atasImpl.isInitialized())
            return -7;
        // Session and activity data become handle 0 when null. riskElements goes as a pointer plus
        // its wrapper, and the mask is forwarded unchanged.
        return TasCoreNative.raGetRiskAssessment(session != null ? session.getHandle() : 0, stateToken, activityData != null ? activityData.getHandle() : 0, TAS_RA_RISK_ASSESSMENT.getCPtr(riskElements), riskElements, mustIncludeMask);
    }

    public static int TasRaGetStatus(TAS_STATUS_INFO status) {
        if (!atasImpl.isInitialized())
            return -7;
        // The status wrapper is passed both as its getCPtr pointer and as an object.
        return TasCoreNative.raGetStatus(TAS_STATUS_INFO.getCPtr(status), status);
    }

    public static int TasDraGetDraString(TAS_OBJECT riskAssessment, TAS_STRING_REF draString, TAS_LONG_REF iSize) {
        if (!atasImpl.isInitialized())
            return -7;
        // Unlike TasGetDeviceKey, a null iSize returns -3 instead of throwing.
        if (iSize == null)
            return -3;

        long[] sizeRef = new long[1];

        sizeRef[0] = iSize.get_value();
        int result;
        // A null draString sends a null buffer along with the size array.
        if (draString == null) {
            result = getDraString(riskAssessment, null, sizeRef);
        } else {
            // Same one-byte margin as the device key: a size of 100 becomes a 101-byte buffer.
            sizeRef[0]++;
            byte[] buffer = new byte[(int) sizeRef[0]];
            result = getDraString(riskAssessment, buffer, sizeRef);
            if (result == 0) {
                // Decoded with the platform default charset, leaving out the last byte counted by
                // sizeRef.
                draString.set_value(new String(buffer, 0, (int) (sizeRef[0] - 1)));
            }
        }
        if (result == 0) {
            // On success, iSize gets the native size minus one in both modes.
            iSize.set_value (sizeRef[0] - 1);
        }

        return result;
    }

    public static int TasObGetCollectionPropertyCount(TAS_OBJECT object, String propId, TAS_INT_REF count) {
        if (!atasImpl.isInitialized())
            return -7;
        // A null count REF gives -3; a null object goes out as handle 0.
        if (count != null)
            return TasCoreNative.obGetCollectionPropertyCount(object != null ? object.getHandle() : 0, propId, count.getHandle());
        return -3;
    }

    public static int TasSetUserId(String userId) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasCoreNative.setUserId(userId);
    }

    public static int TasAtoSetAuxiliary(TAS_OBJECT session, String key, String value) {
        if (!atasImpl.isInitialized())
            return -7;
        // key and value go to native code unchecked; a null session becomes 0.
        return TasCoreNative.atoSetAuxiliary(session != null ? session.getHandle() : 0, key, value);
    }

    public static int TasWaitForBackgroundOps(int iTimeoutSecs) {
        if (!atasImpl.isInitialized())
            return -7;
        // No bounds check is made on the timeout here.
        return TasCoreNative.waitForBackgroundOps(iTimeoutSecs);
    }

    public static int TasRaNotifyUserActivity(TAS_OBJECT session, String stateToken, TAS_RA_ACTIVITY_DATA activityData, int mustIncludeMask) {
        if (!atasImpl.isInitialized())
            return -7;
        // Same handle mapping as TasRaGetRiskAssessment, but without a result struct.
        return TasCoreNative.raNotifyUserActivity(session != null ? session.getHandle() : 0, stateToken, activityData != null ? activityData.getHandle() : 0, mustIncludeMask);
    }

    public static int TasRaActivityAddData(TAS_RA_ACTIVITY_DATA activityData, String key, String value) {
        if (!atasImpl.isInitialized())
            return -7;
        // A null activity data is sent as 0; key and value are passed unchecked.
        return TasCoreNative.raActivityAddData(activityData != null ? activityData.getHandle() : 0, key, value);
    }

    // Direct native calls without the initialization check.

    public static int tempDeleteConfiguration() {
        // From here on, each method makes the same native call as its Tas* counterpart. With no -7
        // guard, calls reach native code whatever atasImpl reports. With no -3 guard, a null REF
        // or out-reference throws NullPointerException where getHandle is called.
        return TasCoreNative.tempDeleteConfiguration();
    }

    public static int apharmIsEnabled() {
        return TasCoreNative.apharmIsEnabled();
    }

    public static int startBackgroundOps() {
        return TasCoreNative.startBackgroundOps();
    }

    public static int finalizeTas() {
        // Unlike TasFinalize, a 0 result here does not clear atasImpl's initialized flag, so the
        // Tas* methods keep passing their guard afterwards.
        return TasCoreNative.finalizeTas();
    }

    public static int draRecalcRiskAssessment(int ignore) {
        return TasCoreNative.draRecalcRiskAssessment(ignore);
    }

    public static int apharmEnable(int alreadyInit) {
        return TasCoreNative.apharmEnable(alreadyInit);
    }

    public static int waitForBackgroundOps(int iTimeoutSecs) {
        return TasCoreNative.waitForBackgroundOps(iTimeoutSecs);
    }

    public static int tempCheckForUpdates() {
        return TasCoreNative.tempCheckForUpdates();
    }

    public static int raDestroySession(TAS_OBJECT session) {
        return TasCoreNative.raDestroySession(session != null ? session.getHandle() : 0);
    }

    public static int draGetRiskAssessment(TAS_OBJECT_REF riskAssessment) {
        // getHandle is called without a null check, so riskAssessment must be non-null.
        return TasCoreNative.draGetRiskAssessment(riskAssessment.getHandle());
    }

    public static int atoRemoveAuxiliary(TAS_OBJECT object, String key) {
        return TasCoreNative.atoRemoveAuxiliary(object != null ? object.getHandle() : 0, key);
    }

    public static int draGetRiskAssessmentItemByName(TAS_OBJECT object, String name, TAS_DRA_ITEM_INFO dra_item_info) {
        return TasCoreNative.draGetRiskAssessmentItemByName(object != null ? object.getHandle() : 0, name, TAS_DRA_ITEM_INFO.getCPtr(dra_item_info), dra_item_info);
    }

    public static int atoDestroySession(TAS_OBJECT session) {
        return TasCoreNative.atoDestroySession(session != null ? session.getHandle() : 0);
    }

    public static int draGetRiskItemCount(TAS_OBJECT riskAssessment, TAS_INT_REF riskAssessmentItemCount) {
        return TasCoreNative.draGetRiskItemCount(riskAssessment != null ? riskAssessment.getHandle() : 0, riskAssessmentItemCount.getHandle());
    }

    public static int atoGetCommunicationPayload(TAS_OBJECT object, byte[] buffer, long[] size) {
        // The size array goes to native code directly; nothing is copied into or out of a
        // TAS_LONG_REF.
        return TasCoreNative.atoGetCommunicationPayload(object != null ? object.getHandle() : 0, buffer, size);
    }

    public static int draGetRiskAssessmentItemByIndex(TAS_OBJECT object, int i, TAS_DRA_ITEM_INFO dra_item_info) {
        return TasCoreNative.draGetRiskAssessmentItemByIndex(object != null ? object.getHandle() : 0, i, TAS_DRA_ITEM_INFO.getCPtr(dra_item_info), dra_item_info);
    }

    public static int setPuid(String puid) {
        return TasCoreNative.setPuid(puid);
    }

    public static int draReleaseRiskAssessment(TAS_OBJECT riskAssessment) {
        return TasCoreNative.draReleaseRiskAssessment(riskAssessment != null ? riskAssessment.getHandle() : 0);
    }

    public static int raCreateSession(TAS_OBJECT_REF session, String auxiliary) {
        return TasCoreNative.raCreateSession(session.getHandle(), auxiliary);
    }

    public static int obGetCollectionObjectPropertyItem(TAS_OBJECT object, String objectId, int index, TAS_OBJECT_REF prop) {
        return TasCoreNative.obGetCollectionObjectPropertyItem(object != null ? object.getHandle() : 0, objectId, index, prop.getHandle());
    }

    public static int obGetCollectionPropertyCount(TAS_OBJECT object, String propId, TAS_INT_REF count) {
        return TasCoreNative.obGetCollectionPropertyCount(object != null ? object.getHandle() : 0, propId, count.getHandle());
    }

    public static int getDraString(TAS_OBJECT riskAssessment, byte[] buffer, long[] size) {
        // Called once by TasDraGetDraString, with either a null buffer or one sized from iSize
        // plus one.
        return TasCoreNative.draGetDraString(riskAssessment != null ? riskAssessment.getHandle() : 0, buffer, size);
    }

    public static int getScalarStringProperty(TAS_OBJECT object, String propId, byte[] buffer, long[] size) {
        // Called twice by TasObGetScalarStringProperty, first with a null buffer and then with the
        // padded buffer.
        return TasCoreNative.obGetScalarStringProperty(object != null ? object.getHandle() : 0, propId, buffer, size);
    }

    public static int getCollectionStringPropertyItem(TAS_OBJECT object, String id, int index, byte[] buffer, long[] size) {
        // Called twice by TasObGetCollectionStringPropertyItem, with the same null-then-padded
        // buffer sequence.
        return TasCoreNative.obGetCollectionStringPropertyItem(object != null ? object.getHandle() : 0, id, index, buffer, size);
    }

    public static int getCurrentVersion(TAS_VERSION_INFO version) {
        return TasCoreNative.getCurrentVersion(TAS_VERSION_INFO.handleOf(version), version);
    }

    public static int atoCreateSession(TAS_OBJECT_REF session, String profileUuid) {
        return TasCoreNative.atoCreateSession(session.getHandle(), profileUuid);
    }

    public static int atoSetUserId(TAS_OBJECT obj, String userId) {
        return TasCoreNative.atoSetUserId(obj != null ? obj.getHandle() : 0, userId);
    }

    public static int atoSetAuxiliary(TAS_OBJECT session, String key, String value) {
        return TasCoreNative.atoSetAuxiliary(session != null ? session.getHandle() : 0, key, value);
    }

    public static int apharmValidateSslCert(byte[] cert, long iCertLen, String hostname, TAS_INT_REF result) {
        return TasCoreNative.apharmValidateSslCert(cert, iCertLen, hostname, result.getHandle());
    }

    public static int getDeviceKey(byte[] buffer, long[] size) {
        // Raw form of TasGetDeviceKey: no one-byte margin and no decoding, so the buffer and size
        // array are used as given.
        return TasCoreNative.getDeviceKey(buffer, size);
    }

    public static int setUserId(String userId) {
        return TasCoreNative.setUserId(userId);
    }

    public static int raGetStatus(TAS_STATUS_INFO status) {
        return TasCoreNative.raGetStatus(TAS_STATUS_INFO.getCPtr(status), status);
    }

    public static int raCreateActivityData(TAS_RA_ACTIVITY_DATA_REF activityData) {
        return TasCoreNative.raCreateActivityData(activityData.getHandle());
    }

    public static int raActivityAddData(TAS_RA_ACTIVITY_DATA activityData, String key, String value) {
        return TasCoreNative.raActivityAddData(activityData != null ? activityData.getHandle() : 0, key, value);
    }

    public static int raDestroyActivityData(TAS_RA_ACTIVITY_DATA activityData) {
        return TasCoreNative.raDestroyActivityData(activityData != null ? activityData.getHandle() : 0);
    }

    public static int raNotifyUserActivity(TAS_OBJECT session, String stateToken, TAS_RA_ACTIVITY_DATA activityData, int mustIncludeMask) {
        return TasCoreNative.raNotifyUserActivity(session != null ? session.getHandle() : 0, stateToken, activityData != null ? activityData.getHandle() : 0, mustIncludeMask);
    }

    public static int raGetRiskAssessment(TAS_OBJECT session, String stateToken, TAS_RA_ACTIVITY_DATA activityData, TAS_RA_RISK_ASSESSMENT riskElements, int mustIncludeMask) {
        return TasCoreNative.raGetRiskAssessment(session != null ? session.getHandle() : 0, stateToken, activityData != null ? activityData.getHandle() : 0, TAS_RA_RISK_ASSESSMENT.getCPtr(riskElements), riskElements, mustIncludeMask);
    }

    public static int behaveGetScore(TAS_BEHAVE_SCORE behaveScore, int i) {
        // Same pointer-plus-wrapper call as TasBehaveGetScore, without the guard.
        return TasCoreNative.behaveGetScore(TAS_BEHAVE_SCORE.getCPtr(behaveScore), behaveScore, i);
    }

}
