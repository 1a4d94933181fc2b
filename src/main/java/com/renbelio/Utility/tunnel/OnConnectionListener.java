/*
 * Receives connection state changes from TunnelClient, called from background threads.
 */
package com.renbelio.Utility.tunnel;

public interface OnConnectionListener {
    void onConnected(boolean isConnect);
}
