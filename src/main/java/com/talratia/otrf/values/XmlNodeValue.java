package com.talratia.otrf.values;

import com.talratia.otrf.resources.ResourceEntry;
import com.talratia.otrf.xml.XmlSerializableValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * An XML element with its attributes, text and children: the root of a decoded binary XML file,
 * or a bag of a resource table (a style, an attr...) with one item element per entry.
 */
public class XmlNodeValue extends ResourceValue implements XmlSerializableValue {
  public final String namespace;
  public final String name;
  public final List<String[]> attributes = new ArrayList<String[]>(); // namespace, name, value
  public final List<Object> children = new ArrayList<Object>(); // XmlNodeValue or String text

  public XmlNodeValue(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  @Override
  public void serialize(XmlSerializer serializer, ResourceEntry entry) throws IOException {
    serializer.startTag(namespace, name);
    for (String[] a : attributes) {
      serializer.attribute(a[0], a[1], a[2]);
    }
    for (Object child : children) {
      if (child instanceof XmlNodeValue) {
        ((XmlNodeValue) child).serialize(serializer, entry);
      } else {
        serializer.text((String) child);
      }
    }
    serializer.endTag(namespace, name);
  }
}
