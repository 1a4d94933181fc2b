/*
 * Holds firewall settings as non-null strings and ints, plus a connected flag that only b(boolean)
 * changes. Every other setter throws bj 211 while that flag is true. Setting the user or the
 * password rebuilds the authorization value from both through i(). Choosing a type fills in a
 * default port only when no port has been set.
 */
package LansaFen;

public class E extends ep {
    private boolean a = false;
    private String b = "";
    private String o = "";
    private String p = "";
    private int q = 0;
    private int r = 0;
    private String s = "";
    private boolean t = false;

    public String a() {
        return b;
    }

    public String b() {
        return o;
    }

    public String c() {
        return p;
    }

    public int d() {
        return q;
    }

    public int e() {
        return r;
    }

    public String f() {
        return s;
    }

    public boolean g() {
        return a;
    }

    public boolean h() {
        return t;
    }

    public void a(String authorization) throws bj {
        if (a) {
            throw new bj(211, "Cannot change Firewall Authorization while connected.");
        }
        // Null is stored as "", so the string getters never return null.
        this.b = authorization == null ? "" : authorization;
    }

    public void b(String host) {
        if (a) {
            throw new bj(211, "Cannot change Firewall Host while connected.");
        }
        this.o = host == null ? "" : host;
    }

    public void c(String password) {
        if (a) {
            throw new bj(211, "Cannot change Firewall Password while connected.");
        }
        this.p = password == null ? "" : password;
        // A later call to this method or to d(String) overwrites any authorization set directly
        // through a(String).
        i();
    }

    public void a(int port) {
        if (a) {
            throw new bj(211, "Cannot change Firewall Port while connected.");
        }
        this.q = port;
    }

    public void b(int type) {
        if (a) {
            throw new bj(211, "Cannot change Firewall Type while connected.");
        }
        this.r = type;
        // Only fills the port while it is still 0. Type 1 gives 80 and any other type gives 1080,
        // and a port set earlier is kept.
        if (q == 0) {
            this.q = (type == 1) ? 80 : 1080;
        }
    }

    public void d(String user) {
        if (a) {
            throw new bj(211, "Cannot change Firewall User while connected.");
        }
        this.s = user == null ? "" : user;
        i();
    }

    public void a(boolean autoDetect) {
        // Passing true always throws bj 702, even before the connected check, so only false is
        // ever stored.
        if (autoDetect) {
            throw new bj(702,"Automatic firewall detection functionality is not available in Java.");
        }
        if (a) {
            throw new bj(211, "Cannot change Firewall AutoDetect while connected.");
        }
        this.t = autoDetect;
    }

    // Rebuilds the authorization value from user and password.
    private void i() {
        // When user and password are both empty, the value is cleared instead of encoding a lone
        // colon.
        if(s.length() == 0 && p.length() == 0) {
            this.b = "";
        } else {
            h encodeBase64 = new h(null, new Object());
            encodeBase64.c = 0x00000001;
            // Passes the text user:password to h, e.g. user a and password b give "a:b".
            encodeBase64.a(dQ.f(s+":"+p));
            try {
                encodeBase64.c(2);
            } catch(bj ex) {
                // ignored; the encoded value is still read below
            }
            this.b = dQ.l(encodeBase64.e());
        }
    }

    public void b(boolean connected) {
        // The only writer of the connected flag; while it is true, the setters above throw.
        this.a = connected;
    }
}
