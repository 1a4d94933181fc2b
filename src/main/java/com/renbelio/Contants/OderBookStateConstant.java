/*
 * Holds fourteen fixed order book state messages for one security and returns them as a list in
 * numbered order. Each string starts with SS, the code ProtocolConstant names OrderBookState,
 * followed by a comma and semicolon-separated fields.
 */
package com.renbelio.Contants;

import java.util.ArrayList;

public class OderBookStateConstant {

    /**
     * The messages differ only in their timestamp field and in the status field just before the
     * final EQSM market code. The first carries P1, and the rest alternate O1 and P, all codes in
     * MarketConstant.Status. Their timestamps rise, so a consumer replaying them in list order
     * sees the state switch back and forth between pre-open and open codes.
     */
    public static class Message {
        public static final String Message1 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 09:30:00;;;P1;EQSM";
        public static final String Message2 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 09:58:00;;;O1;EQSM";
        public static final String Message3 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 10:26:40;;;P;EQSM";
        public static final String Message4 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 10:28:40;;;O1;EQSM";
        public static final String Message5 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 10:58:13;;;P;EQSM";
        public static final String Message6 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:00:13;;;O1;EQSM";
        public static final String Message7 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:03:15;;;P;EQSM";
        public static final String Message8 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:05:15;;;O1;EQSM";
        public static final String Message9 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:05:39;;;P;EQSM";
        public static final String Message10 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:07:39;;;O1;EQSM";
        public static final String Message11 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:11:10;;;P;EQSM";
        public static final String Message12 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:13:10;;;O1;EQSM";
        public static final String Message13 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:13:43;;;P;EQSM";
        public static final String Message14 = "SS,66211;1;12;0;;N;;;;;13.1;7.1;CS;10.1;0;;;;;100;T;;2024-07-30 11:15:43;;;O1;EQSM";

        /**
         * Builds a new list on each call, so a caller may modify or consume the result without
         * affecting later calls.
         */
        public static ArrayList<String> ALL() {
            ArrayList<String> messages = new ArrayList<>();
            messages.add(Message1);
            messages.add(Message2);
            messages.add(Message3);
            messages.add(Message4);
            messages.add(Message5);
            messages.add(Message6);
            messages.add(Message7);
            messages.add(Message8);
            messages.add(Message9);
            messages.add(Message10);
            messages.add(Message11);
            messages.add(Message12);
            messages.add(Message13);
            messages.add(Message14);
            return messages;
        }
    }
}
