/*
 * Client side of a WebSocket connection built on an HTTP-style base connection. connectTo sets the
 * URL and calls changeState(true), which checks the response status line; a 101 with a valid
 * handshake moves readyState to 1. appendHandshakeHeaders must run first, because it generates the
 * key that verifyHandshake checks. Once open, onData parses incoming bytes into frames and handles
 * pings, closes and data, while sendBytes, sendText and readStream build frames that all go out
 * through sendFrame. changeState(false) sends a close frame and keeps reading until the server's
 * reply ends the connection.
 */
package LansaFen;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WebSocketClient extends BaseConnection
{
    private ClientListener listener;
    /**
     * Connection phase: 3 is idle or closed, 0 is handshaking, 1 is open, and 2 means a close was
     * sent or received. Sending and streaming require 1.
     */
    private int readyState;
    /**
     * Opcode used by sendBytes and readStream. With 0, sendBytes picks text or binary on each
     * call.
     */
    private int opcode;
    private String origin;
    private String protocol;
    /**
     * Largest payload per outgoing message frame handed to WsFrame, and also the chunk size
     * readStream reads.
     */
    private int maxFrameSize;
    private WsFrame frameReader;
    private InputBuffer inputBuffer;
    private boolean sending;
    /**
     * Code and reason of the close in progress, reported to the listener once the connection ends.
     */
    private int closeCode;
    private String closeReason;
    /**
     * One-shot values for the next close, set through settings. A code of -1 means the default
     * 1000 is used.
     */
    private int disconnectCode;
    private String disconnectReason;
    /**
     * Key generated while writing the request headers. verifyHandshake checks the server's accept
     * value against it.
     */
    private String handshakeKey;
    /**
     * When set, every data frame payload is also written here before listeners are told.
     */
    private OutputStream outputStream;
    /**
     * When on, non-final data frames stay in the frame reader until the message completes.
     */
    private boolean bufferMessage;
    
    public WebSocketClient(final Object o, final Object o2) {
        super(o, o2);
        this.listener = null;
        this.readyState = 3;
        this.opcode = 0;
        this.origin = "";
        this.protocol = "";
        this.maxFrameSize = 2040;
        this.frameReader = new WsFrame();
        this.inputBuffer = new InputBuffer();
        this.sending = false;
        this.closeCode = 1000;
        this.closeReason = WsFrame.reasonFor(this.closeCode);
        this.disconnectCode = -1;
        this.disconnectReason = "";
        this.handshakeKey = "";
        this.outputStream = null;
        this.bufferMessage = false;
        // Every listener event is dropped unless the first argument implements ClientListener.
        if (o instanceof ClientListener) {
            this.listener = (ClientListener)o;
        }
        this.setMode(1);
        this.setFlag(true);
        this.scheme = "WS";
        this.schemeName = "WS";
        this.secureScheme = "WSS";
        this.onInit();
    }
    
    @Override
    protected void onInit() {
    }
    
    @Override
    public boolean isActive() {
        // During the handshake the base state alone decides, since readyState only becomes 1 after
        // the upgrade succeeds.
        if (this.readyState == 0) {
            return super.isActive();
        }
        return super.isActive() && this.readyState == 1;
    }
    
    @Override
    public void changeState(final boolean b) throws DataFormatException {
        if (b) {
            if (this.readyState == 1) {
                // Only an open connection refuses to reconnect; a closing or closed one may start
                // over.
                throw new DataFormatException(104, "Already connected. If you want to reconnect, close the current connection first.");
            }
            this.readyState = 0;
            this.setMode(1);
            this.setFlag(true);
            this.setStatus(1);
            // Any status other than 101 returns the client to 3 and is reported with its status
            // text.
            final int parseStatus = StatusParser.parseStatus(this.getStatusCode(this.getStatusLine()));
            final String statusText = this.getStatusText(this.getStatusLine());
            if (parseStatus == 101) {
                // A failed handshake reports code 1002, sends a close frame with that code, and
                // leaves state 2 so that the server's close reply finishes the shutdown.
                if (!this.verifyHandshake()) {
                    final String reasonFor = WsFrame.reasonFor(1002);
                    this.onError(4003, "Invalid handshake packet.");
                    this.notifyConnectionStatus("Websocket connection broken.", 1002, reasonFor, "");
                    this.sendFrame(WsFrame.build(13, 1002, reasonFor, true));
                    this.readyState = 2;
                }
                else {
                    this.setStreamOptions(false, this.buildHandshake());
                    this.setReady(true);
                    this.notifyConnectionStatus("Websocket connection complete.", 0, "OK", "");
                    // Listeners reacting to the connected event still see state 0, so any send
                    // they make there is refused. State becomes 1 just before onReadyToSend, which
                    // is suppressed in every other state.
                    this.notifyConnected(0, "OK");
                    this.readyState = 1;
                    this.onReadyToSend();
                }
            }
            else {
                this.readyState = 3;
                this.notifyConnectionStatus("Websocket connection broken.", parseStatus, statusText, "");
            }
        }
        else {
            // Closing does nothing unless the connection is open, so a second close, or a close
            // during the handshake, has no effect.
            if (this.readyState != 1) {
                return;
            }
            this.readyState = 2;
            try {
                // For example, with no DisconnectStatusCode set (-1), code 1000 and its standard
                // phrase are used.
                if ((this.closeCode = this.disconnectCode) <= -1) {
                    this.closeCode = 1000;
                }
                String closeReason;
                if (isEmpty(this.disconnectReason)) {
                    closeReason = WsFrame.reasonFor(this.closeCode);
                }
                else {
                    closeReason = this.disconnectReason;
                }
                this.closeReason = closeReason;
                // The one-shot values are cleared before sending, so they never carry over to a
                // later close, even if the send fails.
                this.disconnectCode = -1;
                this.disconnectReason = "";
                try {
                    this.sendFrame(WsFrame.build(13, this.closeCode, closeReason, true));
                }
                catch (DataFormatException ex) {
                    // Send failures are rethrown as 4002, and the finally block still marks the
                    // client closed.
                    throw new DataFormatException(4002, ex.getMessage());
                }
                // wait for the server's close reply
                while (super.isActive() && this.readyState == 2) {
                    // Each pass handles incoming data. The loop ends when onData sees the reply
                    // and sets state 3, or when the base connection goes inactive.
                    this.readStreamLoop();
                    this.processPending();
                }
            }
            finally {
                this.readyState = 3;
            }
        }
    }
    
    public int getOpcode() {
        return this.opcode;
    }
    
    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }
    
    @Override
    public void sendBytes(final byte[] array, final int n, final int n2) throws DataFormatException {
        // Null or empty input sends nothing, even when not connected.
        if (array == null || array.length == 0) {
            return;
        }
        if (this.readyState != 1) {
            throw new DataFormatException(1117, "Action impossible while not connected.");
        }
        int n3 = this.opcode;
        // opcode 0 picks text or binary from the content
        if (n3 == 0) {
            // For example, the bytes of "hi" are valid UTF-8 and go as text (1), while a lone 0xFF
            // byte goes as binary (2). A nonzero opcode is used as it is.
            n3 = WsFrame.isValidUtf8(array, n, n2) ? 1 : 2;
        }
        this.sendFrame(new WsFrame(13, n3, true, array, n, n2, this.maxFrameSize));
    }
    
    public String getOrigin() {
        return this.origin;
    }
    
    public void setOrigin(final String origin) {
        this.origin = origin;
    }
    
    public String getProtocol() {
        return this.protocol;
    }
    
    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }
    
    public void connectTo(final String url) {
        this.setUrl(url);
        this.changeState(true);
    }
    
    @Override
    public void close() {
        this.changeState(false);
    }
    
    public void sendText(final String s) {
        if (isEmpty(s)) {
            return;
        }
        if (this.readyState != 1) {
            throw new DataFormatException(1117, "Action impossible while not connected.");
        }
        final byte[] bytes = ByteUtil.getBytes(s);
        // Strings always go as text (opcode 1), ignoring the opcode field. Empty strings are
        // dropped.
        this.sendFrame(new WsFrame(13, 1, true, bytes, 0, bytes.length, this.maxFrameSize));
    }
    
    @Override
    public void setOutputStream(final OutputStream outputStream) throws DataFormatException {
        this.outputStream = outputStream;
    }
    
    @Override
    protected String getSetting(final Setting setting) throws DataFormatException {
        // Each setting is returned when queried and stored otherwise. A store returns an empty
        // string, and unknown names fall through to the base class.
        if (setting.has("StatusLine")) {
            if (setting.isQuery()) {
                return this.getStatusLine();
            }
        }
        else if (setting.has("TransferredData")) {
            if (setting.isQuery()) {
                return ByteUtil.toHex(this.getTransferredBytes());
            }
        }
        else if (setting.has("MaxFrameSize")) {
            if (setting.isQuery()) {
                return this.maxFrameSize + "";
            }
            this.maxFrameSize = setting.intValue();
        }
        else if (setting.has("DisconnectStatusCode")) {
            if (setting.isQuery()) {
                return this.disconnectCode + "";
            }
            // Stored here; the next changeState(false) uses it and then resets it.
            this.disconnectCode = setting.intValue();
        }
        else if (setting.has("DisconnectStatusDescription")) {
            if (setting.isQuery()) {
                return this.disconnectReason;
            }
            this.disconnectReason = setting.stringValue();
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
    protected void appendHandshakeHeaders(final StringBuffer sb) {
        sb.append("Upgrade: websocket").append("\r\n");
        sb.append("Connection: Upgrade").append("\r\n");
        // A new random 16-byte key is made for each request and kept for verifyHandshake, so a
        // repeated request replaces the earlier key.
        sb.append("Sec-WebSocket-Key: " + (this.handshakeKey = ByteUtil.encodeBase64(BigIntUtil.randomBytes(16)))).append("\r\n");
        sb.append("Sec-WebSocket-Version: 13").append("\r\n");
        if (!isEmpty(this.protocol)) {
            sb.append("Sec-WebSocket-Protocol: " + this.protocol).append("\r\n");
        }
        // An empty origin is sent as the literal text null.
        sb.append("Origin: " + (isEmpty(this.origin) ? "null" : this.origin)).append("\r\n");
    }
    
    @Override
    public void onData(final byte[] array, final boolean b) {
        try {
            // Before the upgrade completes, and after close, bytes belong to the base connection's
            // HTTP handling.
            if (this.readyState != 1 && this.readyState != 2) {
                super.onData(array, b);
                return;
            }
            // Bytes are accumulated because one read may hold part of a frame or several frames.
            this.inputBuffer.append(array);
            int parse;
            do {
                // parse returns how many buffered bytes it used, and those bytes are dropped. The
                // loop continues while parsing made progress and bytes remain.
                parse = this.frameReader.parse(this.inputBuffer.getBytes(), 0);
                this.inputBuffer.consume(0, parse);
                // A frame that is not final skips dispatch, reset and advance while bufferMessage
                // is on, unless it is a control frame.
                if (!this.frameReader.isFinal() && this.bufferMessage && !this.frameReader.isControl()) {
                    continue;
                }
                switch (this.frameReader.getOpcode()) {
                    // Pongs are ignored.
                    case 10: {
                        break;
                    }
                    case 9: {
                        // answer a ping with a pong carrying the same payload
                        final byte[] payload = this.frameReader.getPayload();
                        this.sendFrame(new WsFrame(13, 10, true, payload, 0, payload.length, -1));
                        break;
                    }
                    case 8: {
                        // In state 2 this is the reply to a close the client sent. The stored code
                        // and reason are reported and the socket is dropped without sending a
                        // reply.
                        if (this.readyState == 2) {
                            this.handleDisconnect(this.closeCode, this.closeReason);
                            this.readyState = 3;
                            this.closeSocket(false, false);
                            break;
                        }
                        // Otherwise the server started the close, and code 1000 is used unless the
                        // payload carries a code.
                        this.readyState = 2;
                        this.closeCode = 1000;
                        this.closeReason = WsFrame.reasonFor(this.closeCode);
                        final byte[] payload2 = this.frameReader.getPayload();
                        if (payload2 != null && payload2.length > 0) {
                            // The first two payload bytes are the code and the rest is the reason
                            // text. An empty reason is replaced by the code's standard phrase.
                            this.closeCode = (int)WsFrame.readUnsigned(payload2, 0, 2);
                            this.closeReason = ByteUtil.bytesToString(payload2, 2, payload2.length - 2);
                            if (isEmpty(this.closeReason)) {
                                this.closeReason = WsFrame.reasonFor(this.closeCode);
                            }
                        }
                        try {
                            // The reply always carries 1000, whatever code the server sent.
                            this.sendFrame(WsFrame.build(13, 1000, WsFrame.reasonFor(1000), true));
                        }
                        catch (Exception ex) {
                            // the connection is closed below either way
                        }
                        finally {
                            this.handleDisconnect(this.closeCode, this.closeReason);
                            this.readyState = 3;
                            this.closeSocket(false, false);
                        }
                        break;
                    }
                    default: {
                        try {
                            if (this.outputStream != null) {
                                // Data frames, including fragments when buffering is off, go to
                                // the output stream and then to listeners with their opcode and
                                // final flag. Empty payloads are not reported to listeners.
                                this.outputStream.write(this.frameReader.getPayload());
                            }
                        }
                        catch (Exception ex2) {
                            this.reportError(ex2);
                        }
                        final byte[] payload3 = this.frameReader.getPayload();
                        if (payload3 == null) {
                            break;
                        }
                        if (payload3.length > 0) {
                            this.notifyDataIn(this.frameReader.getOpcode(), payload3, this.frameReader.isFinal());
                            break;
                        }
                        break;
                    }
                }
                // A completed message clears the reader; for a fragment, advance is called instead
                // so the next part can follow.
                if (this.frameReader.isFinal()) {
                    this.frameReader.reset();
                }
                else {
                    this.frameReader.advance();
                }
            } while (parse > 0 && this.inputBuffer.available() > 0);
        }
        catch (Exception ex3) {
            // Any failure while parsing or handling frames is reported through reportError rather
            // than thrown from the callback.
            this.reportError(ex3 instanceof DataFormatException ? ex3 : new DataFormatException(ex3));
        }
    }
    
    @Override
    public void readStream(final InputStream inputStream, final boolean b) throws DataFormatException {
        // Streaming needs an open connection.
        if (this.readyState != 1) {
            throw new DataFormatException(1117, "Action impossible while not connected.");
        }
        try {
            final byte[] array = new byte[this.maxFrameSize];
            WsFrame wsFrame = null;
            final int opcode = this.opcode;
            // streamed data goes out as binary unless text is chosen
            int n = (opcode == 1) ? 1 : 2;
            while (true) {
                final int read = inputStream.read(array, 0, array.length);
                if (read <= 0) {
                    break;
                }
                // Each chunk is held back one step so that only the last frame gets the final
                // flag. The first frame carries the message opcode and later ones carry 0. For
                // example, reads of 2040, 2040 and 920 bytes send frames with opcodes 2, 0 and 0,
                // and only the last is final.
                synchronized (this.lock) {
                    if (wsFrame != null) {
                        wsFrame.setFinal(false);
                        this.sendFrame(wsFrame);
                    }
                    wsFrame = new WsFrame(13, n, true, array, 0, read, -1);
                    n = 0;
                }
            }
            // An empty stream sends nothing.
            if (wsFrame != null) {
                wsFrame.setFinal(true);
                this.sendFrame(wsFrame);
            }
        }
        catch (IOException ex) {
            throw new DataFormatException(305, "Cannot read from stream: " + DataFormatException.messageOf(ex));
        }
        finally {
            // The stream is closed only when asked, and errors from closing it are ignored.
            if (b && inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex2) {}
            }
        }
    }
    
    private boolean verifyHandshake() {
        final NamedValue value = Headers.get(this.responseHeaders, "Upgrade");
        if (value == null) {
            return false;
        }
        // Header checks are case-insensitive substring matches, so a Connection value such as
        // "keep-alive, Upgrade" passes.
        if (value.getValue().toLowerCase().indexOf("websocket") < 0) {
            return false;
        }
        final NamedValue value2 = Headers.get(this.responseHeaders, "Connection");
        if (value2 == null) {
            return false;
        }
        if (value2.getValue().toLowerCase().indexOf("upgrade") < 0) {
            return false;
        }
        // the accept value is the hash of the key and the protocol's fixed GUID
        final byte[] hash = ByteUtil.hash(7, ByteUtil.toBytes(this.handshakeKey + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"));
        final NamedValue value3 = Headers.get(this.responseHeaders, "Sec-WebSocket-Accept");
        if (value3 == null) {
            return false;
        }
        // The base64 form of the hash must appear somewhere in the accept header.
        if (value3.getValue().toLowerCase().indexOf(ByteUtil.encodeBase64(hash).toLowerCase()) < 0) {
            return false;
        }
        final NamedValue value4 = Headers.get(this.responseHeaders, "Sec-WebSocket-Protocol");
        // A protocol named by the server must appear as a substring of the one requested, and its
        // exact value then replaces the requested one. A response with no protocol header passes.
        if (value4 != null) {
            final String toLowerCase = value4.getValue().toLowerCase();
            if (isEmpty(this.protocol) || this.protocol.toLowerCase().indexOf(toLowerCase) < 0) {
                return false;
            }
            this.protocol = value4.getValue();
        }
        return true;
    }
    
    private void sendFrame(final WsFrame wsFrame) throws DataFormatException {
        if (wsFrame == null) {
            return;
        }
        // Only one sender runs at a time. While another holds the sending flag, this thread keeps
        // reading incoming data instead of blocking.
        while (true) {
            synchronized (this.lock) {
                if (!this.sending) {
                    this.sending = true;
                    break;
                }
            }
            this.readStreamLoop();
        }
        try {
            synchronized (this.lock) {
                try {
                    // The frame's own bytes go first, then each sub-frame it holds in index order.
                    // Any write failure closes the socket and throws 4001.
                    this.sendRaw(wsFrame.getBytes(), 1);
                }
                catch (Exception ex) {
                    this.closeSocket(false, false);
                    throw new DataFormatException(ex, 4001, "Error sending packet: " + DataFormatException.messageOf(ex));
                }
            }
            for (int i = 0; i < wsFrame.size(); ++i) {
                synchronized (this.lock) {
                    try {
                        this.sendRaw(wsFrame.get(i).getBytes(), 1);
                    }
                    catch (Exception ex2) {
                        this.closeSocket(false, false);
                        throw new DataFormatException(ex2, 4001, "Error sending packet: " + DataFormatException.messageOf(ex2));
                    }
                }
            }
        }
        finally {
            // The flag is cleared even on failure, so later sends are not left waiting.
            this.sending = false;
        }
    }
    
    public void notifyConnected(final int n, final String s) {
        if (this.listener != null) {
            this.listener.fireConnected(n, s);
        }
    }
    
    @Override
    public void notifyConnectionStatus(final String s, final int n, final String s2, final String s3) {
        if (this.listener != null) {
            this.listener.fireConnectionStatus(s, n, s2);
        }
    }
    
    public void notifyDataIn(final int n, final byte[] array, final boolean b) {
        if (this.listener != null) {
            this.listener.fireDataIn(n, array, b);
        }
    }
    
    public void handleDisconnect(final int n, final String s) {
        // The status event is fired before the disconnected event.
        this.notifyConnectionStatus("Websocket disconnected.", n, s, "");
        if (this.listener != null) {
            this.listener.fireDisconnected(n, s);
        }
    }
    
    @Override
    public void onDisconnect(final int n, final String s) {
        // If the socket drops mid-close, the stored close is reported; if open or handshaking,
        // 1001 is reported. If already closed, nothing is reported, so a close already handled by
        // onData is not reported twice.
        if (this.readyState == 2) {
            this.handleDisconnect(this.closeCode, this.closeReason);
        }
        else if (this.readyState != 3) {
            this.handleDisconnect(1001, WsFrame.reasonFor(1001));
        }
        this.readyState = 3;
    }
    
    @Override
    public void onError(final int n, final String s) {
        if (this.listener != null) {
            this.listener.fireError(n, s);
        }
    }
    
    @Override
    public void onHeader(final String s, final String s2) {
        if (this.listener != null) {
            this.listener.fireHeader(s, s2);
        }
    }
    
    @Override
    public void onReadyToSend() {
        // Suppressed unless open.
        if (this.readyState != 1) {
            return;
        }
        if (this.listener != null) {
            this.listener.fireReadyToSend();
        }
    }
    
    @Override
    public void onRedirect(final String s, final boolean[] array) {
        if (this.listener != null) {
            this.listener.fireRedirect(s, array);
        }
    }
    
    @Override
    public void onSetCookie(final String s, final String s2, final String s3, final String s4, final String s5, final boolean b) {
        if (this.listener != null) {
            this.listener.fireSetCookie(s, s2, s3, s4, s5, b);
        }
    }
    
    private static boolean isEmpty(final String s) {
        return s == null || s.length() <= 0;
    }
}
