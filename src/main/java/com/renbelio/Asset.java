package com.renbelio;

/**
 * Holds an asset's code and name as plain public fields.
 */
class Asset {
    public String code;
    public String name;
}
