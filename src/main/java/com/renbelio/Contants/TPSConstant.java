/*
 * Holds five fixed top price messages and returns them in order. Each starts with TPB or TPS, the
 * codes ProtocolConstant calls TopPriceBuy and TopPriceSell, then a symbol after the comma and
 * semicolon-separated fields ending in EQSM.
 */
package com.renbelio.Contants;

import java.util.ArrayList;

public class TPSConstant {

    public static class Message {
        public static final String Message1 = "TPB,AOT;;2;57;70501;56.75;40457;65553;13:30:00;56.5;25615;56.25;13791;56;24238;55.75;16108;55.5;12670;55.25;8726;55;9859;EQSM";
        public static final String Message2 = "TPB,AOT;;2;57;70501;56.75;40457;65553;13:30:00;56.5;25615;56.25;13791;56;24238;55.75;16108;55.5;12670;55.25;8726;55;9859;EQSM";
        public static final String Message3 = "TPB,MEGA;37.25;2;36.75;2;31.5;2;66122;10:14:31;31;4;30.5;4;30;14;29.5;4;29;4;28.5;6;28;6;EQSM";
        public static final String Message4 = "TPB,AOT;;2;57;70501;56.75;40457;65553;13:30:00;56.5;25615;56.25;13791;56;24238;55.75;16108;55.5;12670;55.25;8726;55;9859;EQSM";
        public static final String Message5 = "TPS,MEGA;36;282;36.75;6000;37;10050;66122;10:15:31;37.25;15802;37.5;26954;37.75;24640;38;36696;38.25;24440;38.5;12046;38.75;156;EQSM";

        /**
         * Messages one, two and four are identical, so the five-entry list holds three distinct
         * strings; a new list is built on each call.
         */
        public static ArrayList<String> ALL(){
            ArrayList<String> messages = new ArrayList<>();
            messages.add(Message1);
            messages.add(Message2);
            messages.add(Message3);
            messages.add(Message4);
            messages.add(Message5);
            return messages;
        }
    }
}
