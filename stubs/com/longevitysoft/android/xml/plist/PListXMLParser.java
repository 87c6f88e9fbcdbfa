/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses an XML property list with the platform DOM parser.
 *
 * Values map to: dict -> {@link Dict},
 * integer -> {@link com.longevitysoft.android.xml.plist.domain.Integer},
 * real -> Double, string -> String, true/false -> Boolean, array -> List.
 */
public class PListXMLParser
{
    private PListXMLHandler handler;

    /** Sets the handler whose listener receives the parsed document. */
    public void setHandler(PListXMLHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Parses the whole stream, closes it, then tells the handler's listener. A malformed or
     * unreadable document throws IOException and the listener is not called.
     */
    public void parse(InputStream in) throws IOException
    {
        if (handler == null)
        {
            throw new IllegalStateException("plist parser has no handler");
        }
        PList plist;
        try (InputStream stream = in)
        {
            plist = new PList(readPlist(newBuilder().parse(stream)));
        }
        catch (SAXException | ParserConfigurationException | IllegalArgumentException ex)
        {
            throw new IOException("malformed plist: " + ex.getMessage(), ex);
        }
        handler.documentEnded(plist);
    }

    private static DocumentBuilder newBuilder() throws ParserConfigurationException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        factory.setIgnoringComments(true);
        try
        {
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (ParserConfigurationException ignored)
        {
            // Not supported by this parser; the entity resolver below still blocks fetching.
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Never fetch the DOCTYPE's DTD or any other external entity.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        // Report problems only through the thrown exception, not on the console.
        builder.setErrorHandler(new ErrorHandler()
        {
            @Override
            public void warning(SAXParseException ex)
            {
            }

            @Override
            public void error(SAXParseException ex) throws SAXException
            {
                throw ex;
            }

            @Override
            public void fatalError(SAXParseException ex) throws SAXException
            {
                throw ex;
            }
        });
        return builder;
    }

    private static Object readPlist(Document document)
    {
        Element root = document.getDocumentElement();
        if (!"plist".equals(root.getTagName()))
        {
            throw new IllegalArgumentException("root element is <" + root.getTagName() + ">, not <plist>");
        }
        List<Element> children = childElements(root);
        if (children.size() != 1)
        {
            throw new IllegalArgumentException("<plist> must hold exactly one value, found " + children.size());
        }
        return readValue(children.get(0));
    }

    private static Object readValue(Element element)
    {
        String tag = element.getTagName();
        switch (tag)
        {
            case "dict":
                return readDict(element);
            case "array":
            {
                List<Object> list = new ArrayList<>();
                for (Element child : childElements(element))
                {
                    list.add(readValue(child));
                }
                return list;
            }
            case "key":
                throw new IllegalArgumentException("<key> outside a <dict>");
            case "string":
                return element.getTextContent();
            case "integer":
                return new com.longevitysoft.android.xml.plist.domain.Integer(readInt(element.getTextContent().trim()));
            case "real":
                return Double.valueOf(element.getTextContent().trim());
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            default:
                throw new IllegalArgumentException("unknown plist element <" + tag + ">");
        }
    }

    private static Dict readDict(Element element)
    {
        Dict dict = new Dict();
        List<Element> children = childElements(element);
        if (children.size() % 2 != 0)
        {
            throw new IllegalArgumentException("<dict> has a key without a value");
        }
        for (int i = 0; i < children.size(); i += 2)
        {
            Element key = children.get(i);
            if (!"key".equals(key.getTagName()))
            {
                throw new IllegalArgumentException("expected <key> in <dict>, found <" + key.getTagName() + ">");
            }
            dict.put(key.getTextContent(), readValue(children.get(i + 1)));
        }
        return dict;
    }

    private static int readInt(String text)
    {
        try
        {
            return Integer.parseInt(text);
        }
        catch (NumberFormatException ex)
        {
            throw new IllegalArgumentException("bad <integer> " + text);
        }
    }

    /** Element children of a container; any text other than whitespace is an error. */
    private static List<Element> childElements(Element parent)
    {
        List<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                result.add((Element) node);
            }
            else if ((node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
                    && !node.getNodeValue().trim().isEmpty())
            {
                throw new IllegalArgumentException("unexpected text in <" + parent.getTagName() + ">");
            }
        }
        return result;
    }
}
