/*
 * Gson target for a JSON object whose "list_ip_address" array lists tunnel endpoints. The field
 * stays null if that key is absent.
 */
package com.renbelio.Utility;

import com.renbelio.Utility.tunnel.TunnelInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TunnelList {
    @SerializedName("list_ip_address")
    public List<TunnelInfo> list_ip_address = null;
}
