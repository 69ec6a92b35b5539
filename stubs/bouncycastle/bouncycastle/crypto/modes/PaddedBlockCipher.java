/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto.modes;

import bouncycastle.crypto.BufferedBlockCipher;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

/** A buffered block cipher with PKCS#7 padding. */
public class PaddedBlockCipher extends BufferedBlockCipher {

    public PaddedBlockCipher(BlockCipher blockCipher) {
        super(new PaddedBufferedBlockCipher(blockCipher));
    }
}
