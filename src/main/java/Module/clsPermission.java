package Module;

/** One login mode a broker permits: its id (AuthenModeConstant), sign-on URL and help page. */
public class clsPermission {
    public String Id = "";
    public String AuthenUrl = "";
    public String HelpUrl = "";
}
