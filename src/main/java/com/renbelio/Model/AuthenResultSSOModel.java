/*
 * Carries the result of a single sign-on login as a ';'-separated string. unpack reads up to nine
 * fields by position, and pack writes them back in the same order. toUserInfoModel turns the
 * result into a UserInfoModel, taking broker and profile fields from an existing user when one is
 * given.
 */
package com.renbelio.Model;

import Module.FN;
import Module.appModule;

import com.renbelio.Contants.AuthenModeConstant;
import com.renbelio.Utility.FormatUtil;


public class AuthenResultSSOModel {

    public final static String splitter = ";";

    public boolean IsSucess = false;
    public String Username = "";
    public String Password = "";
    public String UserSession = "";
    public String BrokerID = "";
    public String UserPackage = "trial";
    public String TradeParam = "";
    public String RiskRank = "";
    public Integer MaxFavorite = 5;

    public AuthenResultSSOModel() {

    }

    /**
     * Value is trimmed before parsing, so a null Value throws NullPointerException here, outside
     * the catch in unpack.
     */
    public AuthenResultSSOModel(String Value) {
        unpack(Value.trim());
    }

    public void unpack(String Value) {
        try {

            // Fields are read by position: 0 status, 1 session, 2 username, 3 trade parameters, 4
            // password, 5 broker ID, 6 package, 7 risk rank, 8 favorite limit. For example
            // "success;s1;u1" sets IsSucess, UserSession and Username and leaves the rest at their
            // defaults.
            String[] tokens = Value.split(splitter);
            if (tokens.length > 0) {
                IsSucess = ( tokens[0].trim().equalsIgnoreCase("success") );
            }

            if (tokens.length > 1) {
                UserSession = tokens[1];
            }

            if (tokens.length > 2) {
                Username = tokens[2];
            }

            if (tokens.length > 3) {
                // Restores the semicolons that pack escaped as "[semicolon]", so the trade
                // parameters can hold ';' without splitting into extra fields.
                TradeParam = tokens[3].replace("[semicolon]", ";").replace("\n", "").replace("\r", "");
            }

            if (tokens.length > 4) {
                Password = tokens[4];
            }

            if (tokens.length > 5) {
                BrokerID = tokens[5];
            }

            if (tokens.length > 6) {
                UserPackage = tokens[6].trim().toLowerCase();
            }

            if (tokens.length > 7) {
                RiskRank = tokens[7];
            }

            if (tokens.length > 8) {
                MaxFavorite = FormatUtil.intTryParse(tokens[8]);
            }

        } catch (Exception ex) {
            FN.showError("AuthenResultSSOModel.unpack", ex);
        }
    }

    public String pack() {
        // The trailing splitter after MaxFavorite yields no extra token on unpack, because split
        // drops trailing empty strings.
        return
                (IsSucess ? "success" : "failed") + splitter +
                        UserSession + splitter +
                        Username + splitter +
                        TradeParam.replace(";", "[semicolon]") + splitter +
                        Password + splitter +
                        BrokerID + splitter +
                        UserPackage + splitter +
                        RiskRank + splitter +
                        MaxFavorite + splitter;
    }

    public UserInfoModel toUserInfoModel(UserInfoModel userInfo) {
        UserInfoModel user = new UserInfoModel();
        user.AuthenMode = AuthenModeConstant.SINGLE_SIGN_ON;
        user.UserSession = UserSession;
        user.UserEfinance = Username;
        user.Password = Password;
        user.BrokerID = BrokerID;

        if (appModule.BrokerList.containsKey(user.BrokerID))
            user.BrokerType = appModule.BrokerList.get( user.BrokerID).BrokerType;

        user.UserPackage = UserPackage;
        user.TradeParam = TradeParam;
        user.RiskRank = RiskRank;

        // When an existing user is given, its broker ID, broker type and risk rank replace the
        // values from this result, and MaxFavorites comes only from it.
        if (userInfo != null)
        {
            user.BrokerID = userInfo.BrokerID;
            user.BrokerType = userInfo.BrokerType;
            user.IsRemember = userInfo.IsRemember;
            user.Username = userInfo.Username;

            user.IsCanTrade = userInfo.IsCanTrade;
            user.MaxFavorites = userInfo.MaxFavorites;
            user.RiskRank = userInfo.RiskRank;
            user.IsRequest2FA = userInfo.IsRequest2FA;
            user.Image = userInfo.Image;
            user.UsePinCode = userInfo.UsePinCode;
        }

        return user;
    }
}
