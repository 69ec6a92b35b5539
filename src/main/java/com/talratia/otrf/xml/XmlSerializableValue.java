package com.talratia.otrf.xml;

import com.talratia.otrf.resources.ResourceEntry;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * A value that is written out as XML: a decoded binary XML document or a style-like bag.
 */
public interface XmlSerializableValue {
  void serialize(XmlSerializer serializer, ResourceEntry entry) throws IOException;
}
