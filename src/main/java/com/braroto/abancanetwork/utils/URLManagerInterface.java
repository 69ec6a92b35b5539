package com.braroto.abancanetwork.utils;

public interface URLManagerInterface {

    String getErrorReportURL();

    String getFaqClickURL();

    String getFaqPopularURL();

    String getFaqRatingURL();

    String getFaqSearchURL();

    String getFaqTitleSearchURL();

    /** The URL every command is posted to (and the challenge is asked from). */
    String getFrontURL();

    String getMarcarLeidoURL();

    String getOnboardingEnvSelectionUrl();

    String getUploadFileURL(String url);

    String getUploadMultipartURL(String uri);

    /** The server asked (KOURL) to use another front URL. */
    void updateURL(String url);

    String getAutoProvisionFrontURL(String nactiva);

    String getResetPinUrl(String nactiva);
}
