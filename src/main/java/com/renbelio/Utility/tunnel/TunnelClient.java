/*
 * Keeps one tunnel connection at a time, moving through TunnelHosts in turn. connect runs
 * ConnectTunnelListener on a BackgroundWorker. That listener stops the previous receive thread,
 * tears down the old connector and timer, picks the next host, starts the echo watchdog and
 * connects. On success it starts RecieveThread, which reads lines, splits them on code point 3 and
 * passes each piece to OnDataInListener. The watchdog reports lost or silent connections through
 * OnConnectionListener. These flags and fields are shared between the caller, worker, timer and
 * receive threads without locking.
 */
package com.renbelio.Utility.tunnel;

import Module.FN;

import com.renbelio.Utility.backgroundworker.BackgroundWorker;
import com.renbelio.Utility.backgroundworker.OnWorkAsyncListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TunnelClient {
    /**
     * Loop flag for the receive thread. Clearing it asks that thread to stop after its current
     * read.
     */
    private boolean _isStart=false;
    /**
     * True while a receive thread is running. The connect worker waits for it to go false.
     */
    private boolean _isRecvStart=false;
    private TcpSslConnector connector;
    public String HOST;
    public int PORT;
    /**
     * Starts at -1 so that the first connect uses index 0.
     */
    public int TunnelCounter=-1;
    private String _tunnelUser="";
    private boolean _isConnecting=false;
    private BackgroundWorker workerConnect=null;
    private String _stringToTunnel="";
    private final Object monitor = new Object();
    private final ConnectTunnelListener connectTunnelListener=new ConnectTunnelListener();
    private Timer echoTimer=null;
    /**
     * Time in milliseconds of the last received line. The watchdog compares it with the current
     * time.
     */
    private long _lastEcho;
    public int RetryConnectCount=0;
    private Timer reconnectTimer = null;
    public OnDataInListener OnDataInListener;
    public OnConnectionListener OnConnectionListener;
    /**
     * Single-character array holding code point 3, used as the message separator.
     */
    private final char[] modTP= Character.toChars(3);
    private final Object dataInMonitor=new Object();

    public List<TunnelInfo> TunnelHosts=new ArrayList<>();

    public TunnelClient(){
    }

    public boolean IsConnected(){
        if(connector!=null) {
            return connector.isConnected();
        }
        return false;
    }
    public void connect(){
        try {
            FN.showDebug("TunnelClient.connect","Tunnel connect..."+_isConnecting);
            // A connect attempt is already in progress. The flag is cleared only in
            // doWorkCompleted on the main thread.
            if (_isConnecting) {
                FN.showDebug("TunnelClient.connect","return isConnecting");
                return;
            }

            if (workerConnect != null) {
                workerConnect = null;
            }
            _isConnecting = true;
            workerConnect = new BackgroundWorker();
            // Each call uses a new worker, so its own thread runs ConnectTunnelListener.
            workerConnect.executeAsync(connectTunnelListener, "");

        }catch (Exception e){
            _isConnecting = false;
            FN.showError("TunnelClient : Connect()", e);
        }
    }
    public void disconnect() throws Exception {
        _isStart=false;
        stopEchoWorker();
        if(reconnectTimer!=null){
            reconnectTimer.cancel();
            reconnectTimer=null;
        }
        // The connector is closed and cleared only when it reports a connection. An unconnected
        // connector object is kept.
        if(connector!=null && connector.isConnected()) {
            connector.disconnect();
            connector=null;
        }
    }
    private void startEchoWorker(){
        try{
            // Resetting the timestamp gives each new attempt a full 15 seconds before a timeout is
            // reported.
            _lastEcho=System.currentTimeMillis();
            if(echoTimer==null){
                echoTimer=new Timer();
            }
            echoTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try{
                        // Because the timer starts before connector.connect, a failed attempt
                        // keeps reporting false every 7 seconds until the timer is stopped.
                        if(!connector.isConnected()){
                            if(OnConnectionListener!=null) {
                                OnConnectionListener.onConnected(false);
                            }
                        }else{
                            // If the last data arrived at t=0, the ticks at 7 s and 14 s stay
                            // quiet and the tick at 21 s reports a timeout. It then repeats every
                            // tick until data arrives. The timer sends nothing itself and only
                            // watches incoming data.
                            if(_lastEcho+(15*1000)<=System.currentTimeMillis()){
                                FN.showDebug("TunnelClient.scheduleAtFixedRate","Echo Timeout!!!");
                                if(OnConnectionListener!=null) {
                                    OnConnectionListener.onConnected(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        FN.showError("TunnelClient : SentEchoThread", e);
                    }
                }
            }, 7*1000, 7*1000);

        } catch (Exception e) {
            FN.showError("TunnelClient : SentEchoThread", e);
        }
    }
    private void stopEchoWorker(){
        try {
            if (echoTimer != null){
                echoTimer.cancel();
                echoTimer=null;
            }
        } catch (Exception e) {
            FN.showError("TunnelClient : stopEchoWorker", e);
        }
    }

    /**
     * Runs a full reconnect on the worker thread. It returns false on every path, so success is
     * reported only through OnConnectionListener.
     */
    private class ConnectTunnelListener implements OnWorkAsyncListener<Boolean>{
        @Override
        public void doPreWork() {

        }

        @Override
        public Boolean doWork(Object... objs) {
            boolean result=false;

            try{
                _isConnecting=true;
                // Clearing _isStart makes the receive loop exit. That loop's readLine may still
                // block for up to the 10-second socket timeout.
                _isStart=false;
                // wait up to about 5 seconds for the receive thread to stop
                synchronized (monitor) {
                    int counter = 0;
                    while (_isRecvStart) {
                        monitor.wait(100);
                        counter++;
                        if (counter > 50) {
                            monitor.notifyAll();
                            break;
                        }
                    }
                }

                // The watchdog and reconnect timer are stopped before the old connector is closed,
                // so no tick sees a half-torn-down connection.
                stopEchoWorker();
                if(reconnectTimer!=null){
                    reconnectTimer.cancel();
                    reconnectTimer=null;
                }

                if(connector!=null) {
                    connector.disconnect();
                    connector=null;
                }
                connector=new TcpSslConnector();

                // rotate to the next tunnel host
                TunnelCounter++;
                // Wraps around the list. With 3 hosts, a counter of 2 becomes 3 and then 0. With
                // an empty list, get(0) throws, and the error is caught and reported.
                if(TunnelCounter >= TunnelHosts.size()){
                    TunnelCounter=0;
                }
                HOST = TunnelHosts.get(TunnelCounter).ip;
                PORT = TunnelHosts.get(TunnelCounter).port;
                FN.showDebug("TunnelClient.doWork","Socket connect to "+HOST+":"+PORT+","+TunnelHosts.get(TunnelCounter).ssl);

                startEchoWorker();

                connector.connect(HOST, PORT, TunnelHosts.get(TunnelCounter).ssl);

                FN.showDebug("TunnelClient.doWork","Socket connected is "+connector.isConnected());
                if(connector.isConnected()) {
                    RetryConnectCount=0;
                    // A new receive thread is started only after a successful connect. Its start
                    // sets _isStart back to true.
                    new Thread(new RecieveThread()).start();

                    if(OnConnectionListener!=null) {
                    OnConnectionListener.onConnected(connector.isConnected());
                    }
                }

            }catch(Exception e){
                FN.showError("ConnectTunnelListener.doWork", e);
            }
            return result;
        }

        @Override
        public void doWorkCompleted(Boolean result) {
            try{
                // Lets the next connect call go ahead. It runs on the main thread after doWork,
                // whether or not the connection succeeded.
                _isConnecting=false;
            }catch (Exception e){
                FN.showError("ConnectTunnelListener.doWorkCompleted", e);
            }
        }
    }

    /**
     * Reads lines until _isStart is cleared. Each line refreshes the watchdog timestamp and is
     * split into pieces for OnDataInListener.
     */
    private class RecieveThread  implements Runnable {
        @Override
        public void run() {
            try{
                _isRecvStart=true;
                FN.showDebug("TunnelClient.RecieveThread","RecieveThread("+HOST+","+PORT+") Start...");
                String msg = null;
                String[] separated;
                _isStart = true;

                while (_isStart) {
                    try{
                        if(connector!=null && connector.isConnected())
                            msg = connector.readLine();

                        if(msg!=null){
                            _lastEcho=System.currentTimeMillis();

                            if(modTP.length>0) {
                                // Code point 3 is not a regex metacharacter, so split treats it
                                // literally. Trailing empty pieces are dropped, so "a" + sep + "b"
                                // + sep yields "a" and "b".
                                separated = msg.split(Character.toString(modTP[0]));
                                if (separated.length > 0) {
                                    for (String s : separated) {
                                        if(OnDataInListener!=null) {
                                            OnDataInListener.onDataIn(s);
                                        }
                                    }
                                    Arrays.fill(separated, null);
                                }
                            }

                        }else{
                            synchronized (dataInMonitor) {
                                // When no line is ready, this sleeps 1 ms to avoid a tight spin.
                                // After an IOException it sleeps 100 ms.
                                dataInMonitor.wait(1);
                                dataInMonitor.notifyAll();
                            }
                        }

                    } catch (IOException e) {
                        FN.showError("TunnelClient("+HOST+","+PORT+") : RecieveThreadLoop", e);
                        synchronized (dataInMonitor) {
                            dataInMonitor.wait(100);
                            dataInMonitor.notifyAll();
                        }
                    }
                }

            } catch (Exception e) {
                FN.showError("TunnelClient("+HOST+","+PORT+") : RecieveThread", e);
            }
            _isStart = false;
            // Cleared on every exit path, including after an exception, so the connect worker's
            // wait loop can proceed.
            _isRecvStart = false;
            FN.showDebug("TunnelClient.RecieveThread","RecieveThread("+HOST+","+PORT+") Exit.");
        }
    }

    /**
     * Parses "host:port". For example, "host:8443" gives ip "host" and port 8443. If the port is
     * missing or not a number, the ip is still set, port stays 0 and ssl stays true.
     */
    public static TunnelInfo getTunnelInfo(String address){
        TunnelInfo tunnel=new TunnelInfo();
        try{
            String[] subString=address.split("\\:");
            tunnel.ip=subString[0];
            tunnel.port=Integer.parseInt(subString[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return tunnel;
    }
}
