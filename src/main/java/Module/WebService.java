/*
 * Each call writes a SOAP envelope around the escaped key, command and parameter, posts it to
 * appModule.Domain + Path with 10-second timeouts, and pulls the text of the element named after
 * the method plus "Result" out of the reply with a pull parser. A status other than 200 or a reply
 * without that element throws. Instance is one shared static client.
 */
package Module;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's web service client: SOAP 1.1 calls of ReturnValue (logged out) and Html5ReturnValue
 * (logged in), each taking the key, the command code and its parameter string and giving back one
 * string. The endpoint is Path under appModule.Domain, the server setting. An empty reply is given
 * as "anyType{}", as libWebservice expects.
 */
public class WebService {

    public static WebService Instance = new WebService();

    public static final String NAMESPACE = "http://203.0.113.10/webservices/";
    public static String Path = "/webservices/Service.asmx";
    private static final int TIMEOUT = 10000;

    public String ReturnValue(String key, String cmd, String param) throws Exception {
        return call("ReturnValue", key, cmd, param);
    }

    public String ReturnValueHTML5(String key, String cmd, String param) throws Exception {
        return call("Html5ReturnValue", key, cmd, param);
    }

    private String call(String method, String key, String cmd, String param) throws Exception {
        // Only the three values are escaped; the method name and the namespace go into the XML as
        // they are.
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + " xmlns=\"" + NAMESPACE + "\">"
                + "<key>" + escape(key) + "</key><cmd>" + escape(cmd) + "</cmd><param>" + escape(param) + "</param>"
                + "</" + method + "></soap:Body></soap:Envelope>";
        // Domain and Path are read on every call, so changing either one affects the calls that
        // follow.
        HttpURLConnection conn = (HttpURLConnection) new URL(appModule.Domain + Path).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // The SOAPAction header is the namespace followed by the method name, in double
            // quotes.
            conn.setRequestProperty("SOAPAction", "\"" + NAMESPACE + method + "\"");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new Exception("SOAP " + method + " " + cmd + ": HTTP " + conn.getResponseCode());
            try (InputStream in = conn.getInputStream()) {
                String result = readResult(in, method + "Result");
                // An empty result element comes back as "" from readResult and is turned into
                // "anyType{}" here.
                return result.isEmpty() ? "anyType{}" : result;
            }
        } finally {
            conn.disconnect();
        }
    }

    /** The text of the element named resultTag in the SOAP reply. */
    private static String readResult(InputStream in, String resultTag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, getName gives the local name without the soap: prefix, so
        // it can match a tag such as "ReturnValueResult".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals(resultTag)) {
                StringBuilder text = new StringBuilder();
                // Text is gathered until the first event that is not TEXT, so an empty element
                // yields "" and an element holding child elements yields only the text before the
                // first child.
                while (parser.next() == XmlPullParser.TEXT)
                    text.append(parser.getText());
                return text.toString();
            }
        }
        throw new Exception("SOAP reply without " + resultTag);
    }

    /**
     * Ampersands are replaced first so that the entities added for < and > are not escaped a
     * second time. The key, command and parameter must not be null, because replace is called on
     * them.
     */
    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
