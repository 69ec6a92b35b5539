package com.talratia.otrf.device;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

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
import com.talratia.otrf.resources.ResourceEntry;
import com.talratia.otrf.resources.ResourceOptions;
import com.talratia.otrf.resources.ResourceSet;
import com.talratia.otrf.xml.XmlSerializableValue;
import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.errors.ResourceException;
import com.talratia.otrf.arsc.ArscParser;

/**
 * Reads entries and values from compiled Android resource tables.
 */
public final class ResourceReader extends BaseState {
  /**
   * From a given ResourceEntry result creates a serialized XML string. Parse it for getting key:value
   * pairs from it.
   */
  public static XmlPullParser createXmlParser(final ResourceEntry entry) {
    // The entry's value must be an XmlSerializableValue, because a ClassCastException from the
    // cast below is not caught. On any caught failure the result parses an empty document. null is
    // returned only if even that parser cannot be created.
    XmlPullParser parser = null;
    try {
      XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
      StringWriter writer = new StringWriter();
      xmlSerializer.setOutput(writer);
      xmlSerializer.startDocument(null, null);

      ((XmlSerializableValue) entry.getValue()).serialize(xmlSerializer, entry);

      xmlSerializer.endDocument();
      parser = XmlPullParserFactory.newInstance().newPullParser();
      parser.setInput(new StringReader(writer.toString()));
    } catch (ResourceException e) {
      Logger.logError(StringTable.err_get_xml_value_android.text() + e.toString());
    } catch (IOException e) {
      Logger.logError(StringTable.err_get_xml_value_io.text() + e.toString());
    } catch (XmlPullParserException e) {
      Logger.logError(StringTable.err_get_xml_value_xmlparse.text() + e.toString());
    }
    // Fall back to a parser over an empty document.
    if (parser == null) {
      try {
        parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(StringTable.empty_xml_title.text()));
      } catch (XmlPullParserException e) {
        Logger.logError(StringTable.err_get_xml_value_file_creation.text() + e.toString());
      }
    }
    return parser;
  }

  /**
   * A null entry gives null.
   */
  public static String getPackageName(ResourceEntry entry) {
    if (entry == null) {
      return null;
    }
    return entry.getSpec().getPackage().getName();
  }

  /**
   * Parses a resource file of APK. Exceptions are logged and null is returned.
   */
  public static List<ResourceSet> parseResourceTable(final InputStream input) {
    // Any exception, not only ResourceException, is logged and turns into a null result.
    try {
      final ArscParser.ArscResourceTable arscResourceTable = ArscParser.parse(input);
      arscResourceTable.getLoader().load(arscResourceTable.getTable());
      List<ResourceSet> result = arscResourceTable.getTable().getResourceSets();
      return result;
    } catch (ResourceException e) {
      Logger.logError(StringTable.err_package_arsc_from_input_stream_problem.text() + e.toString());
    } catch (Exception e) {
      Logger.logError(
          StringTable.err_package_general_arsc_from_input_stream_problem.text() + e.toString());
    }
    return null;
  }

  public static String getValueAsString(final ResourceEntry entry) {
    final ResourceValue value = entry.getValue();
    String result;
    try {
      if (value instanceof StringValue) {
        result = ((StringValue) value).toText();
      } else if (value instanceof RawValue) {
        result = ((RawValue) value).getText();
      } else if (value instanceof FileValue) {
        result = ((FileValue) value).toText();
      } else if (value instanceof FloatValue) {
        result = ((FloatValue) value).toText();
      } else if (value instanceof IntegerValue) {
        // Integer, color and dimension values become the decimal text of their int value. For
        // example, the color 0xFF000000 becomes "-16777216".
        result = Integer.toString(
            ((IntegerValue) value).getIntValue());
      } else if (value instanceof ColorValue) {
        result = Integer.toString(
            ((ColorValue) value).getIntValue());
      } else if (value instanceof DimensionValue) {
        result = Integer.toString(
            ((DimensionValue) value).getIntValue());
      } else if (value instanceof ArrayValue) {
        result = ((ArrayValue) value).toItemsText();
      } else if (value instanceof PluralValue) {
        result = ((PluralValue) value).toItemsText();
      } else if (value instanceof XmlSerializableValue) {
        // XML serializable values are reported with a fixed text
        result = StringTable.res_values_xml_serializable.text();
      } else {
        // Default to using toString
        result = value.toString();
      }
    } catch (ResourceException e) {
      // Value accessors may throw; report it and return an empty string
      Logger.logError(StringTable.err_get_xml_value_android.text() + e.toString());
      // An accessor failure gives an empty string, never null.
      result = "";
    }
    return result;
  }

  // Return resources table from a file using resource name or path
  public static List<ResourceSet> parseResourceTableFromPath(final String filePath) {
    // Parsing exceptions are handled by the parser; only opening the file is checked here
    InputStream stream = null;
    try {
      File file = new File(filePath);
      stream = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      return null;
    }
    try {
      return parseResourceTable(stream);
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
        // Nothing more to do once the table has been read
      }
    }
  }

  // Return resources table from raw bytes
  public static List<ResourceSet> parseResourceTableFromBytes(final byte[] arscBytes) {
    // Null or empty input returns null without invoking the parser.
    if (arscBytes == null || arscBytes.length == 0) {
      return null;
    }
    return parseResourceTable(new ByteArrayInputStream(arscBytes));
  }

  // Return the number of resources files in the resources table file
  public static int countEntries(final List<ResourceSet> resTable) {
    // resTable must be non-null, although the parse methods can return null.
    return resTable.size();
  }

  // Get a resource by index from the resources table file
  public static ResourceSet getEntry(final List<ResourceSet> resTable, final int index) {
    // An index at or past the end gives null. A negative index reaches List.get and throws.
    if (resTable.size() <= index) {
      return null;
    }
    return resTable.get(index);
  }

  // Return resource values
  public static Object[] getEntryValues(final ResourceSet resSet) {
    if (resSet == null) {
      return null;
    }
    Collection<ResourceEntry> values = resSet.getEntries();
    // The elements are ResourceEntry instances, and getValueAt casts them back.
    return values.toArray();
  }

  // Return the number of resources files in the resources set
  public static int countValues(final Object[] entryValues) {
    // A null result from getEntryValues counts as zero values.
    if (entryValues == null) {
      return 0;
    }
    return entryValues.length;
  }

  // Return the values at the given index of a resource set
  public static ResourceEntry getValueAt(final Object[] entryValues, final int index) {
    ResourceEntry entry = null;
    // Uses the same bound rule as getEntry.
    if (entryValues.length > index) {
      entry = (ResourceEntry) entryValues[index];
    }
    return entry;
  }

  // Return the text of the entry
  public static String getEntryName(final ResourceEntry entry) {
    if (entry == null) {
      return null;
    }
    return entry.getName();
  }

  /**
   * Decodes a binary XML stream; errors are logged and null is returned.
   */
  public static ResourceEntry parseManifest(final InputStream input, final String path) {
    ResourceEntry resourceEntry = null;
    try {
      // A fresh ResourceOptions is created for each call. Any exception is logged by its message,
      // and null is returned.
      final ResourceOptions resOptions = new ResourceOptions();
      resourceEntry = BinaryXmlDecoder.decode(input, resOptions, path);
    } catch (Exception e) {
      Logger.logError(e.getMessage());
    }
    return resourceEntry;
  }
}
