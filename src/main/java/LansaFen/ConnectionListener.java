/*
 * Socket connection that hands every data, disconnect and error callback to its owner. Errors are
 * reported under code 4204 with the code and text joined, so 10 and "reset" become "10: reset".
 */
package LansaFen;

class ConnectionListener extends SocketConnection
{
    private ClientOwner owner;
    
    public ConnectionListener(final ClientOwner owner, final Object o) {
        super(null, o);
        this.owner = owner;
        this.setOptionFlag(false);
        this.setMode(defaultMode);
    }
    
    @Override
    public void onData(final byte[] array, final boolean b) {
        this.owner.deliverData(array, b);
    }
    
    @Override
    public void onDisconnect(final int n, final String s) {
        this.owner.handleDisconnect(n, s);
    }
    
    @Override
    public void onError(final int n, final String s) {
        this.owner.reportError(4204, n + ": " + s);
    }
}
