/*
 * Shared constants: empty arrays, byte sequences for CR, LF, space, tab and blank-line breaks, and
 * platform values read from system properties when the class loads. Static fields are set up in
 * the order written, so LINE_SEPARATOR must stay above LINE_SEPARATOR_BYTES, which is built from
 * it.
 */
package LansaFen;

import java.io.File;

public class TextConstants {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final char[] EMPTY_CHARS = new char[0];

    public static final byte[] CR = new byte[] { 13 };

    public static final byte[] LF = new byte[] { 10 };

    public static final byte[] SPACE = new byte[] { 32 };

    public static final byte[] TAB = new byte[] { 9 };

    public static final byte[] CRLF = new byte[] { 13, 10 };

    public static final byte[] CRLF_CRLF = new byte[] { 13, 10, 13, 10 };

    public static final String FILE_SEPARATOR = File.separator;

    /**
     * Uses the line.separator property, or "\r\n" when that property is unset.
     */
    public static final String LINE_SEPARATOR = lineSeparator();

    /**
     * Converted through ByteUtil.toBytes.
     */
    public static final byte[] LINE_SEPARATOR_BYTES = ByteUtil.toBytes(LINE_SEPARATOR);

    /**
     * Fixed when the class loads, using the rule in jdkVersion.
     */
    public static final String JDK_VERSION = jdkVersion();

    public static String lineSeparator() { return System.getProperty("line.separator", "\r\n"); }



    public static String jdkVersion() {
        // Drops a leading "1." prefix. "1.8.0" gives "JDK8.0", and the default "1.1"
        // gives "JDK1".
        String s = System.getProperty("java.version", "1.1");
        return "JDK" + (s.startsWith("1.") ? s.substring(2) : s);
    }


    public static String platformName() { return "Java"; }
}
