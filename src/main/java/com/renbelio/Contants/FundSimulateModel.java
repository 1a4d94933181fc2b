/*
 * Plain holder of eight public string fields, each starting as an empty string rather than null.
 */
package com.renbelio.Contants;

public class FundSimulateModel {
    public String Symbol = "";
    public String Project_Id = "";
    public String FromPage = "";
    public String Follow = "";
    public String Time = "";
    public String Amount = "";
    public String Timestamp = "";
    public String Transection_Id = "";
}
