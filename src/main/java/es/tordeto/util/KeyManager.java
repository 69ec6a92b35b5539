/*
 * Holds one shared key and cookie pair in a static instance that callers replace with setInstance,
 * clear with reset, or read through getInstance.
 */
package es.tordeto.util;

public class KeyManager {

  static public KeyManager key_instance;
  public String key;
  public String cookie;

  public KeyManager(String key, String cookie) {
    super();
    this.key = key;
    this.cookie = cookie;
  }

  static public KeyManager getInstance() {

    // Before any setInstance or after reset, this creates a placeholder whose key and cookie are
    // empty strings.
    if (key_instance == null) {
      key_instance = new KeyManager("", "");
    }

    return key_instance;
  }

  static public void reset() {
    key_instance = null;
  }

  static public KeyManager setInstance(String key, String cookie) {
    key_instance = new KeyManager(key, cookie);
    return key_instance;
  }

  public String getCookie() {
    return cookie;
  }

  public String getKey() {
    return key;
  }

}
