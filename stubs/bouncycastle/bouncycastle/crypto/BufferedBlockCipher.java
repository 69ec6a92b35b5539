/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;

public class BufferedBlockCipher {

    protected final org.bouncycastle.crypto.BufferedBlockCipher cipher;

    public BufferedBlockCipher(BlockCipher blockCipher) {
        this(new org.bouncycastle.crypto.BufferedBlockCipher(blockCipher));
    }

    protected BufferedBlockCipher(org.bouncycastle.crypto.BufferedBlockCipher cipher) {
        this.cipher = cipher;
    }

    public void init(boolean forEncryption, CipherParameters params) {
        cipher.init(forEncryption, params);
    }

    public int getOutputSize(int len) {
        return cipher.getOutputSize(len);
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        return cipher.processBytes(in, inOff, len, out, outOff);
    }

    public int doFinal(byte[] out, int outOff) throws InvalidCipherTextException {
        try {
            return cipher.doFinal(out, outOff);
        } catch (org.bouncycastle.crypto.InvalidCipherTextException e) {
            throw new InvalidCipherTextException(e.getMessage(), e);
        }
    }
}
