/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto.digests;

public class SHA256Digest extends org.bouncycastle.crypto.digests.SHA256Digest {
}
