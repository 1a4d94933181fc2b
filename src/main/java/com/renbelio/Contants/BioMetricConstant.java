package com.renbelio.Contants;

/**
 * Stored values for the user's biometric login choice.
 */
public class BioMetricConstant {

    public static final String DISABLED = "N"; //User disabled biometric Login.
    public static final String ENABLED = "Y"; //User Enabled biometric Login.
    public static final String NEVER = ""; //Never decided yet.
}
