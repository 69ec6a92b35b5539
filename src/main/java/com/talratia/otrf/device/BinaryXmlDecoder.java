package com.talratia.otrf.device;

import com.talratia.otrf.arsc.ArscParser;
import com.talratia.otrf.errors.ResourceException;
import com.talratia.otrf.resources.ResourceEntry;
import com.talratia.otrf.resources.ResourceOptions;
import com.talratia.otrf.resources.ResourcePackage;
import com.talratia.otrf.resources.ResourceSpec;
import com.talratia.otrf.util.ByteUtil;
import com.talratia.otrf.values.ResourceValue;
import com.talratia.otrf.values.XmlNodeValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Decodes a compiled (binary) XML file of an APK, such as its manifest, into an entry named by
 * its path whose value is the document; the entry's package is the one the root names.
 */
public final class BinaryXmlDecoder {
  private static final int RES_XML = 0x0003, START_ELEMENT = 0x0102, END_ELEMENT = 0x0103,
      CDATA = 0x0104;

  public static ResourceEntry decode(InputStream input, ResourceOptions options, String path)
      throws IOException {
    ByteBuffer b = ByteBuffer.wrap(ByteUtil.readStream(input).toByteArray())
        .order(ByteOrder.LITTLE_ENDIAN);
    if (b.remaining() < 8 || b.getShort(0) != RES_XML) {
      throw new ResourceException("not a binary XML file: " + path);
    }
    String[] strings = new String[0];
    Deque<XmlNodeValue> open = new ArrayDeque<XmlNodeValue>();
    XmlNodeValue root = null;
    int end = Math.min(b.getInt(4), b.limit());
    for (int pos = b.getShort(2) & 0xFFFF; pos + 8 <= end; pos += b.getInt(pos + 4)) {
      int type = b.getShort(pos) & 0xFFFF;
      int body = pos + 16;
      if (type == 0x0001) {
        strings = ArscParser.readStringPool(b, pos);
      } else if (type == START_ELEMENT) {
        XmlNodeValue node = new XmlNodeValue(string(strings, b.getInt(body)), string(strings, b.getInt(body + 4)));
        int attrStart = b.getShort(body + 8) & 0xFFFF;
        int attrSize = b.getShort(body + 10) & 0xFFFF;
        int attrCount = b.getShort(body + 12) & 0xFFFF;
        for (int i = 0; i < attrCount; i++) {
          int a = body + attrStart + i * attrSize;
          String raw = string(strings, b.getInt(a + 8));
          String value = raw;
          if (value == null || !options.preferRawValues) {
            value = textOf(ArscParser.typedValue(b.get(a + 15) & 0xFF, b.getInt(a + 16), strings));
          }
          node.attributes.add(new String[] {string(strings, b.getInt(a)), string(strings, b.getInt(a + 4)), value});
        }
        if (open.isEmpty()) {
          root = node;
        } else {
          open.peek().children.add(node);
        }
        open.push(node);
      } else if (type == END_ELEMENT) {
        open.pop();
      } else if (type == CDATA && !open.isEmpty()) {
        open.peek().children.add(string(strings, b.getInt(body)));
      }
      if (b.getInt(pos + 4) <= 0) {
        throw new ResourceException("bad chunk size: " + path);
      }
    }
    if (root == null) {
      throw new ResourceException("empty binary XML file: " + path);
    }
    String pkg = null;
    for (String[] a : root.attributes) {
      if ("package".equals(a[1])) {
        pkg = a[2];
      }
    }
    return new ResourceEntry(path, new ResourceSpec(new ResourcePackage(0, pkg), root.name, 0), root);
  }

  private static String textOf(ResourceValue v) {
    return ResourceReader.getValueAsString(new ResourceEntry(null, null, v));
  }

  private static String string(String[] strings, int index) {
    return (index < 0 || index >= strings.length) ? null : strings[index];
  }
}
