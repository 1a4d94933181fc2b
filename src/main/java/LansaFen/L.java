package LansaFen;

/**
 * Parses line text in the format <i>key</i>
 * [=[<i>text_value</i> | "<i>string_value</i>"]]. I.e.:
 * <pre>
 *   flag
 *   key=value
 *   key="value"
 *   key="value=value"
 * </pre>
 * <i>key</i> and <i>value</i> values can be retrieved with {@link #b() b}
 * and the various value-parsing methods ({@link #f() f}, etc.)
 */
public class L
{
  private String a = "";
  private String b = "";
  private boolean c = false;
  
  private int d = -1;
  private String e = "";

  public L(String text) {
    this(text, false);
  }

  public L(String text, boolean unescapeQuotes) {
    // null or empty text leaves key and value empty and the flag false.
    if (text == null || text.length() == 0) {
      return;
    }

    // Only the first "=" splits the text, so later ones stay in the value. "key=" gives an empty
    // value, not a flag.
    int equalSign = text.indexOf("=");
    if(equalSign == -1) {
      c = true;
      a = text.trim();
    } else {
      a = text.substring(0, equalSign).trim();
      if (equalSign < text.length()-1) b = text.substring(equalSign+1).trim();

      if(b.startsWith("\"")) {
        int here = b.length();
        // The closing quote is dropped only if it is the last character, so "\"abc" yields abc.
        b = b.substring(1,(here > 1 && b.charAt(here-1)=='"' ? here-1 : here));
        if(unescapeQuotes) {
          StringBuffer sb = new StringBuffer();
          for(int i = 0; i < b.length(); i++) {
            // \r, \n and \t become control characters. Any other escaped character is kept
            // literally, for example \" gives ". A trailing lone backslash is kept.
            if(b.charAt(i) == '\\' && (i+1) < b.length()) {
              i++;
              if(b.charAt(i) == 'r') sb.append('\r');
              else if(b.charAt(i) == 'n') sb.append('\n');
              else if(b.charAt(i) == 't') sb.append('\t');
              else sb.append(b.charAt(i));
            } else {
              sb.append(b.charAt(i));
            }
          }
          b = sb.toString();
        }
      }
    }

    // remove an index such as key[2], keeping the text inside the brackets
    // (empty brackets give empty index text)
    int startIndex = a.indexOf("[");
    // "name[2].x" gives key "name.x" and index "2". Without a "]", "name[2" gives key "name" and
    // index "2".
    if(startIndex != -1) {
      int endIndex = a.indexOf("]", startIndex);
      if(endIndex < 0) // no closing bracket - use the whole string
        endIndex = a.length();

      if(endIndex != startIndex)
        e = a.substring(startIndex+1, endIndex);

      a = a.substring(0, startIndex)
          + (endIndex != a.length() ? a.substring(endIndex+1) : "");
    }
    
  }

  public boolean a() {
    return c;
  }

  public boolean a(String rh) {
    return dQ.c(a, rh);
  }

  public String b() {
    return a;
  }
  public String c() {
    return b;
  }
  /**
   * Returns the same value as c().
   */
  public String d() {
    return b;
  }
  /**
   * Case-insensitive and trimmed. Only 1/yes/true and 0/no/false are accepted; anything else
   * throws bj 202.
   */
  public boolean e() throws bj {
    String ret = b.toLowerCase().trim();
    if(ret.equals("1") || ret.equals("yes") || ret.equals("true")) return true;
    else if(ret.equals("0") || ret.equals("no") || ret.equals("false")) return false;
    throw new bj(202, "Error parsing boolean value \""+a+"\": ["+b+"]");
  }
  /**
   * Text after a "0x" prefix is passed to dQ.i. Other text is parsed as decimal. Any failure
   * becomes bj 202 naming the key and the raw value.
   */
  public int f() throws bj {
    String ret = b.toLowerCase().trim();
    try {
      if(ret.startsWith("0x")) return (int)dQ.i(ret.substring(2));
      else return Integer.parseInt(ret);
    } catch(Exception e) {
      throw new bj(202, "Error parsing integer value \""+a+"\": ["+b+"]");
    }
  }

  public long g() throws bj {
    String ret = b.toLowerCase().trim();
    try {
      if(ret.startsWith("0x")) return dQ.j(ret.substring(2));
      else return Long.parseLong(ret);
    } catch(Exception e) {
      throw new bj(202, "Error parsing long value \""+a+"\": ["+b+"]");
    }
  }
}
