/*
 * Declares plain data holders for an authentication result: Root groups the user's authentication
 * info, broker control settings and a result code with its message. The classes hold only public
 * fields and have no behavior.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Scan;

import java.util.ArrayList;

public class AuthenInfoFromWeb {
    public class Root {
        public AuthenInfo AuthenInfo;
        public BrokerControl BrokerControl;
        public Results Results;
    }

    /**
     * Outcome of the request as a numeric code plus a message.
     */
    public class Results {
        public String Message;
        public int Code;
    }

    /**
     * Broker-wide settings as named: order-edit permissions, polling and heartbeat intervals,
     * two-factor retry and cooldown limits, VAT and service links.
     */
    public class BrokerControl {
        public boolean CanEditOrder;
        public boolean CanViewEditHistory;
        public boolean ClientAutoGetOrder;
        public int ClientAutoGetOrderInterval;
        public int HBInterval;
        public String System;
        public String UrlEfinChart;
        public String TwoFactorInvalidPhoneNo;
        public int TwoFactorMaxRetry;
        public int TwoFactorResendCooldown;
        public int TwoFactorResendCooldownMaxRetry;
        public String TwofactorDigitCode;
        public double Vat;
        public int LoadCreditInterval;
        public int CustomerRetryPincode;
        public String UrlPDPA;
        public boolean Support2FA;

    }

    /**
     * Per-user session data: keys, tokens, service endpoints, phone numbers, the account list and
     * boolean flags about the user's state.
     */
    public class AuthenInfo {
        public String AuthenKey;
        public ArrayList<Account> Account;
        public String User;
        public String UserEfinance;
        public Object AccessToken;
        public String SessionId;
        public String UserGrade;
        public String Socket;
        public String BrokerSessionId;
        public String BrokerKey;
        public String Favorites;
        public String WebStockApi;
        public String WebOrderApi;
        public String PhoneNo;
        public String MaskPhoneNo;
        public String BrokerToken2FA;
        public String BrokerToken;
        public String EServiceUrl;
        public String CurrentAccount;
        public boolean ForceChangePassword;
        public boolean IsShowWelcome;
        public boolean IsSearchFav;
        public boolean IsResetPincode;
        public boolean AcceptPDPA;
        public boolean Require2FA;
    }

    /**
     * One account of the user, with whether it may trade.
     */
    public class Account {
        public String Account;
        public String Barket;
        public boolean CanTrade;
    }
}
