/*
 * Models one symbol row in a group's nested list. It holds prices (last, percent change, previous,
 * ceiling, floor, prior settlement), a market code and an expanded flag. It also carries chart
 * state: a chart view, its HIOptions, the data points for the symbol and for a parent series, and
 * the parent's data. Every field can be replaced through a setter. FBarAdapter's holder changes
 * the expanded flag through setOpen.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexGraphData;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;

public class FDetailData {
    String fName;
    double last;
    double fPChg;
    double ceil;
    double floor;
    double prev;
    double priorSettle;
    String marketcode;
    boolean open;
    boolean hasParent;
    /**
     * fChart stays null until setfChart is called, and it keeps a reference to a view inside the
     * model.
     */
    HIChartView fChart;
    /**
     * Each point is an inner list of Doubles. Both lists start empty rather than null, so readers
     * can iterate before any data arrives. The setters store the given reference itself.
     */
    ArrayList<ArrayList<Double>> tfexDataArr=new ArrayList<>();
    ArrayList<ArrayList<Double>> parentArr=new ArrayList<>();
    /**
     * hiOptions stays null until setHiOptions is called, so readers must check for null.
     */
    HIOptions hiOptions=null;
    TfexGraphData.Parent pData;


    /**
     * The arguments come in the order prev, ceil, floor. Because all of them are doubles, passing
     * them in another order compiles but fills the wrong fields.
     */
    public FDetailData(String fName, double last, double fPChg,double prev,double ceil,double floor, String marketcode, boolean open) {
        this.fName = fName;
        this.last = last;
        this.fPChg = fPChg;
        this.ceil = ceil;
        this.floor = floor;
        this.prev = prev;
        // priorSettle starts equal to prev. After that the two change independently: setPrev does
        // not touch priorSettle, and setPriorSettle does not touch prev.
        this.priorSettle = prev;
        this.marketcode=marketcode;
        this.open=open;
        // hasParent starts false and changes only through setHasParent. parentArr and pData are
        // filled separately through their own setters.
        this.hasParent=false;
    }

    public String getfName() {
        return fName;
    }
    public void setfName(String fName) { this.fName = fName; }


    public double getLast() {
        return last;
    }

    public double getfPChg() {
        return fPChg;
    }

    public String getMarketcode() {
        return marketcode;
    }
    public void setMarketcode(String marketcode) { this.marketcode = marketcode; }


    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public void setfPChg(double fPChg) {
        this.fPChg = fPChg;
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public void setHiOptions(HIOptions hiOptions) {
        this.hiOptions = hiOptions;
    }

    public HIOptions getHiOptions() {
        return hiOptions;
    }

    public void setPriorSettle( double priorSettle) {
        this.priorSettle = priorSettle;
    }
    public double getPriorSettle() {
        return priorSettle;
    }

    public void setTfexDataArr(ArrayList<ArrayList<Double>> tfexDataArr) {
        this.tfexDataArr = tfexDataArr;
    }
    public ArrayList<ArrayList<Double>> getTfexDataArr() {
        return tfexDataArr;
    }

    public double getPrev() {return prev; }
    public void setPrev(double prev) { this.prev = prev; }
    public double getCeil() {return ceil; }

    public void setCeil(double ceil) { this.ceil = ceil; }

    public double getFloor() {return floor; }
    public void setFloor(double floor) { this.floor = floor; }

    public HIChartView getfChart() {
        return fChart;
    }

    public void setfChart(HIChartView fChart) {
        this.fChart = fChart;
    }

    public void setParentArr( ArrayList<ArrayList<Double>> parentArr) {
        this.parentArr = parentArr;
    }
    public ArrayList<ArrayList<Double>> getParentArr() {
        return parentArr;
    }

    public TfexGraphData.Parent getpData() {
        return pData;
    }

    /**
     * pData stays null until it is set here, and nothing links it to hasParent.
     */
    public void setpData(TfexGraphData.Parent pData) {
        this.pData = pData;
    }

}
