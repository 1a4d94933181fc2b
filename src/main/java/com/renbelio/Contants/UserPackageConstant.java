/*
 * Names package tiers and tests whether a package id mentions the trial or platinum tier.
 */
package com.renbelio.Contants;

public class UserPackageConstant {

    public static final String TRIAL = "trial";
    public static final String SILVER = "silver";
    public static final String SUPERIOR = "superior";
    public static final String GOLD = "gold";
    public static final String PLATINUM = "platinum";

    /**
     * Uses a case-insensitive substring test: "Gold-Trial" lowercases to contain trial and returns
     * true. An empty id returns false, and null throws.
     */
    public static boolean IsTrialUser(String package_id) {
        return !package_id.equalsIgnoreCase("") && package_id.toLowerCase().contains(TRIAL);
    }
    public static boolean IsPlatinumUser(String package_id) {
        return !package_id.equalsIgnoreCase("") && package_id.toLowerCase().contains(PLATINUM);
    }
}
