/* Part of the stand-in bank server (see BankServer): a URL other than the command URLs (artwork, files, uploads). */
package bankserver;

public interface Route {
    void serve(BankServer server, Http.Exchange ex) throws Exception;
}
