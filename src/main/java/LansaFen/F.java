/*
 * Writes each element of list a into a temporary bU, tags it with c (0x31) and appends it to der.
 * Any element that is not a dj throws bj 222, and a() returns a new dj.
 */
package LansaFen;

class F extends dq {
  public F() {
    c = 0x31;
  }
  
  public void a(bU der) throws bj {
    bU fields = new bU();
    for (int i = 0; i < a.size(); i++) {
      if ((a.get(i) instanceof dj)) {
        ((dj)a.get(i)).a(fields);
      } else {
        throw new bj(222, "Type validation error in RDNSequence.");
      }
    }
    fields.a(c);
    der.a(fields.q());
  }

  protected N a() {
    return new dj();
  }
}
