/*
 * WebSocket server side that hands each accepted socket to a new ServerConnection. It forwards
 * connection requests, open requests, data, connects, disconnects and errors to a listener, and
 * drops every event when no ServerListener was given. The address and port are read as each
 * connection is created, so changing them affects only later connections.
 */
package LansaFen;

import java.net.Socket;

public class ServerEventHandler extends WebSocketConnection
{
	private String address = "";
	private int port = 0;
	private ServerListener eventListener = null;

	public ServerEventHandler(Object eventListener, Object unused)
	{
		super(eventListener, unused);
		// Any other listener object is ignored here, though it is still passed to the base
		// constructor.
		if((eventListener instanceof ServerListener)) this.eventListener = (ServerListener) eventListener;
		setBlocking(0);
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String val)
	{
		address = val;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int val)
	{
		port = val;
	}

	@Override
	protected SocketConnection newConnection(Socket s, String pool)
	{
		return new ServerConnection(this, s, pool, address, port);
	}

	/**
	 * The array arguments are passed on as the same objects, so values the listener writes into
	 * them, such as acceptConnection, reach the caller.
	 */
	public void notifyWebSocketOpenRequest(String connectionId, String host, String resource, String remoteAddress, String[] acceptedProtocols, String extensions, String origin, int[] consumePayload, String[] newConnectionId, String[] cookies, int[] acceptConnection)
	{
		if(eventListener != null)
			eventListener.fireWebSocketOpenRequest(connectionId, host, resource, remoteAddress, acceptedProtocols, extensions, origin, consumePayload, newConnectionId, cookies, acceptConnection);
	}

	public void notifyDataIn(String connectionId, byte[] data, int dataType)
	{
		if(eventListener != null)
			eventListener.fireDataIn(connectionId, data, dataType);
	}

	@Override
	public void notifyConnected(String connectionId)
	{
		if(eventListener != null) eventListener.fireConnected(connectionId);
	}

	@Override
	protected void onConnectionRequest(String remoteHost, int remotePort, boolean[] accept)
	{
		if(eventListener != null) eventListener.fireConnectionRequest(remoteHost, remotePort, accept);
	}

	@Override
	public void onDisconnected(String connectionId, int errorCode, String errorDescription)
	{
		// The base disconnect handling runs before the listener is told.
		super.onDisconnected(connectionId, errorCode, errorDescription);
		if(eventListener != null) eventListener.fireDisconnected(connectionId, errorCode, errorDescription);
	}

	@Override
	protected void onError(String connectionId, int errorCode, String description)
	{
		if(eventListener != null) eventListener.fireError(connectionId, errorCode, description);
	}

}
