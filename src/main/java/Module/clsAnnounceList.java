package Module;

/** An announcement row of HTML050: title;datetime;type;url. */
public class clsAnnounceList {
    public String title = "";
    public String datetime = "";
    public int type;
    public String url = "";
}
