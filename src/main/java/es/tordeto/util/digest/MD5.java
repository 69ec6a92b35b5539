package es.tordeto.util.digest;

public class MD5 extends PaddingMD {

  public MD5() {
    super("MD5");
  }
}
