package Module;

/** A login mode of the HTML041 catalogue; its name is the text the login spinner shows. */
public class clsAuthentication {
    public String Id = "";
    public String Name = "";
    public String Description = "";

    @Override
    public String toString() {
        return Name;
    }
}
