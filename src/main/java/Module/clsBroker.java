package Module;

import java.util.LinkedHashMap;

/** A broker from the HTML041 catalogue, with the login modes it permits (first = default). */
public class clsBroker {
    public String ID = "";
    public String FullName = "";
    public String Description = "";
    public String BrokerType = "";
    public int LimitUserCharacter = 99;
    public boolean IsDemo = false;
    public LinkedHashMap<String, clsPermission> Permissions = new LinkedHashMap<>();
}
