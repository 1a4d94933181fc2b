/*
 * Holds three public string fields that start empty rather than null.
 */
package com.renbelio.Contants;

public class DetailModel {
    public String OrderNumber = "";
    public String SendDate = "";
    public String AfterClose = "";
}
