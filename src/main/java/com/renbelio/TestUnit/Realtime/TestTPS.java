/*
 * Cycles through the messages from TPSConstant.Message.ALL and passes one per second to
 * MainActivity.Instance.dataIn. SendNextOderBookState in this class sends these TPS messages and
 * keeps its own static position, separate from TestOderBookState.
 */
package com.renbelio.TestUnit.Realtime;

import com.renbelio.Contants.TPSConstant;
import com.renbelio.MainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TestTPS {

    private static int currentMessage = -1;
    private static ArrayList<String> messages;

    public static void SendNextOderBookState() {
        if (messages == null)
            messages = TPSConstant.Message.ALL();

        // After the last message the index resets to -1 so the increment restarts at 0; with an
        // empty list, get(0) throws.
        if (currentMessage >= (messages.size()-1)) {
            currentMessage = -1;
        }

        currentMessage ++;
        String msgNext = messages.get(currentMessage);
        MainActivity.Instance.dataIn(msgNext);
    }

    public static void StartTestTPS() {
        Timer timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //send message
                TestTPS.SendNextOderBookState();
            }
        }, 0, 1000); // Execute immediately and then every 1000 milliseconds (1 second)
    }
}
