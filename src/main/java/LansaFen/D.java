/*
 * Pairs a Q and a ce under the tag value c (0x30). a(bU) writes both into a temporary bU, tags it
 * and appends it to der. a(byte[], int) decodes them in the same order and stops early when a
 * member's l flag is false.
 */
package LansaFen;

class D extends N {
  Q a = new Q();
  ce b = new ce();
  
  public D() {
    c = 0x30;
  }
  
  public void a(bU der) throws bj {
    bU fields = new bU();
    a.a(fields);
    b.a(fields);
    fields.a(c);
    der.a(fields.q());
  }
  
  protected int a(byte[] encoded, int offset) {
    int temp = a.b(encoded, offset);
    if (!a.l) {
      return temp;
    }
    temp = b.b(encoded, temp);
    if (!b.l) {
      return temp;
    }
    return e(encoded, temp);
  }
}
