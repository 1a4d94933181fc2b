/*
 * One chart column: a long x, a double y and a color string.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Set;

class columnData {
    long x;
    double y;
    String color;

    columnData(long x, double y, String color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }
}
