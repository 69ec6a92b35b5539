/*
 * Stands in for the device's Firebase instance id under Robolectric, where no Firebase project is configured and
 * Google's servers are not reached: one id per installation, made here, as the service hands one to each install.
 */
package device;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.UUID;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = Shadow.newInstanceOf(FirebaseInstanceId.class);
    private static final String ID = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    @Implementation
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    @Implementation
    public String getId() {
        return ID;
    }
}
