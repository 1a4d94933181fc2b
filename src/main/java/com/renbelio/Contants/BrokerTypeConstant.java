/*
 * Holds text names and ID codes for broker types; ID_BROKER, ID_MEMBER and ID_SINGLE_SIGN_ON equal
 * AuthenModeConstant's first three mode codes.
 */
package com.renbelio.Contants;

public class BrokerTypeConstant {

    public static final String BROKER = "broker";
    public static final String MEMBER = "member";
    public static final String SINGLE_SIGN_ON = "single_sign_on";
    public static final String DEMO = "demo";
    public static final String ID_BROKER = "1";
    public static final String ID_MEMBER = "2";
    public static final String ID_SINGLE_SIGN_ON = "3";
}
