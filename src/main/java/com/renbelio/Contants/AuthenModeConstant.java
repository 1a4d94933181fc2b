/*
 * Maps a broker's permission keys to four authentication modes. Each isSupport method returns true
 * only when the broker and its Permissions map are both non-null and that map holds the mode's
 * code as a key. It returns false in every other case and never throws for null input.
 */
package com.renbelio.Contants;

import Module.clsBroker;

public class AuthenModeConstant  {

    /**
     * These codes are public static but not final, so reassigning one changes which key the
     * matching isSupport method looks for.
     */
    public static String BROKER = "1";
    public static String EFINANCE_MEMBER = "2";
    public static String SINGLE_SIGN_ON = "3";
    public static String EFIN_TRADE_USER = "4";

    public static boolean isSupportAuthenBroker(clsBroker broker){
        if (broker == null) return false;
        if (broker.Permissions == null) return false;
        return broker.Permissions.containsKey(AuthenModeConstant.BROKER);
    }

    public static boolean isSupportAuthenEfinMember(clsBroker broker){
        if (broker == null) return false;
        if (broker.Permissions == null) return false;
        return broker.Permissions.containsKey(AuthenModeConstant.EFINANCE_MEMBER);
    }

    public static boolean isSupportAuthenSingleSignOn(clsBroker broker){
        if (broker == null) return false;
        if (broker.Permissions == null) return false;
        return broker.Permissions.containsKey(AuthenModeConstant.SINGLE_SIGN_ON);
    }

    public static boolean isSupportAuthenEfinTrade(clsBroker broker){
        if (broker == null) return false;
        if (broker.Permissions == null) return false;
        return broker.Permissions.containsKey(AuthenModeConstant.EFIN_TRADE_USER);
    }
}
