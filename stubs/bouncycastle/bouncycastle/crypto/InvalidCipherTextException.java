/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto;

public class InvalidCipherTextException extends CryptoException {

    public InvalidCipherTextException(String message, Throwable cause) {
        super(message, cause);
    }
}
