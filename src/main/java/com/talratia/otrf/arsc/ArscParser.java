package com.talratia.otrf.arsc;

import com.talratia.otrf.errors.ResourceException;
import com.talratia.otrf.resources.ResourceEntry;
import com.talratia.otrf.resources.ResourcePackage;
import com.talratia.otrf.resources.ResourceSet;
import com.talratia.otrf.resources.ResourceSpec;
import com.talratia.otrf.values.ArrayValue;
import com.talratia.otrf.values.ColorValue;
import com.talratia.otrf.values.DimensionValue;
import com.talratia.otrf.values.FileValue;
import com.talratia.otrf.values.FloatValue;
import com.talratia.otrf.values.IntegerValue;
import com.talratia.otrf.values.PluralValue;
import com.talratia.otrf.values.RawValue;
import com.talratia.otrf.values.ResourceValue;
import com.talratia.otrf.values.StringValue;
import com.talratia.otrf.values.XmlNodeValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a compiled resource table (resources.arsc, the platform's chunk format): parse() takes
 * the bytes, and the table's loader decodes its packages into one ResourceSet per type and
 * configuration, each entry with its name, package and value.
 */
public final class ArscParser {
  static final int RES_STRING_POOL = 0x0001, RES_TABLE = 0x0002, RES_TABLE_PACKAGE = 0x0200,
      RES_TABLE_TYPE = 0x0201;

  public static ArscResourceTable parse(InputStream input) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = input.read(buf)) != -1) {
      out.write(buf, 0, n);
    }
    ByteBuffer bytes = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    if (bytes.remaining() < 12 || bytes.getShort(0) != RES_TABLE) {
      throw new ResourceException("not a resource table");
    }
    return new ArscResourceTable(bytes);
  }

  public static final class ArscResourceTable {
    private final ByteBuffer bytes;
    private final ResourceTable table = new ResourceTable();

    ArscResourceTable(ByteBuffer bytes) {
      this.bytes = bytes;
    }

    public ResourceTable getTable() {
      return table;
    }

    public Loader getLoader() {
      return new Loader(bytes);
    }
  }

  public static final class ResourceTable {
    private final List<ResourceSet> sets = new ArrayList<ResourceSet>();

    public List<ResourceSet> getResourceSets() {
      return sets;
    }
  }

  public static final class Loader {
    private final ByteBuffer b;
    private String[] globalStrings = new String[0];

    Loader(ByteBuffer bytes) {
      this.b = bytes;
    }

    public void load(ResourceTable table) {
      int headerSize = b.getShort(2) & 0xFFFF;
      int end = b.getInt(4);
      for (int pos = headerSize; pos + 8 <= end; pos += b.getInt(pos + 4)) {
        int type = b.getShort(pos) & 0xFFFF;
        if (type == RES_STRING_POOL) {
          globalStrings = readStringPool(b, pos);
        } else if (type == RES_TABLE_PACKAGE) {
          loadPackage(table, pos);
        }
        if (b.getInt(pos + 4) <= 0) {
          throw new ResourceException("bad chunk size");
        }
      }
    }

    private void loadPackage(ResourceTable table, int start) {
      int headerSize = b.getShort(start + 2) & 0xFFFF;
      int size = b.getInt(start + 4);
      int id = b.getInt(start + 8);
      char[] name = new char[128];
      int len = 0;
      while (len < 128 && b.getChar(start + 12 + 2 * len) != 0) {
        name[len] = b.getChar(start + 12 + 2 * len);
        len++;
      }
      ResourcePackage pkg = new ResourcePackage(id, new String(name, 0, len));
      String[] typeNames = readStringPool(b, start + b.getInt(start + 268));
      String[] keys = readStringPool(b, start + b.getInt(start + 276));
      for (int pos = start + headerSize; pos + 8 <= start + size; pos += b.getInt(pos + 4)) {
        if ((b.getShort(pos) & 0xFFFF) == RES_TABLE_TYPE) {
          table.sets.add(loadType(pkg, typeNames, keys, pos));
        }
        if (b.getInt(pos + 4) <= 0) {
          throw new ResourceException("bad chunk size");
        }
      }
    }

    private ResourceSet loadType(ResourcePackage pkg, String[] typeNames, String[] keys, int start) {
      int headerSize = b.getShort(start + 2) & 0xFFFF;
      int typeId = b.get(start + 8) & 0xFF;
      boolean sparse = (b.get(start + 9) & 0x01) != 0;
      int count = b.getInt(start + 12);
      int entriesStart = start + b.getInt(start + 16);
      String typeName = typeNames[typeId - 1];
      ResourceSet set = new ResourceSet(typeName);
      for (int i = 0; i < count; i++) {
        int index, offset;
        if (sparse) {
          index = b.getShort(start + headerSize + 4 * i) & 0xFFFF;
          offset = (b.getShort(start + headerSize + 4 * i + 2) & 0xFFFF) * 4;
        } else {
          index = i;
          offset = b.getInt(start + headerSize + 4 * i);
          if (offset == -1) {
            continue;
          }
        }
        int e = entriesStart + offset;
        int flags = b.getShort(e + 2) & 0xFFFF;
        String key = keys[b.getInt(e + 4)];
        ResourceSpec spec = new ResourceSpec(pkg, typeName, (pkg.getId() << 24) | (typeId << 16) | index);
        ResourceValue value;
        if ((flags & 0x0001) != 0) {
          value = bag(typeName, e + (b.getShort(e) & 0xFFFF), b.getInt(e + 12));
        } else {
          value = value(e + 8);
        }
        set.add(new ResourceEntry(key, spec, value));
      }
      return set;
    }

    private ResourceValue bag(String typeName, int pos, int count) {
      List<String> items = new ArrayList<String>();
      XmlNodeValue node = new XmlNodeValue(null, typeName);
      for (int i = 0; i < count; i++, pos += 12) {
        String text = text(value(pos + 4));
        items.add(text);
        XmlNodeValue item = new XmlNodeValue(null, "item");
        item.attributes.add(new String[] {null, "name", String.format("@0x%08x", b.getInt(pos))});
        item.children.add(text);
        node.children.add(item);
      }
      if (typeName.endsWith("array")) {
        return new ArrayValue(items);
      }
      if (typeName.equals("plurals")) {
        return new PluralValue(items);
      }
      return node;
    }

    private ResourceValue value(int pos) {
      return typedValue(b.get(pos + 3) & 0xFF, b.getInt(pos + 4), globalStrings);
    }
  }

  /** A Res_value by its data type, as the platform defines the types. */
  public static ResourceValue typedValue(int dataType, int data, String[] strings) {
    switch (dataType) {
      case 0x03:
        String s = strings[data];
        return s.startsWith("res/") ? new FileValue(s) : new StringValue(s);
      case 0x04:
        return new FloatValue(Float.toString(Float.intBitsToFloat(data)));
      case 0x05:
        return new DimensionValue(data);
      case 0x10:
      case 0x11:
      case 0x12:
        return new IntegerValue(data);
      case 0x1c:
      case 0x1d:
      case 0x1e:
      case 0x1f:
        return new ColorValue(data);
      case 0x01:
        return new RawValue(String.format("@0x%08x", data));
      case 0x02:
        return new RawValue(String.format("?0x%08x", data));
      default:
        return new RawValue(String.format("0x%08x", data));
    }
  }

  static String text(ResourceValue v) {
    if (v instanceof StringValue) return ((StringValue) v).toText();
    if (v instanceof FileValue) return ((FileValue) v).toText();
    if (v instanceof FloatValue) return ((FloatValue) v).toText();
    if (v instanceof RawValue) return ((RawValue) v).getText();
    if (v instanceof IntegerValue) return Integer.toString(((IntegerValue) v).getIntValue());
    if (v instanceof ColorValue) return Integer.toString(((ColorValue) v).getIntValue());
    if (v instanceof DimensionValue) return Integer.toString(((DimensionValue) v).getIntValue());
    return String.valueOf(v);
  }

  /** The strings of a string-pool chunk that starts at pos (UTF-8 or UTF-16). */
  public static String[] readStringPool(ByteBuffer b, int pos) {
    if ((b.getShort(pos) & 0xFFFF) != RES_STRING_POOL) {
      throw new ResourceException("no string pool");
    }
    int headerSize = b.getShort(pos + 2) & 0xFFFF;
    int count = b.getInt(pos + 8);
    boolean utf8 = (b.getInt(pos + 16) & 0x100) != 0;
    int stringsStart = pos + b.getInt(pos + 20);
    String[] out = new String[count];
    for (int i = 0; i < count; i++) {
      int p = stringsStart + b.getInt(pos + headerSize + 4 * i);
      if (utf8) {
        p += (b.get(p) & 0x80) != 0 ? 2 : 1; // length in characters
        int len = b.get(p) & 0xFF;
        if ((len & 0x80) != 0) {
          len = ((len & 0x7F) << 8) | (b.get(p + 1) & 0xFF);
          p += 2;
        } else {
          p += 1;
        }
        byte[] bytes = new byte[len];
        for (int k = 0; k < len; k++) {
          bytes[k] = b.get(p + k);
        }
        out[i] = new String(bytes, StandardCharsets.UTF_8);
      } else {
        int len = b.getChar(p);
        if ((len & 0x8000) != 0) {
          len = ((len & 0x7FFF) << 16) | b.getChar(p + 2);
          p += 4;
        } else {
          p += 2;
        }
        char[] chars = new char[len];
        for (int k = 0; k < len; k++) {
          chars[k] = b.getChar(p + 2 * k);
        }
        out[i] = new String(chars);
      }
    }
    return out;
  }
}
