// Stand-in for chatterbean's bundled XML-to-JSON converter (bitoflife.chatterbean.json.XML), not served
// by any registry. An element becomes a key of its parent: text-only elements a string, elements with
// attributes or children an object (attributes and children as keys, mixed text under "content"),
// and a repeated element an array.
package bitoflife.chatterbean.json;

import org.json.JSONException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public final class XML {
    private XML() {
    }

    public static JSONObject toJSONObject(String xml) throws Exception {
        JSONObject result = new JSONObject();
        if (xml == null || xml.trim().isEmpty()) {
            return result;
        }
        // The text may hold several top elements; a wrapper makes it one document.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(("<xml>" + xml + "</xml>").getBytes(StandardCharsets.UTF_8)));
        addChildren(result, document.getDocumentElement());
        return result;
    }

    private static void addChildren(org.json.JSONObject target, Element element) throws JSONException {
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                accumulate(target, child.getNodeName(), convert((Element) child));
            }
        }
    }

    private static Object convert(Element element) throws JSONException {
        NamedNodeMap attributes = element.getAttributes();
        boolean hasElements = false;
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                hasElements = true;
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        String content = text.toString().trim();
        if (attributes.getLength() == 0 && !hasElements) {
            // Text stays a string here, whereas org.json's XML.toJSONObject, which this converter
            // imitates, turns text such as "12" or "true" into a number or a boolean; the same
            // holds for the attribute values below.
            return content;
        }
        JSONObject object = new JSONObject();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            object.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        addChildren(object, element);
        if (!content.isEmpty()) {
            object.put("content", content);
        }
        return object;
    }

    private static void accumulate(org.json.JSONObject target, String key, Object value) throws JSONException {
        Object current = target.opt(key);
        if (current == null) {
            target.put(key, value);
        } else if (current instanceof org.json.JSONArray) {
            ((org.json.JSONArray) current).put(value);
        } else {
            JSONArray array = new JSONArray();
            array.put(current);
            array.put(value);
            target.put(key, array);
        }
    }
}
