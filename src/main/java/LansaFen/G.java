/*
 * Checked exception with only a default and a message constructor.
 */
package LansaFen;

public class G extends Exception {
  public G() { super(); }
  public G(String message){ super(message); }
}
