/*
 * Cycles through the messages from OderBookStateConstant.Message.ALL and passes one to
 * MainActivity.Instance.dataIn every two seconds from a timer, or on each direct call to
 * SendNextOderBookState; both paths share the static position.
 */
package com.renbelio.TestUnit.Realtime;

import com.renbelio.Contants.OderBookStateConstant;
import com.renbelio.MainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TestOderBookState {

    private static int currentMessage = -1;
    private static ArrayList<String> messages;

    public static void SendNextOderBookState() {
        if (messages == null)
            messages = OderBookStateConstant.Message.ALL();

        // Wraps after the last message: with three messages the index runs 0, 1, 2, then resets to
        // -1 so the increment gives 0 again. An empty list also takes this branch, and get(0) then
        // throws.
        if (currentMessage >= (messages.size()-1)) {
            currentMessage = -1;
        }

        currentMessage ++;
        String msgNext = messages.get(currentMessage);
        MainActivity.Instance.dataIn(msgNext);
    }

    public static void StartOderBookState() {
        Timer timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //send message
                TestOderBookState.SendNextOderBookState();
            }
        }, 0, 2000); // Execute immediately and then every 2000 milliseconds (2 second)
    }
}
