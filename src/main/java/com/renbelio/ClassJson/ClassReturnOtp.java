/*
 * Field holders for the OTP confirmation response: an envelope with status and messages wraps
 * Data, which holds AuthenInfo, with the AuthenKey and account list, plus Results.
 */
package com.renbelio.ClassJson;

import java.util.ArrayList;

public class ClassReturnOtp {

    public class ReturnOtp {
        public Data data;
        public String duration;
        public String end_timestamp;
        public String msg;
        public String noti_msg;
        public boolean savenoti;
        public String start_timestamp;
        public boolean status;
    }

    public class Data {
        public AuthenInfo AuthenInfo;
        public Results Results;
    }

    public class AuthenInfo {
        public String AuthenKey;
        /**
         * These are typed as Object, so they accept any JSON value type.
         */
        public Object BrokerSessionId;
        public Object BrokerToken;
        public ArrayList<Account> Account;
    }

    public class Account {
        public String Account;
        public boolean CanTrade;
        public String Market;
    }

    public class Results {
        public String Message;
        public int Code;
    }
}
