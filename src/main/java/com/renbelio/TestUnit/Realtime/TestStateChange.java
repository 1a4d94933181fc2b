/*
 * Sends SC state-change messages with a fixed timestamp into MainActivity.Instance.dataIn,
 * stepping in a cycle through a list of status codes. SendNextStateChange loads that list from
 * MarketConstant.Status.ALL and runs on demand or every ten seconds from a timer.
 * SendSwitchProjectedStateChange builds a four-code list instead. Both share the static list and
 * index, so whichever method runs first decides the list for both.
 */
package com.renbelio.TestUnit.Realtime;

import com.renbelio.Contants.MarketConstant;
import com.renbelio.MainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TestStateChange {
    private static int currentState = -1;
    private static ArrayList<String> markets;
    public static void SendNextStateChange() {
        if (markets == null)
            markets = MarketConstant.Status.ALL();

        // The index returns to 0 after the last code, the same way it does in
        // SendSwitchProjectedStateChange.
        if (currentState >= (markets.size()-1)) {
            currentState = -1;
        }

        currentState ++;
        String marketStatus = "SC,"+markets.get(currentState)+";2023-11-03 09:30:00";
        MainActivity.Instance.dataIn(marketStatus);
    }

    public static void StartStateChangeTimer() {
        Timer timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //send message
                TestStateChange.SendNextStateChange();
            }
        }, 0, 10000); // Execute immediately and then every 10000 milliseconds (10 seconds)
    }
    public static void SendSwitchProjectedStateChange() {
        if (markets == null)
        {
            // Resetting the index here makes the new list start at P. The codes are added only
            // when no list exists yet, so after SendNextStateChange has run, this method keeps
            // cycling the MarketConstant list.
            currentState = -1;
            markets = new ArrayList<String>();
            markets.add("P");
            markets.add("O");
            markets.add("A");
            markets.add("G");
        }

        if (currentState >= (markets.size()-1)) {
            currentState = -1;
        }

        currentState ++;
        String marketStatus = "SC,"+markets.get(currentState)+";2023-11-03 09:30:00";
        MainActivity.Instance.dataIn(marketStatus);
    }
}
