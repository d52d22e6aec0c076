/*
 * Stand-in for the B4A runtime's SaxParser: parses XML with javax.xml SAX and raises
 * <event>_StartElement(uri, name, attributes) and <event>_EndElement(uri, name, text) subs.
 * During a callback Parents lists the names of the open enclosing elements (not the current one).
 */
package anywheresoftware.b4a.objects;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SaxParser {
	public List Parents = new List();
	private BA ba;

	public SaxParser() {
		Parents.Initialize();
	}

	public void Initialize(BA ba) {
		this.ba = ba;
		Parents.Initialize();
	}

	public void Parse(InputStream in, String eventName) throws Exception {
		final String start = eventName + "_StartElement";
		final String end = eventName + "_EndElement";
		Parents.Clear();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(in, new DefaultHandler() {
			private StringBuilderWrapper text = newText();

			private StringBuilderWrapper newText() {
				StringBuilderWrapper sb = new StringBuilderWrapper();
				sb.Initialize();
				return sb;
			}

			private String name(String localName, String qName) {
				return localName == null || localName.length() == 0 ? qName : localName;
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				String n = name(localName, qName);
				ba.raiseEvent(null, start, uri, n, attributes);
				Parents.Add(n);
				text = newText();
			}

			@Override
			public void characters(char[] ch, int startIndex, int length) {
				text.getObject().append(ch, startIndex, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.RemoveAt(Parents.getSize() - 1);
				ba.raiseEvent(null, end, uri, name(localName, qName), text);
				text = newText();
			}
		});
	}
}
