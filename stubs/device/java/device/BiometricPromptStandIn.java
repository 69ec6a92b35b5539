/*
 * Stands in for the device's biometric sensor behind the system prompt (android.hardware.biometrics.BiometricPrompt),
 * which a test JVM lacks: the prompt the app shows waits for a finger; {@link #touch()} is the user's matching finger,
 * and the prompt answers success with the crypto object the app handed in, now usable, as the device does.
 */
package device;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

@Implements(value = BiometricPrompt.class, minSdk = Build.VERSION_CODES.P)
public class BiometricPromptStandIn {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        show(crypto, executor, callback);
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        show(null, executor, callback);
    }

    private static synchronized void show(BiometricPrompt.CryptoObject c, Executor e, BiometricPrompt.AuthenticationCallback cb) {
        crypto = c;
        executor = e;
        callback = cb;
    }

    /** A matching finger on the sensor: the prompt shown answers success. False if no prompt is shown. */
    public static synchronized boolean touch() {
        if (callback == null) return false;
        BiometricPrompt.AuthenticationCallback cb = callback;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        Executor e = executor;
        reset();
        e.execute(() -> cb.onAuthenticationSucceeded(result));
        return true;
    }

    @Resetter
    public static synchronized void reset() {
        crypto = null;
        executor = null;
        callback = null;
    }
}
