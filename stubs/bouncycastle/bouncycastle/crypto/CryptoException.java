/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto;

public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
