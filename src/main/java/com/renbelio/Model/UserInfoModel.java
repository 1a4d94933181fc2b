/*
 * Holds the signed-in user's login, broker, package and trading settings and stores them as one
 * ';'-separated string. pack writes eighteen fields in a fixed order and the String constructor
 * reads them back by the same positions, so both must change together. clone copies every field,
 * clear resets them, and the predicates test the package and the authentication mode.
 */
package com.renbelio.Model;

import Module.FN;

import android.graphics.Bitmap;

import com.renbelio.Contants.AuthenModeConstant;
import com.renbelio.Contants.UserPackageConstant;
import com.renbelio.Utility.FormatUtil;

public class UserInfoModel {

    public final static String splitter = ";";
    public String UserEfinance = "";
    public String Username = "";
    public String UserPackage = "trial";
    public String UserSession = "";
    public String Password = "";
    public String BrokerID = "";
    public String BrokerType = "demo";
    public boolean IsRemember = false;
    public boolean IsAutoLogin = false;
    public String AuthenMode = AuthenModeConstant.EFINANCE_MEMBER;
    public String TradeParam = "";
    public boolean IsCanTrade = false;
    public int MaxFavorites = 5;
    public String RiskRank = "";
    public boolean IsRequest2FA = false;
    public Bitmap Image = null;
    public boolean UsePinCode = false;
    public boolean LoggedInSSO = false;

    public UserInfoModel() {

    }

    public UserInfoModel(String Vaule) {
        unpack(Vaule);
    }

    private void unpack(String Vaule) {
        try {

            // A null or empty string leaves every field at its initializer default.
            if (Vaule == null || Vaule.equalsIgnoreCase(""))
                return;

            // Each field is read only when its token exists, so a string with fewer fields still
            // loads and the later fields keep their defaults. split also drops trailing empty
            // tokens.
            String[] tokens = Vaule.split(splitter);
            if (tokens.length > 0) {
                Username = tokens[0];
            }

            if (tokens.length > 1) {
                Password = tokens[1];
            }

            if (tokens.length > 2) {
                BrokerID = tokens[2];
            }

            if (tokens.length > 3) {
                UserEfinance = tokens[3];
            }

            if (tokens.length > 4) {
                UserPackage = tokens[4];
            }

            if (tokens.length > 5) {
                UserSession = tokens[5];
            }

            if (tokens.length > 6) {
                BrokerType = tokens[6];
            }

            if (tokens.length > 7) {
                // Boolean fields become true only for the text "true" in any case; any other text,
                // including "1", gives false.
                IsRemember = tokens[7].equalsIgnoreCase("true");
            }

            if (tokens.length > 8) {
                IsAutoLogin = tokens[8].equalsIgnoreCase("true");
            }

            if (tokens.length > 9) {
                AuthenMode = tokens[9];
            }

            if (tokens.length > 10) {
                TradeParam = tokens[10];
            }

            if (tokens.length > 11) {
                IsCanTrade = tokens[11].equalsIgnoreCase("true");
            }

            if (tokens.length > 12) {
                MaxFavorites = FormatUtil.intTryParse(tokens[12]);
            }

            if (tokens.length > 13) {
                RiskRank = tokens[13];
            }

            if (tokens.length > 14) {
                IsRequest2FA = tokens[14].equalsIgnoreCase("true");
            }

            if (tokens.length > 15) {
                // Token 15 holds the image as the text that FN.bitMapToString produces in pack.
                Image = FN.stringToBitMap(tokens[15]);
            }

            if (tokens.length > 16) {
                UsePinCode = tokens[16].equalsIgnoreCase("true");
            }
            if (tokens.length > 17) {
                LoggedInSSO = tokens[17].equalsIgnoreCase("true");
            }

        } catch (Exception ex) {
            // A failure stops parsing and is reported through FN.showError; the fields read before
            // it keep their new values.
            FN.showError("UserInfoModel.Unpack", ex);
        }
    }

    /**
     * No field is escaped, so values must not contain ';'. One inside TradeParam, for example,
     * would split into an extra token and shift every later field by one on unpack.
     */
    public String pack() {
        // Booleans are written with String.valueOf as "true" or "false", which unpack matches
        // case-insensitively.
        return Username + splitter +
                Password + splitter +
                BrokerID + splitter +
                UserEfinance + splitter +
                UserPackage + splitter +
                UserSession + splitter +
                BrokerType + splitter +
                String.valueOf(IsRemember) + splitter +
                String.valueOf(IsAutoLogin) + splitter +
                AuthenMode + splitter +
                TradeParam + splitter +
                String.valueOf(IsCanTrade) + splitter +
                String.valueOf(MaxFavorites) + splitter +
                RiskRank + splitter +
                String.valueOf(IsRequest2FA) + splitter +
                FN.bitMapToString(Image) + splitter +
                String.valueOf(UsePinCode) + splitter +
                String.valueOf(LoggedInSSO);
    }


    /**
     * The copy shares the same Bitmap object for Image, so changes to that bitmap show in both
     * users.
     */
    @Override
    public UserInfoModel clone() {
        UserInfoModel rt = new UserInfoModel();
        rt.Username = Username;
        rt.Password = Password;
        rt.BrokerID = BrokerID;
        rt.UserEfinance = UserEfinance;
        rt.UserPackage = UserPackage;
        rt.UserSession = UserSession;
        rt.BrokerType = BrokerType;
        rt.IsRemember = IsRemember;
        rt.IsAutoLogin = IsAutoLogin;
        rt.AuthenMode = AuthenMode;
        rt.TradeParam = TradeParam;
        rt.IsCanTrade = IsCanTrade;
        rt.MaxFavorites = MaxFavorites;
        rt.RiskRank = RiskRank;
        rt.IsRequest2FA = IsRequest2FA;
        rt.Image = Image;
        rt.UsePinCode = UsePinCode;
        rt.LoggedInSSO = LoggedInSSO;

        return rt;
    }

    /**
     * clear sets AuthenMode to BROKER and IsRequest2FA to true, whereas a new UserInfoModel starts
     * with EFINANCE_MEMBER and false, so a cleared user differs from a fresh one.
     */
    public void clear() {
        Username = "";
        Password = "";
        BrokerID = "";
        UserEfinance = "";
        UserPackage = "trial";
        UserSession = "";
        BrokerType = "demo";
        IsRemember = false;
        IsAutoLogin = false;
        AuthenMode = AuthenModeConstant.BROKER;
        TradeParam = "";
        IsCanTrade = false;
        MaxFavorites = 5;
        RiskRank = "";
        IsRequest2FA = true;
        Image = null;
        UsePinCode = false;
        LoggedInSSO = false;
    }

    public boolean isTrialUser() {
        return UserPackageConstant.IsTrialUser(UserPackage);
    }

    public boolean isEfinanceUserAuthen() {
        return AuthenMode.equals(AuthenModeConstant.EFINANCE_MEMBER);
    }

    public boolean isSingleSignOnAuthen() {
        return AuthenMode.equals(AuthenModeConstant.SINGLE_SIGN_ON);
    }
}
