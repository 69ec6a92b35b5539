package com.braroto.abancanetwork.utils.http;

public interface HttpClientListener {

    /**
     * @param host_code HTTP status, or -1 when no answer came
     * @param response the body (null when none was read)
     * @param iv the answer's IV in hex, when the server sent one
     */
    void finished(int host_code, byte[] response, String iv);
}
