/*
 * Integer connection states: disconnected is -1, connecting is 0 and connected is 1.
 */
package com.renbelio.Contants;

public class TunnelConstant {

    public static class Status{
        public static final int DISCONNECTED = -1;
        public static final int CONNECTING = 0;
        public static final int CONNECTED = 1;
    }
}
