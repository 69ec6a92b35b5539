/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto.modes;

import org.bouncycastle.crypto.BlockCipher;

public class CBCBlockCipher extends org.bouncycastle.crypto.modes.CBCBlockCipher {

    @SuppressWarnings("deprecation")
    public CBCBlockCipher(BlockCipher cipher) {
        super(cipher);
    }
}
