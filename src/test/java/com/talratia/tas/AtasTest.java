package com.talratia.tas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK without its native core: initialization fails softly and every call reports it. */
@RunWith(RobolectricTestRunner.class)
public class AtasTest {

  @Test
  public void withoutNativeCoreInitFailsAndCallsReportNotInitialized() {
    Context context = RuntimeEnvironment.getApplication();
    TAS_CLIENT_INFO info = new TAS_CLIENT_INFO();
    info.setVendorId("vendor");

    assertEquals(-2, atas.TasInitialize(context, info, 96, 1));
    assertFalse(atasImpl.isInitialized());
    assertEquals(-7, tas.TasRaCreateSession(new TAS_OBJECT_REF(), "cookie"));
    assertEquals(-7, tas.TasRaNotifyUserActivity(null, "login", null, 7000));
    assertEquals(-3, atas.TasInitialize(context, null, 96, 1));
  }
}
