/*
 * Subclass of J that tags every connection event with the key b and passes it to the handler bV,
 * so one handler can serve many connections. While d is set, the packet callback drops one packet
 * with a given four-byte start. Cloning always throws bj 702.
 */
package LansaFen;

import java.net.Socket;

/**
 * Connection that forwards its events to the owning handler, tagged with
 * this connection's key.
 */
public class C extends J implements Cloneable {
  private int d = 0;
  private bV c;

  
  /**
   * Plain flag, written by c(boolean) and read by c_(); b is the key passed as the first argument
   * of every handler call.
   */
  protected boolean a = false;
  protected String b = null;

  C(bV eventHandler, Socket socket,
                         Object eventObject, String key) {
    super(null, socket, eventObject);
    c = eventHandler;
    // d becomes 16 only when the inherited aj flag is set, which arms the packet filter in
    // a(byte[], boolean).
    d = aj ? 16 : 0;
    b = key;
  }

  public void c(boolean toSetTo) {
    a = toSetTo;
  }
  public boolean c_() {
    return a;
  }

  public void a(int errno, java.lang.String message) {
    c.a((Object) b, errno, message);
  }

  public void h_() {
    c.f(b);
  }

  public void a(byte[] packet, boolean last) {
    // the first packet starting with 20,0,0,12 is swallowed while d is set
    if(d > 0 && packet[0] == 20 && packet[1] == 0 && packet[2] == 0 && packet[3] == 12) {
      // d is cleared on both paths, so only the first packet received can ever be dropped.
      d = 0;
    } else {
      d = 0;
      c.a((Object) b, packet, last);
    }
  }

  public void b(int errno, String message) {
    c.b((Object) b, errno, message);
  }

  public void c(int errno, String message) {
    c.c((Object) b, errno, message);
  }

  public void fireSSLServerAuthentication(byte [] cert, String certAlgorithm, String subject, String issuer, boolean [] status) {
    c.a(b, cert, certAlgorithm, subject, issuer, status);
  }

  public void fireSSLStatus(String status) {
    c.c(b, status);
  }

  public Object clone() {
    throw new bj(702, "Clone is not supported by Connection.");
  }

}
