package com.talratia.tas;

/**
 * The client's identity handed to initialization: vendor, client id and key, and a comment.
 * Kept on the Java side; initialization copies it into a native TasHandle.
 */
public class TAS_CLIENT_INFO {
  private String vendorId;
  private String clientId;
  private String clientKey;
  private String comment;

  public String getVendorId() {
    return vendorId;
  }

  public void setVendorId(String value) {
    vendorId = value;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String value) {
    clientId = value;
  }

  public String getClientKey() {
    return clientKey;
  }

  public void setClientKey(String value) {
    clientKey = value;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String value) {
    comment = value;
  }
}
