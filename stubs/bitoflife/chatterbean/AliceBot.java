// Stand-in for chatterbean's AliceBot (bitoflife.chatterbean), not served by any registry: answers a
// question with the template of the best matching pattern. Patterns are uppercase words where "*"
// matches one or more words; a pattern with fewer wildcards beats one with more, and a longer one a
// shorter one. <star/> in a template is replaced by the words the first "*" matched.
package bitoflife.chatterbean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class AliceBot {
    private final List<String[]> patterns = new ArrayList<>();
    private final List<String> templates = new ArrayList<>();

    void load(InputStream in) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        NodeList categories = document.getElementsByTagName("category");
        for (int i = 0; i < categories.getLength(); i++) {
            Element category = (Element) categories.item(i);
            Element pattern = first(category, "pattern");
            Element template = first(category, "template");
            if (pattern != null && template != null) {
                patterns.add(words(pattern.getTextContent()));
                templates.add(inner(template));
            }
        }
    }

    boolean isEmpty() {
        return patterns.isEmpty();
    }

    /** The template answering the question, as XML text ("" when no pattern matches). */
    public String respondXml(String question) {
        String[] input = words(question);
        int best = -1;
        String bestStar = "";
        for (int i = 0; i < patterns.size(); i++) {
            String[] pattern = patterns.get(i);
            List<String> stars = new ArrayList<>();
            if (match(pattern, 0, input, 0, stars) && (best < 0 || better(pattern, patterns.get(best)))) {
                best = i;
                bestStar = stars.isEmpty() ? "" : stars.get(0);
            }
        }
        return best < 0 ? "" : templates.get(best).replace("<star/>", bestStar);
    }

    /**
     * Picks the winner by the number of wildcards in the whole pattern, then by length, unlike
     * AIML matching, which prefers a literal word over "*" position by position; for the input "A
     * B C" this stub picks "* C" over "A * *", where AIML picks "A * *".
     */
    private static boolean better(String[] a, String[] b) {
        int wildA = wildcards(a);
        int wildB = wildcards(b);
        return wildA != wildB ? wildA < wildB : a.length > b.length;
    }

    private static int wildcards(String[] pattern) {
        int n = 0;
        for (String word : pattern) {
            if ("*".equals(word)) {
                n++;
            }
        }
        return n;
    }

    private static boolean match(String[] pattern, int p, String[] input, int q, List<String> stars) {
        if (p == pattern.length) {
            return q == input.length;
        }
        if ("*".equals(pattern[p])) {
            for (int end = q + 1; end <= input.length; end++) {
                List<String> tail = new ArrayList<>();
                if (match(pattern, p + 1, input, end, tail)) {
                    stars.add(join(input, q, end));
                    stars.addAll(tail);
                    return true;
                }
            }
            return false;
        }
        return q < input.length && pattern[p].equals(input[q]) && match(pattern, p + 1, input, q + 1, stars);
    }

    private static String join(String[] words, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(words[i].toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /** Uppercase words without punctuation ("*" kept). */
    private static String[] words(String text) {
        String cleaned = text == null ? "" : text.toUpperCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}*]+", " ").trim();
        return cleaned.isEmpty() ? new String[0] : cleaned.split(" ");
    }

    private static Element first(Element parent, String name) {
        NodeList list = parent.getElementsByTagName(name);
        return list.getLength() > 0 ? (Element) list.item(0) : null;
    }

    private static String inner(Element element) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringBuilder sb = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(child), new StreamResult(writer));
            sb.append(writer);
        }
        return sb.toString().trim();
    }
}
