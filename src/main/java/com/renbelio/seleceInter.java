/*
 * Callback interface whose single method signals a click-driven change.
 */
package com.renbelio;

public interface seleceInter {
    public interface select {
        public void setonClickChange();
    }
}
