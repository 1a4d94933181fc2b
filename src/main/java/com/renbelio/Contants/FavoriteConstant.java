/*
 * Two integer limits, five for trial and twenty for premium.
 */
package com.renbelio.Contants;

public class FavoriteConstant {
    public static final int MAX_TRIAL = 5;
    public static final int MAX_PREMIUM = 20;
}
