/*
 * Holds a selection code and its name.
 */
package com.renbelio;

class dataranking {
    public String code_selection;
    public String name;

}
