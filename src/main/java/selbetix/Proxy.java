package selbetix;

import LansaFen.DataFormatException;
import LansaFen.ProxySettings;

/**
 * Proxy server settings.
 */
public class Proxy implements Cloneable {

	/* Constants */
	public static final int authBasic = 0;
	public static final int authDigest = 1;
	public static final int authNegotiate = 5;
	public static final int authNone = 3;
	public static final int authNtlm = 4;
	public static final int authProprietary = 2;
	public static final int psAlways = 1;
	public static final int psAutomatic = 0;
	public static final int psNever = 2;
	public static final int psTunnel = 3;
	
	/* MEMBER VARIABLES */
	private ProxySettings delegate = null;

	/* NO-ARG CONSTRUCTOR */
	public Proxy() {
		this.delegate = new ProxySettings();
	}

	/* SHORT-FORM CONSTRUCTOR */
	public Proxy(String server, int port) {
		this.delegate = new ProxySettings(server, port);
	}

	/* PARAMETERIZED CONSTRUCTOR */
	public Proxy(String server, int port, String user, String password) {
		this.delegate = new ProxySettings(server, port, user, password);
	}

	/* INTERNAL CONSTRUCTOR */
	Proxy(ProxySettings delegate) {
		this.delegate = delegate;
	}

	/* INTERNAL ACCESS */
	ProxySettings getDelegate() {
		return this.delegate;
	}
	
	/* MEMBER ACCESSORS */
	
	/** 0(authBasic) - HTTP Basic authentication.<br>1(authDigest) - HTTP Digest authentication.<br>2(authProprietary) - Proprietary authentication.<br>3(authNone) - No authentication.<br>4(authNtlm) - Windows NTLM authentication.<br>5(authNegotiate) - Negotiate authentication. **/
	public int getAuthScheme() {
		return this.delegate.getAuthScheme();
	}

	/** 0(authBasic) - HTTP Basic authentication.<br>1(authDigest) - HTTP Digest authentication.<br>2(authProprietary) - Proprietary authentication.<br>3(authNone) - No authentication.<br>4(authNtlm) - Windows NTLM authentication.<br>5(authNegotiate) - Negotiate authentication. **/
	public void setAuthScheme(int authScheme) throws SelbeTixException {
		try {
			this.delegate.setAuthScheme(authScheme);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** The password if authentication is being used. **/
	public String getPassword() {
		return this.delegate.getPassword();
	}

	/** The password if authentication is being used. **/
	public void setPassword(String password) throws SelbeTixException {
		try {
			this.delegate.setPassword(password);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** The TCP port for the proxy server. **/
	public int getPort() {
		return this.delegate.getPort();
	}

	/** The TCP port for the proxy server. **/
	public void setPort(int port) throws SelbeTixException {
		try {
			this.delegate.setPort(port);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** The name or IP address of a proxy server. **/
	public String getServer() {
		return this.delegate.getServer();
	}

	/** The name or IP address of a proxy server. **/
	public void setServer(String server) throws SelbeTixException {
		try {
			this.delegate.setServer(server);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** 0(psAutomatic), 1(psAlways), 2(psNever) or 3(psTunnel). **/
	public int getSSL() {
		return this.delegate.getSSL();
	}

	/** 0(psAutomatic), 1(psAlways), 2(psNever) or 3(psTunnel). **/
	public void setSSL(int SSL) throws SelbeTixException {
		try {
			this.delegate.setSSL(SSL);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** The username, if authentication is being used. **/
	public String getUser() {
		return this.delegate.getUser();
	}

	/** The username, if authentication is being used. **/
	public void setUser(String user) throws SelbeTixException {
		try {
			this.delegate.setUser(user);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/* CLONE */
	public Object clone() throws CloneNotSupportedException {
		return new Proxy((ProxySettings)this.delegate.clone());
	}

}
