package Module;

/** A push notification's content, kept until MainActivity acts on it. */
public class clsNotification {
    public String newsid = "", title = "", msg = "", display = "", timestamp = "", url = "", type = "", security = "", lang = "";
}
