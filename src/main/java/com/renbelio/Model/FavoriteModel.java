/*
 * Wraps favorites data with a status flag, a message, and duration and timestamp strings.
 */
package com.renbelio.Model;

public class FavoriteModel {

    public boolean status;
    public String msg;
    public String duration;
    public String start_timestamp;
    public String end_timestamp;
    public FavoriteDataModel data;
}
