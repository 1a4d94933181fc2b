/*
 * Replays one fixed LE message through MainActivity.Instance.dataIn every second, starting
 * immediately.
 */
package com.renbelio.TestUnit.Realtime;

import com.renbelio.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class TestLastSale {

    public static void StartSendLastSale() {
        // Each call creates a new Timer with its own non-daemon thread, so two calls send the
        // message twice per second, and nothing here cancels it.
        Timer timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //send message
                MainActivity.Instance.dataIn("LE,BBL;158.0;12534;204.0;110.0;90;11:10:45;14914;11.9;11.9;0;0;.07;5823;110.25;11368.2;0;13527.3128;B;9702;100;11545;118;11.9");
            }
        }, 0, 1000); // Execute immediately and then every 1000 milliseconds (1 second)
    }
}
