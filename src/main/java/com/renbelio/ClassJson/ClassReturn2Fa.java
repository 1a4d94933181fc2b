/*
 * Field holders for the 2FA request response: an envelope with status and message wraps Data,
 * which gives OTPInfo with the reference and request IDs, plus Results.
 */
package com.renbelio.ClassJson;

public class ClassReturn2Fa {
    public class Return2fa {
        public Data data;
        public String duration;
        public String end_timestamp;
        public String msg;
        public String start_timestamp;
        public boolean status;
    }

    public class Data {
        public OTPInfo OTPInfo;
        public Results Results;
    }

    public class OTPInfo {
        public Object BrokerToken2FA;
        public String RefOTP;
        public String RequestId;
    }

    public class Results {
        public int code;
        public String message;
    }
}
