/*
 * Server side that keeps one ClientConnection per accepted socket and addresses each by an id
 * object. Writes and disconnects look the connection up and act on it, while connection events
 * from the base class are passed to the listener. Close settings are held here as one-shot values
 * that the next disconnect uses and then clears. Frame size and buffering settings are kept for
 * reading through the getters. The listener is set only when the first constructor argument
 * implements WebSocketListener; without one, every event is dropped.
 */
package LansaFen;

import java.net.Socket;

public class WebSocketConnection extends ConnectionBase
{
    private int disconnectStatusCode;
    private String disconnectStatusDescription;
    private int maxFrameSize;
    private boolean bufferMessage;
    private WebSocketListener listener;
    
    public WebSocketConnection(final Object o, final Object o2) {
        super(o, o2);
        this.disconnectStatusCode = -1;
        this.disconnectStatusDescription = "";
        this.maxFrameSize = 2040;
        this.bufferMessage = false;
        this.listener = null;
        if (o instanceof WebSocketListener) {
            this.listener = (WebSocketListener)o;
        }
        // Defaults are a timeout of 60 and non-blocking, which leaves the state at 3, so isOpen is
        // false until setBlocking(true).
        this.setTimeout(60);
        this.setBlocking(false);
        this.initDefaults();
    }
    
    public void setBlocking(final boolean b) {
        // Blocking maps to state 1 and non-blocking to state 3. isOpen reads the same state and is
        // true whenever it is not 3.
        this.setState(b ? 1 : 3);
    }
    
    public boolean isOpen() {
        return this.getState() != 3;
    }
    
    public int getMaxFrameSize() {
        return this.maxFrameSize;
    }
    
    public boolean isBufferMessage() {
        return this.bufferMessage;
    }
    
    public void writeText(final Object o, final String s) throws DataFormatException {
        this.connectionOf(o).writeText(s);
    }
    
    @Override
    public void writeLine(final Object o, final String s) throws DataFormatException {
        this.connectionOf(o).writeLine(s);
    }
    
    @Override
    public void disconnect(final Object o) throws DataFormatException {
        try {
            // Uses the stored code and description (-1 and empty unless set) and resets them even
            // if the send throws, so they apply to one disconnect only.
            this.connectionOf(o).sendClose(this.disconnectStatusCode, this.disconnectStatusDescription, true);
        }
        finally {
            this.disconnectStatusCode = -1;
            this.disconnectStatusDescription = "";
        }
    }
    
    @Override
    protected SocketConnection newConnection(final Socket socket, final String s) {
        return new ClientConnection(this, socket, s);
    }
    
    @Override
    protected String getSetting(final Setting setting) throws DataFormatException {
        if (setting.has("DisconnectStatusCode")) {
            if (setting.isQuery()) {
                return this.disconnectStatusCode + "";
            }
            // Kept until the next disconnect call, which uses it and clears it.
            this.disconnectStatusCode = setting.intValue();
        }
        else if (setting.has("DisconnectStatusDescription")) {
            if (setting.isQuery()) {
                return this.disconnectStatusDescription;
            }
            this.disconnectStatusDescription = setting.stringValue();
        }
        else if (setting.has("MaxFrameSize")) {
            if (setting.isQuery()) {
                return this.maxFrameSize + "";
            }
            this.maxFrameSize = setting.intValue();
        }
        else {
            if (!setting.has("BufferMessage")) {
                return super.getSetting(setting);
            }
            if (setting.isQuery()) {
                return this.bufferMessage + "";
            }
            this.bufferMessage = setting.boolValue();
        }
        return "";
    }
    
    @Override
    protected void closeConnection(final Object o) {
        final ClientConnection connection = (ClientConnection)o;
        // The connection is released before its socket is closed. The close runs under the
        // connection's own lock, so it does not interleave with other work holding that lock.
        connection.release();
        synchronized (connection.getLock()) {
            connection.closeSocket(true, false);
        }
    }
    
    private ClientConnection connectionOf(final Object o) {
        return (ClientConnection)this.lookup(o);
    }
    
    public void notifyOpenRequest(final String s, final String s2, final String s3, final String s4, final String[] array, final String s5, final String s6, final int[] array2, final String[] array3) {
        if (this.listener != null) {
            this.listener.fireWebSocketOpenRequest(s, s2, s3, s4, array, s5, s6, array2, array3);
        }
    }
    
    public void notifyConnected(final String s) {
        if (this.listener != null) {
            this.listener.fireConnected(s);
        }
    }
    
    public void notifyDataIn(final String s, final int n, final byte[] array, final boolean b) {
        if (this.listener != null) {
            this.listener.fireDataIn(s, n, array, b);
        }
    }
    
    @Override
    public void onDisconnected(final String s, final int n, final String s2) {
        // The count drops only if the id is still registered, so a repeated notification does not
        // decrement twice. The listener is told either way.
        if (this.connections.containsKey(s)) {
            --this.connectionCount;
            this.connections.remove(s);
        }
        if (this.listener != null) {
            this.listener.fireDisconnected(s, n, s2);
        }
    }
    
    @Override
    protected void onConnectionRequest(final String s, final int n, final boolean[] array) {
        if (this.listener != null) {
            this.listener.fireConnectionRequest(s, n, array);
        }
    }
    
    @Override
    public void onReadyToSend(final String s) {
        if (this.listener != null) {
            this.listener.fireReadyToSend(s);
        }
    }
    
    @Override
    protected void onError(final String s, final int n, final String s2) {
        if (this.listener != null) {
            this.listener.fireError(s, n, s2);
        }
    }
    
    private void initDefaults() {
    }
}
