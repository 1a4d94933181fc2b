/*
 * Receives each text segment TunnelClient reads, called on its receive thread.
 */
package com.renbelio.Utility.tunnel;

public interface OnDataInListener {
    void onDataIn(String data);
}
