/*
 * Describes one tunnel endpoint. Port defaults to 0 and TLS is on unless set otherwise.
 */
package com.renbelio.Utility.tunnel;

public class TunnelInfo {
    public String ip;
    public int port=0;
    public boolean ssl=true;
}
