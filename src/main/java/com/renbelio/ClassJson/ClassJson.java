/*
 * Plain field holders that a JSON mapper fills from the login response; no class here has methods.
 * AuthenLogin is the envelope with status, messages and timestamps, and it wraps Data. Data
 * carries session and trading settings plus a Trade_data, which groups the broker's AuthenInfo,
 * BrokerControl and Results. Each field name, odd casing and underscores included, is the key it
 * binds to, so renaming a field leaves it at its default.
 */
package com.renbelio.ClassJson;

import java.util.ArrayList;

/**
 * The nested classes are inner, not static, so each instance belongs to an enclosing ClassJson
 * object.
 */
public class ClassJson {

    public class AuthenLogin {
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
        public String broker_id;
        public boolean cantrade;
        public String efin_mobile_session_id;
        public int fav_limit;
        public String package_info_desc;
        public String password_trade;
        public String pincode;
        public String send_risk;
        public int sms_digit;
        public String trial_no_display;
        public String user_id;
        public String user_trade;
        public Trade_data trade_data;

    }

    public class Trade_data {
        public AuthenInfo AuthenInfo;
        public BrokerControl BrokerControl;
        public Results Results;

    }

    public class Results {
        public float Code;
        public String Message;
    }

    public class AuthenInfo {
        public boolean AcceptPDPA;
        public String AuthenKey;
        public String BrokerKey;
        public String BrokerSessionId;
        public String BrokerToken;
        public String BrokerToken2FA;
        public String CurrentAccount;
        public String EServiceUrl;
        public boolean ForceChangePassword;
        public boolean IsResetPincode;
        public boolean IsSearchFav;
        public boolean Require2FA;
        public String SessionId;
        public String Socket;
        public String User;
        public String UserEfinance;
        public String UserGrade;
        public String WebOrderApi;
        public String WebStockApi;
        public String BubbleCond;
        public String MaskPhoneNo;
        public String PhoneNo;
        public String Favorites;
        /**
         * Account is the only field given an initialiser; each element gives one account's market
         * and whether it can trade.
         */
        public ArrayList<AccountClass> Account = new ArrayList<AccountClass>();
    }
    public class AccountClass {
        public String Account;
        public boolean CanTrade;
        public String FullMarket;
        public String Market;
    }
    public class BrokerControl {
        public boolean CanEditOrder;
        public boolean CanViewEditHistory;
        public boolean ClientAutoGetOrder;
        /**
         * Intervals, cooldowns and retry counts are floats, so whole or fractional JSON numbers
         * both bind.
         */
        public float ClientAutoGetOrderInterval;
        public float CustomerRetryPincode;
        public float HBInterval;
        public float LoadCreditInterval;
        public boolean Support2FA;
        public float TwoFactorResendCooldown;
        public float TwoFactorResendCooldownMaxRetry;
        public String System;
        public String UrlPDPA;
        public String UrlEfinChart;
        public float Vat;
        public String TwofactorDigitCode;
        public float TwoFactorMaxRetry;
        public String TwoFactorInvalidPhoneNo;


    }
}
