/*
 * Holds one name and value pair of strings; names are matched ignoring case.
 */
package LansaFen;

public class NamedValue extends NameValueBase {
    private String name;
    private String value;

    public NamedValue() { this("", ""); }

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setName(String name) { this.name = name; }

    public String getName() { return name; }

    public void setValue(String value) { this.value = value; }

    public String getValue() { return value; }

    /**
     * Adds text after a single space, or with no space when the value is empty; a null value would
     * throw.
     */
    public void appendValue(String text) {
        if (value.length() > 0) { value += " "; }
        value += text;
    }

    /**
     * A null argument throws, because the call is made on the argument.
     */
    public boolean matchesName(String other) { return other.equalsIgnoreCase(name); }
}
