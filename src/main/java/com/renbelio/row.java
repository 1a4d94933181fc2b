/*
 * Holds two name strings, name and name_en.
 */
package com.renbelio;

class row {
    public String name;
    public String name_en;
}
