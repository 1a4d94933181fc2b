/*
 * Holds one favorite entry, identified only by its symbol string.
 */
package com.renbelio.Model;

public class FavoriteSymbolModel {
    public String symbol;
}
