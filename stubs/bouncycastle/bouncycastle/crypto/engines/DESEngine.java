/* Stand-in for the relocated Bouncy Castle lightweight API (package "bouncycastle.crypto", not served):
 * hands on to org.bouncycastle (bcprov). */
package bouncycastle.crypto.engines;

public class DESEngine extends org.bouncycastle.crypto.engines.DESEngine {
}
