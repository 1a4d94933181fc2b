/*
 * Holds a symbol list reply and turns its entries into app models. Root wraps status, message, a
 * timestamp and Data. In Data, SET entries build a StockModel or SymbolModel and TFEX entries
 * build a SeriesModel or SymbolModel. The SET conversions scale value and volume, while the TFEX
 * ones copy value unchanged.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data;

import Module.FN;

import com.renbelio.Model.SeriesModel;
import com.renbelio.Model.StockModel;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Utility.FormatUtil;

import java.util.List;

public class SymbolData {

    public class Root {
        public boolean status;
        public String msg;
        public Data data;
        public String timestamp;
    }

    public class Data {
        public List<SymbolSet> symbol_set;
        public List<String> index_set;
        public List<String> index_sector;
        public List<SymbolTfex> symbol_tfex;
    }

    public static class SymbolSet {
        public String symbol;
        public String symboltype;
        public int boardlot;
        public double ceiling;
        public double floor;
        public double last;
        public double prev;
        public double accvalue;
        public double accvolume;
        public double ipo;
        public double po;
        public double po_vol;
        public int secnum;

        /**
         * Copies the SET fields into a new StockModel, including number, board lot and symbol
         * type, which toSymbolModel leaves out.
         */
        public StockModel toStockModel() {
            StockModel model = new StockModel();
            model.Number = this.secnum;
            model.Symbol = this.symbol;
            model.Prev = this.prev;
            model.Ceiling = this.ceiling;
            model.Floor = this.floor;
            model.Last = this.last;
            model.BoardLot = this.boardlot;
            model.SymbolType = this.symboltype;
            // accvalue is scaled by 1000, so 12.5 becomes 12500.0.
            model.AccValue = this.accvalue * 1000.0;
            // Volume is the board lot times the long that FormatUtil.longTryParse returns for
            // accvolume. With a board lot of 100 and a parsed 25, the model gets 2500. Projected
            // volume below follows the same rule.
            model.AccVolume = this.boardlot * FormatUtil.longTryParse(this.accvolume);
            model.IPO = this.ipo;
            model.Projected = this.po;
            model.ProjectedVolume = this.boardlot * FormatUtil.longTryParse(this.po_vol);
            return model;
        }

        /**
         * Does the same conversion as toStockModel, with the same value and volume scaling, but
         * fills a SymbolModel and skips number, board lot and symbol type.
         */
        public SymbolModel toSymbolModel() {
            SymbolModel model = new SymbolModel();
            model.Symbol = this.symbol;
            model.Prev = this.prev;
            model.Ceiling = this.ceiling;
            model.Floor = this.floor;
            model.Last = this.last;
            model.AccValue = this.accvalue * 1000.0;
            model.AccVolume = this.boardlot * FormatUtil.longTryParse(this.accvolume);
            model.IPO = this.ipo;
            model.Projected = this.po;
            model.ProjectedVolume = this.boardlot * FormatUtil.longTryParse(this.po_vol);
            return model;
        }
    }

    public class SymbolTfex {
        public String instrument_group;
        public String market_id;
        public String symbol;
        public double prev;
        public double ceiling;
        public double floor;
        public double last;
        public double accvolume;
        public double accvalue;

        /**
         * Builds a SeriesModel for a TFEX entry. Value is copied as is, and volume is not
         * multiplied by any board lot.
         */
        public SeriesModel toSeriesModel() {
            SeriesModel model = new SeriesModel();
            model.Symbol = this.symbol;
            model.MarketID = this.market_id;
            model.InstrumentGroup = this.instrument_group;
            model.Prev = this.prev;
            model.Ceiling = this.ceiling;
            model.Floor = this.floor;
            model.Last = this.last;
            model.AccValue = this.accvalue;
            // The double is first turned into text by String.valueOf, so 1500.0 becomes "1500.0",
            // and that text is handed to FN.toLong.
            model.AccVolume = FN.toLong(String.valueOf(this.accvolume));
            return model;
        }

        public SymbolModel toSymbolModel() {
            SymbolModel model = new SymbolModel();
            model.Symbol = this.symbol;
            model.Prev = this.prev;
            model.Ceiling = this.ceiling;
            model.Floor = this.floor;
            model.Last = this.last;
            model.AccValue = this.accvalue;
            model.AccVolume = FN.toLong(String.valueOf(this.accvolume));
            // Marks the model as TFEX, which the SET toSymbolModel never sets.
            model.IsTFEX = true;
            return model;
        }
    }

}
