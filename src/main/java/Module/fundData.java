package Module;

/** A fund of the HTML110 list: its symbol and project id. */
public class fundData {
    public String symbol = "";
    public String projid = "";
}
