/*
 * Chooses a push service tag from a device's brand and model: HMS when either contains huawei,
 * otherwise FCM.
 */
package com.renbelio.Contants;

public class NotificationTypeConstant {

    public static final String HUAWEI = "HMS";
    public static final String FIREBASE = "FCM";
    public static final String HUAWEI_NAME_CHECK = "huawei";

    public static boolean isHuaweiDevice(String brand, String model){
        // Brand is lowercased before the check, but model is searched as given, so model matches
        // only on lowercase huawei. A null argument throws.
        return (brand.toLowerCase().contains(HUAWEI_NAME_CHECK) || model.contains(HUAWEI_NAME_CHECK));
    }

    public static String getNotificationType(String brand, String model) {
        return isHuaweiDevice(brand, model) ? HUAWEI : FIREBASE;
    }
}
