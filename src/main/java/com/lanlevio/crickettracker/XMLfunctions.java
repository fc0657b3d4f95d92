/*
 * DOM helpers: parse an XML string into a Document with a default factory, and read the text of
 * the first matching element anywhere below a given element.
 */
package com.lanlevio.crickettracker;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLfunctions {

	public static Document XMLfromString(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * @return the text of the first element named tag under e, or "" when there is none
	 */
	public static String getValue(Element e, String tag) {
		// getElementsByTagName searches all descendants in document order, not only direct
		// children.
		NodeList nodes = e.getElementsByTagName(tag);
		if (nodes.getLength() == 0)
			return "";
		// getTextContent joins the text of all descendants, so nested markup comes back as plain
		// text.
		return nodes.item(0).getTextContent();
	}
}
