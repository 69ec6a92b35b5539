/*
 * Performs one HTTP or HTTPS request whose method, proxy, client keystore, public-key pins, TLS
 * versions, headers and body are held in public fields, leaving the response bytes in
 * responseBody. execute calls performRequest, which opens the connection, installs a socket
 * factory, connects, checks pins, writes the body and reads the reply; failures become codes in
 * the inherited state and label fields instead of exceptions. When a proxy is set and the first
 * attempt fails, execute repeats it with a Basic proxy header. The connection field is shared with
 * getLabel, which can abort from another thread, and headers are emptied after every successful
 * read.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.talratia.otrf.util.ByteUtil;
import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinnedHttpClient extends BaseState {

    /**
     * Passed to setRequestMethod and compared case-insensitively with the http_get, http_post and
     * http_put entries to decide whether a body is sent.
     */
    public String method;
    /**
     * A proxy is used only when this is non-null and non-empty; the user and password install an
     * Authenticator only when both are non-empty.
     */
    public String proxyHost;
    public int proxyPort;
    public String proxyUser;
    public String proxyPassword;

    /**
     * Replaced by every performRequest and by its no-proxy retry; getLabel reads it under lock to
     * disconnect whatever request is current.
     */
    public HttpURLConnection connection = null;

    /**
     * Applied to every connection performRequest opens, the retry included, then cleared after a
     * response is read, so callers must refill it before each request.
     */
    public java.util.Map<String, String> headers = new java.util.HashMap();
    /**
     * Written only when the method is not GET and this is non-null.
     */
    public byte[] requestBody = null;
    /**
     * Null until a read succeeds; an empty array when the server sent no readable stream.
     */
    public byte[] responseBody = null;

    public static int defaultTimeout = 4000;

    /**
     * When non-null and the URL is HTTPS, this is loaded as a keystore, unlocked with
     * certPassword.
     */
    public byte[] keyStoreData = null;
    /**
     * performRequest may replace this with "" after a rejected password, and the empty value then
     * stays for later requests.
     */
    public String certPassword;

    /**
     * Holds upper-case hex digests; an empty set turns pin checking off, and duplicates from the
     * constructor collapse into one entry.
     */
    public Set<String> pins = new HashSet<String>();
    public String[] tlsVersions;
    /**
     * Set only by getLabel and never reset, so once it is true every later performRequest on this
     * instance fails at its first check.
     */
    public boolean aborted = false;
    public final Object lock = new Object();

    /**
     * A null pins array leaves the set empty; a null or empty tlsVersions array is replaced by a
     * default that depends on the platform level.
     */
    public PinnedHttpClient(String method, String proxyHost, int proxyPort, String proxyUser, String proxyPassword,
                            byte[] keyStoreData, String certPassword, String[] pins, String[] tlsVersions) {
        this.method = method;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        this.keyStoreData = keyStoreData;
        this.certPassword = certPassword;

        if (pins != null) {
            this.pins.addAll(Arrays.asList(pins));
        }

        if (tlsVersions == null || tlsVersions.length == 0) {

            // From API level Q onward the default holds the tlsv12 and tlsv13 entries; below it,
            // only tlsv12.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.tlsVersions = new String[2];
                this.tlsVersions[0] = StringTable.tlsv12.text();
                this.tlsVersions[1] = StringTable.tlsv13.text();
                Logger.logError(StringTable.using_default_tls.text() + " <" + StringTable.tlsv12.text() + ","
                        + StringTable.tlsv13.text() + ">");
            } else {
                this.tlsVersions = new String[1];
                this.tlsVersions[0] = StringTable.tlsv12.text();
                Logger.logError(StringTable.using_default_tls.text() + " <" + StringTable.tlsv12.text() + ">");
            }
        } else {
            this.tlsVersions = tlsVersions;
        }
    }

    /**
     * trusted is false only when the keystore password was rejected, which is what makes
     * performRequest retry with an empty password; factory stays null whenever loading failed.
     */
    public static final class SslResult {
        public SSLSocketFactory factory = null;
        public boolean trusted;

        public SslResult(SSLSocketFactory factory, boolean trusted) {
            this.factory = factory;
            this.trusted = trusted;
        }

        public static boolean isTrusted(SslResult result) {
            return result.trusted;
        }

        public static SSLSocketFactory getFactory(SslResult result) {
            return result.factory;
        }
    }

    public static int getDefaultStatus() {
        return 0;
    }

    /**
     * Builds "key=v1,v2 " for each response header field, with one trailing space per field; it
     * returns "" when there is no connection or no header map.
     */
    private String getState() {
        String strStatus = "";
        if (connection != null) {
            Map<String, List<String>> headers = connection.getHeaderFields();

            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    List<String> list = entry.getValue();

                    String strValue = "";

                    for (String itr : list) {
                        strValue += itr;
                        strValue += ",";
                    }
                    // Drops the comma after the last value; an empty value list leaves "".
                    if (strValue.length() > 0) {
                        strValue = strValue.substring(0, strValue.length() - 1);
                    }

                    strStatus += entry.getKey() + "=" + strValue + " ";
                }
            }
        }

        return strStatus;
    }

    /**
     * Resets state to 0 first, so only this call's outcome is left in state. Success gives a
     * factory marked trusted. UnrecoverableKeyException, or an IOException whose message contains
     * the wrong_password entry, sets state to 50 and returns untrusted. CertificateException and
     * any other IOException also set state to 50 but return trusted. Algorithm, keystore and
     * key-management errors leave state at 0 and return trusted with a null factory.
     */
    private SslResult loadClientCertificate() {
        SSLSocketFactory factory = null;
        try {
            state = 0;
            Logger.logError(StringTable.ssl_open_cert_with_password.text());
            InputStream keyInput = new ByteArrayInputStream(keyStoreData);

            KeyStore keyStore = KeyStore.getInstance(StringTable.pkcs12.text());
            keyStore.load(keyInput, getCertPasswordChars());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(StringTable.x509.text());
            keyManagerFactory.init(keyStore, getCertPasswordChars());

            KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
            factory = new TlsSocketFactory(keyManagers, tlsVersions);
            return new SslResult(factory, true);
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {

        } catch (CertificateException e) {
            Logger.logError(StringTable.ssl_failed_to_load_cert.text());
            Logger.logError(e.toString());
            state = 50;
        } catch (UnrecoverableKeyException e) {
            Logger.logError(StringTable.ssl_cert_password_wrong.text() + e);
            state = 50;
            return new SslResult(factory, false);
        } catch (IOException e) {
            String msg = e.getMessage();
            state = 50;
            if (msg != null && msg.contains(StringTable.wrong_password.text())) {
                Logger.logError(StringTable.ssl_cert_password_wrong.text() + e);
                return new SslResult(factory, false);
            }
        }
        return new SslResult(factory, true);
    }

    /**
     * Prepends "kp" and then removes the first regex match of "kp", which is that prefix, so "abc"
     * becomes "kpabc" and then "abc". Each call builds a new array.
     */
    private char[] getCertPasswordChars() {
        return ("kp" + this.certPassword).replaceFirst("kp","").toCharArray();
    }

    /**
     * Joins every value of one header with commas, for example "a" and "b" become "a,b"; it
     * returns "" when the header, the map or the connection is missing.
     */
    private String getHeaderValue(String headerName) {
        String headerValue = "";
        if (null != connection) {
            Map<String, List<String>> mapHeaders = connection.getHeaderFields();
            if (null != mapHeaders) {
                List<String> list = mapHeaders.get(headerName);
                if (null != list) {
                    Iterator<String> itr = list.iterator();
                    while (itr.hasNext()) {
                        headerValue += itr.next();
                        headerValue += ",";
                    }
                    if (headerValue.length() > 0) {
                        headerValue = headerValue.substring(0, headerValue.length() - 1);
                    }
                }
            }
        }
        return headerValue;
    }

    /**
     * Uses the same comma joining as getHeaderValue and hands requestId, each header name and its
     * joined value to l.
     */
    private void dispatchHeaders(long requestId) {
        if (null != connection) {
            Map<String, List<String>> mapHeaders = connection.getHeaderFields();
            if (null != mapHeaders) {
                for (Map.Entry<String, List<String>> entry : mapHeaders.entrySet()) {
                    List<String> list = entry.getValue();

                    String headerValue = "";
                    Iterator<String> itr = list.iterator();
                    while (itr.hasNext()) {
                        headerValue += itr.next();
                        headerValue += ",";
                    }
                    if (headerValue.length() > 0) {
                        headerValue = headerValue.substring(0, headerValue.length() - 1);
                    }

                    l(requestId, entry.getKey(), headerValue);
                }
            }
        }
    }

    /**
     * Yields 0 when there is no connection or reading the status throws an IOException.
     */
    private int getResponseCode() {
        int status = 0;
        if (null != connection) {
            try {
                status = connection.getResponseCode();
            } catch (IOException e) {

            }
        }
        return status;
    }

    private byte[] hasState() {
        return responseBody;
    }

    /**
     * Returns 0 on success, 50 when keystore loading left state at 50, 51 on a timeout, 52 on an
     * unverified peer (pin mismatches included) and -100 on any other exception, aborts included.
     * useProxyAuth adds a Basic Proxy-Authorization header.
     */
    private int performRequest(final String urlStr, final int timeout, final boolean useProxyAuth) {
        int errCode = 0;
        try {
            // Checked before anything is opened, so an aborted instance never touches the network.
            if (aborted) {
                throw new Exception(StringTable.network_request_aborted.text());
            }

            if (proxyHost != null && !proxyHost.isEmpty()) {

                if (proxyUser != null && !proxyUser.isEmpty() && proxyPassword != null && !proxyPassword.isEmpty()) {
                    Authenticator authenticator = new Authenticator() {
                        @Override
                        public final PasswordAuthentication getPasswordAuthentication() {
                            return (new PasswordAuthentication(getProxyUser(PinnedHttpClient.this),
                                    getProxyPassword(PinnedHttpClient.this).toCharArray()));
                        }
                    };
                    // Authenticator.setDefault is process-wide, so these credentials are offered
                    // to every URL connection in the process.
                    Authenticator.setDefault(authenticator);
                }
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
                connection = (HttpURLConnection) new URL(urlStr).openConnection(proxy);

                if (useProxyAuth) {
                    String authString = proxyUser + ":" + proxyPassword;
                    // For example, user "u" and password "p" give "u:p", which encodes to "dTpw";
                    // NO_WRAP keeps the header value on a single line.
                    String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
                    connection.setRequestProperty(StringTable.proxy_authorization.text(),
                            "Basic " + authStringEnc);
                }
            } else {

                connection = (HttpURLConnection) new URL(urlStr).openConnection();
            }

            if ((this.keyStoreData != null) && connection instanceof HttpsURLConnection) {
                SslResult sslResult = null;
                // The first load uses the current certPassword. If the password is rejected and
                // was not already empty, the keystore is loaded again with "".
                sslResult = loadClientCertificate();
                if (!SslResult.isTrusted(sslResult) && !"".equals(certPassword)) {
                    certPassword = "";
                    sslResult = loadClientCertificate();
                }
                // Reflects only the last load, because each load first resets state. The return
                // still goes through finally, which disconnects the connection.
                if (state == 50) {
                    return 50;
                }
                ((HttpsURLConnection) connection).setSSLSocketFactory(SslResult.getFactory(sslResult));
            } else if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(new TlsSocketFactory(null, tlsVersions));
            }

            // Connect and read share one timeout. With redirects turned off, a 3xx status is
            // returned and its body is read as is.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(false);

            connection.setRequestMethod(method);
            // POST and PUT always enable output, even without a body; any other method does so
            // only when a body is set, and GET never does unless this line selects it.
            if (method.equalsIgnoreCase(StringTable.http_post.text()) || method.equalsIgnoreCase(StringTable.http_put.text())
                    || (!method.equalsIgnoreCase(StringTable.http_get.text()) && requestBody != null)) {
                connection.setDoOutput(true);
            }

            Set<Map.Entry<String, String>> set = headers.entrySet();
            Iterator<Map.Entry<String, String>> ite = set.iterator();
            while (ite.hasNext()) {
                Map.Entry<String, String> entry = ite.next();
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // A second abort check, right before the network connect.
            if (aborted) {
                throw new Exception(StringTable.network_request_aborted.text());
            }
            connection.connect();

            // Runs after connect, once the handshake has exposed the server certificates, and
            // before the body is written, so a mismatch throws before any body bytes are sent. API
            // 17 and later check the chain from the platform trust manager; older levels check the
            // raw certificates.
            if (pins != null && !pins.isEmpty() && connection instanceof HttpsURLConnection) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    verifyPins();
                } else {
                    verifyPinsLegacy();
                }
            }

            if (!method.equalsIgnoreCase(StringTable.http_get.text()) && requestBody != null) {
                OutputStream out = connection.getOutputStream();
                out.write(requestBody);
                out.close();
            }

            // For a status of 400 or more the error stream is read instead; it may be null, which
            // leads to the empty-array branch.
            int status = connection.getResponseCode();

            final InputStream is;
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                is = connection.getErrorStream();
            } else {
                is = connection.getInputStream();
            }

            // A proxy demands authentication although none is configured: retry directly
            if (status == HttpURLConnection.HTTP_PROXY_AUTH && (proxyHost == null || proxyHost.isEmpty())) {
                // This branch runs only when no proxy is configured. The retry opens with
                // Proxy.NO_PROXY, copies the socket factory and settings from the first
                // connection, checks pins through verifyPinsSdk and rewrites the body.
                // getInputStream throws for an error status here, which ends up as -100.
                final String message = connection.getResponseMessage() + StringTable.attempt_request_without_proxy.text();
                Logger.logError(message);
                connection.disconnect();
                // Kept so its socket factory and output flag can still be read after disconnect.
                HttpURLConnection previous = connection;
                // Replaced under lock so getLabel disconnects either the old connection or the new
                // one, never a half-set field.
                synchronized (lock) {
                    connection = (HttpURLConnection) new URL(urlStr).openConnection(Proxy.NO_PROXY);
                }
                if (previous instanceof HttpsURLConnection && connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(((HttpsURLConnection) previous).getSSLSocketFactory());
                }
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(method);
                connection.setDoOutput(previous.getDoOutput());
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                // The first response's stream is closed only after the retry connection is
                // configured.
                if (is != null) {
                    is.close();
                }
                if (aborted) {
                    throw new Exception(StringTable.network_request_aborted.text());
                }
                connection.connect();
                verifyPinsSdk();
                if (!method.equalsIgnoreCase(StringTable.http_get.text()) && requestBody != null) {
                    OutputStream retryOut = connection.getOutputStream();
                    retryOut.write(requestBody);
                    retryOut.close();
                }
                final InputStream afterProxyFailAttempt = connection.getInputStream();
                responseBody = ByteUtil.readStream(afterProxyFailAttempt).toByteArray();
                afterProxyFailAttempt.close();
            } else if (is != null) {
                responseBody = ByteUtil.readStream(is).toByteArray();
                is.close();
            } else {
                // Used when the status was an error and no error stream came back.
                responseBody = new byte[0];
            }
            headers.clear();
        } catch (SocketTimeoutException e) {

            // Timeouts are logged but, unlike the two cases below, are not reported through l.
            errCode = 51;
            state = 51;
            label = e.getClass().toString() + ":" + e.getMessage();
            Logger.logError(StringTable.last_error_text.text() + label);

        } catch (SSLPeerUnverifiedException e) {
            errCode = 52;
            state = 52;
            label = e.getClass().toString() + ":" + e.getMessage();
            Logger.logError(StringTable.last_error_text.text() + label);
            String host = getHostFromUrl(urlStr);
            // Colons in the label are turned into '-', so in the report a colon only separates a
            // field name from its value.
            l(StringTable.execute_request_exception.text(), StringTable.error_code.text() + ":" + state + "\n" + StringTable.error_msg.text() + ":"
                    + label.replace(":", "-") + "\n" + StringTable.host.text() + ":" + host);
        } catch (Exception e) {
            errCode = -100;
            state = -100;
            label = e.getClass().toString() + ":" + e.getMessage();
            Logger.logError(StringTable.last_error_text.text() + label);
            String host = getHostFromUrl(urlStr);
            l(StringTable.execute_request_exception.text(), StringTable.error_code.text() + ":" + state + "\n" + StringTable.error_msg.text() + ":"
                    + label.replace(":", "-") + "\n" + StringTable.host.text() + ":" + host);
        } finally {
            // Runs on every exit path, the early return 50 included, and disconnects whichever
            // connection is current.
            if (null != connection) {
                connection.disconnect();
            }
        }
        return errCode;
    }

    /**
     * For each certificate in the platform-validated chain, Base64-encodes the encoded public key.
     * If key_prefix occurs after index 0, it keeps the text from its last occurrence. It then
     * digests the UTF-8 bytes of that text, not the raw key, and compares the upper-case hex with
     * pins. The first match returns; no match, or any exception, becomes
     * SSLPeerUnverifiedException. Reusing the digest is fine because digest() resets it.
     */
    private void verifyPins() throws SSLPeerUnverifiedException{
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.sha_256.text());

            for (X509Certificate trustedCert : getTrustedServerChain()) {
                String publicKeyPin = Base64.encodeToString(trustedCert.getPublicKey().getEncoded(), Base64.NO_WRAP);
                int ind = publicKeyPin.lastIndexOf(StringTable.key_prefix.text());
                if (ind > 0) {
                    publicKeyPin = publicKeyPin.substring(ind);
                }

                String s256 = ByteUtil.toHex(digest.digest(publicKeyPin.getBytes(StringTable.utf_8.text()))).toUpperCase();
                Logger.logError(StringTable.ssl_public_key.text() + s256 + " : " + trustedCert.getSubjectDN().toString());
                if (pins.contains(s256)) {
                    Logger.logError(StringTable.ssl_pining_validation_success.text());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(StringTable.ssl_pining_validation_failed.text());
    }

    /**
     * Same hashing and matching as verifyPins, but over the certificates exactly as the connection
     * reports them, with no platform chain check and no logging of each key.
     */
    private void verifyPinsLegacy() throws SSLPeerUnverifiedException {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.sha_256.text());

            Certificate[] serverCertificates = ((HttpsURLConnection)connection).getServerCertificates();

            for (int i = 0; i < serverCertificates.length; i++) {

                Certificate trustedCert = serverCertificates[i];

                String publicKeyPin = Base64.encodeToString(trustedCert.getPublicKey().getEncoded(), Base64.NO_WRAP);

                int ind = publicKeyPin.lastIndexOf(StringTable.key_prefix.text());
                if (ind > 0) {
                    publicKeyPin = publicKeyPin.substring(ind);
                }

                String s256 = ByteUtil.toHex(digest.digest(publicKeyPin.getBytes(StringTable.utf_8.text()))).toUpperCase();
                if (pins.contains(s256)) {
                    Logger.logError(StringTable.ssl_pining_validation_success.text());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }

        throw new SSLPeerUnverifiedException(StringTable.ssl_pining_validation_failed.text());
    }

    /**
     * Copying into an X509Certificate array throws ArrayStoreException for any other certificate
     * type. checkServerTrusted validates the chain against the URL host and the rsa entry as auth
     * type, returning the chain it accepted. CertificateException is wrapped as SSLException so
     * the pin checks report it as unverified.
     */
    private List<X509Certificate> getTrustedServerChain() throws KeyStoreException, NoSuchAlgorithmException, SSLException {
        Certificate[] serverCertificates = ((HttpsURLConnection)connection).getServerCertificates();
        X509Certificate[] x509Certificates = Arrays.copyOf(serverCertificates, serverCertificates.length, X509Certificate[].class);
        String domain = connection.getURL().getHost();
        String authType = StringTable.rsa.text();

        try {
            return getTrustManagerExtensions().checkServerTrusted(x509Certificates, authType, domain);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    /**
     * Initialising with a null KeyStore selects the platform's default trust store; the first
     * X509TrustManager found is wrapped, or null if there is none.
     */
    public static X509TrustManagerExtensions getTrustManagerExtensions() throws KeyStoreException, NoSuchAlgorithmException {
        String DEFAULT_ALGORITHM = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(DEFAULT_ALGORITHM);
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        return new X509TrustManagerExtensions(x509TrustManager);
    }

    /**
     * The pin check used by the no-proxy retry, with its own guard on empty pins and non-HTTPS
     * connections. From API 17 the block above always returns or throws, so verifyPinsLegacy runs
     * only below that level.
     */
    private void verifyPinsSdk() throws SSLPeerUnverifiedException {
        if (pins != null && !pins.isEmpty() && connection instanceof HttpsURLConnection) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    MessageDigest digest = MessageDigest.getInstance(StringTable.sha_256.text());

                    for (X509Certificate trustedCert : getTrustedServerChain()) {
                        String publicKeyPin = Base64.encodeToString(trustedCert.getPublicKey().getEncoded(), Base64.NO_WRAP);
                        int ind = publicKeyPin.lastIndexOf(StringTable.key_prefix.text());
                        if (ind > 0) {
                            publicKeyPin = publicKeyPin.substring(ind);
                        }

                        String s256 = ByteUtil.toHex(digest.digest(publicKeyPin.getBytes(StringTable.utf_8.text()))).toUpperCase();

                        Logger.logError(StringTable.ssl_public_key.text() + s256 + " : " + trustedCert.getSubjectDN().toString());

                        if (pins.contains(s256)) {

                            Logger.logError(StringTable.ssl_pining_validation_success.text());
                            return;
                        }
                    }
                } catch (Exception e) {
                    throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
                }

                throw new SSLPeerUnverifiedException(StringTable.ssl_pining_validation_failed.text());
            }
            verifyPinsLegacy();
        }
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    private void putHeader(String key, String value){
        headers.put(key, value);
    }

    private native void l(long requestId, String header, String headerValue);
    private native void l(String function, String exception);

    /**
     * Stores the caller's array itself; it is read when performRequest writes the body.
     */
    private void setRequestBody(byte[] body) {
        requestBody = body;
    }

    public static String getProxyUser(PinnedHttpClient client) {
        return client.proxyUser;
    }

    public static String getProxyPassword(PinnedHttpClient client) {
        return client.proxyPassword;
    }

    /**
     * Sets aborted before disconnecting, so performRequest fails at its next abort check, and an
     * in-flight request whose connection is closed may fail with an exception that performRequest
     * records.
     */
    private void getLabel() {
        aborted = true;
        synchronized (lock) {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns "" after logging when the string is not valid URI syntax, and null when it parses
     * but has no host.
     */
    public static String getHostFromUrl(String urlString) {
        String host = "";
        try {
            URI uri = new URI(urlString);
            host = uri.getHost();

        } catch (URISyntaxException e) {
            Logger.logError(StringTable.failure_to_get_uri_host.text());
        }
        return host;
    }

    /**
     * Any nonzero code from the first attempt, including 50 and pin failures, triggers the second
     * attempt when a proxy is set, and the second result replaces the first. A 407 from a
     * configured proxy still returns 0 with the error body, so it does not retry.
     */
    public final int execute(Context context, String urlStr, int timeout) {

        int result = performRequest(urlStr, timeout, false);
        if (result != 0) {
            if (proxyHost != null && !proxyHost.isEmpty()) {
                result = performRequest(urlStr, timeout, true);
            }
        }
        return result;
    }
}
