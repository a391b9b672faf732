package com.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Replaces the path-rule XML library's parser (com.a.a.a.b), which no registry serves: runs a
 * list of rules over a document with the namespace-aware SAX parser. Attribute rules fire at the
 * start of their element; text rules at its end, so a text rule on an element that holds others
 * also marks its end.
 */
public final class b extends DefaultHandler {
  private final List<a> rules;
  private final ArrayList<String> paths = new ArrayList<String>();
  private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
  private Object userObject;

  public b(List rules) {
    this.rules = rules;
  }

  /**
   * Runs the rules over the stream for the user object.
   */
  public void a(InputStream in, Object userObject) throws IOException, SAXException {
    this.userObject = userObject;
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    try {
      factory.newSAXParser().parse(in, this);
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
  }

  private static String name(String uri, String localName) {
    return uri.length() == 0 ? localName : "[" + uri + "]" + localName;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    String current = (paths.isEmpty() ? "" : paths.get(paths.size() - 1)) + "/" + name(uri, localName);
    paths.add(current);
    texts.add(new StringBuilder());
    for (a rule : rules) {
      if (rule.kind == c.ATTRIBUTE && rule.path.equals(current)) {
        for (int i = 0; i < rule.names.length; i++) {
          String value = null;
          for (int j = 0; j < attributes.getLength() && value == null; j++) {
            if (rule.names[i].equals(name(attributes.getURI(j), attributes.getLocalName(j))))
              value = attributes.getValue(j);
          }
          if (value != null)
            rule.a(i, value, userObject);
        }
      }
    }
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    texts.get(texts.size() - 1).append(ch, start, length);
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    String current = paths.remove(paths.size() - 1);
    String text = texts.remove(texts.size() - 1).toString();
    for (a rule : rules) {
      if (rule.kind == c.TEXT && rule.path.equals(current))
        rule.a(0, text, userObject);
    }
  }
}
