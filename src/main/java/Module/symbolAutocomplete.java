/*
 * Loads the symbol list into static appModule fields the first time and gives an ArrayAdapter to
 * the caller's callback. While appModule.listsymbol is null, it asks libWebservice for HTML040
 * with "Y|Y" and parses the reply. Later calls reuse the stored lists and call back at once.
 * enabledTFEX chooses between the full list and the list of records with fewer than seven fields,
 * and both lists are always filled.
 */
package Module;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.renbelio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ดึงรายชื่อหุ้น มาเก็บไว้ในตัวแปร
 */
public class symbolAutocomplete {
    private AutoCompleteTextView actv;
    private ArrayAdapter<String> adapter;
    private Context context;
    /**
     * The reply listener reads this field when the reply arrives, so a second getSymbol before
     * then redirects the first reply to the newer callback.
     */
    private returnDataService dataService;
    /**
     * Public so callers can set it before getSymbol; it is read only when the adapter is built.
     */
    public Boolean enabledTFEX = true;

    public interface returnDataService {
        void onreturnDataService(ArrayAdapter<String> Value);
    }

    public symbolAutocomplete(Context context) {
        this.context = context;
    }

    public void getSymbol(returnDataService ObjService) {
        this.dataService = ObjService;
        libWebservice _lib = new libWebservice(context);

        // Null is the only cache test, so an empty list still counts as loaded.
        if (appModule.listsymbol == null) {
            _lib.returnValue("HTML040", "Y|Y", new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String Value) {
                    try {
                        // Records are split on "|" and fields on ";" in the order symbol, ceiling,
                        // floor, boardlot, ipo, sharetype; e.g. ABC;10.5;7.5;100;0;S adds ABC to
                        // both lists.
                        String[] _temp1 = Value.split("\\|");
                        List<String> arrSymbol = new ArrayList<String>();
                        List<String> arrSymbolTFEX = new ArrayList<String>();
                        for (String str : _temp1) {
                            String[] datas = str.split(";");
                            appModule.SymbolDetail _Symbol = new appModule.SymbolDetail();
                            _Symbol.symbol = datas[0];
                            _Symbol.ceiling = Double.parseDouble(datas[1]);
                            _Symbol.floor = Double.parseDouble(datas[2]);
                            _Symbol.ipo = Double.parseDouble(datas[4]);
                            _Symbol.boardlot = Double.parseDouble(datas[3]);
                            _Symbol.sharetype = datas[5];
                            // Every record goes into the TFEX list and map. Only records with
                            // fewer than seven fields also go into the plain list and
                            // SymbolListDetail.
                            arrSymbolTFEX.add(datas[0]);
                            if(datas.length<7){
                                arrSymbol.add(datas[0]);
                                appModule.SymbolListDetail.put(datas[0],_Symbol);
                            }
                            appModule.SymbolListDetailAndTfex.put(datas[0],_Symbol);
                        }


                        // The lists are published only after the whole reply has parsed. A bad
                        // number jumps to the catch, leaves listsymbol null and skips the
                        // callback, but the map entries already put stay.
                        appModule.listsymbol = arrSymbol.toArray(new String[0]);
                        appModule.listsymbolTfex = arrSymbolTFEX.toArray(new String[0]);
                        if(enabledTFEX){
                            adapter = new ArrayAdapter<String>(context, R.layout.list_item_sear_bar, appModule.listsymbolTfex);
                        }else{
                            adapter = new ArrayAdapter<String>(context, R.layout.list_item_sear_bar, appModule.listsymbol);
                        }


                        dataService.onreturnDataService(adapter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The reply goes back to libWebservice unchanged.
                    return Value;
                }
            });
        } else {

            // Cached path: the callback runs on the calling thread before getSymbol returns.
            if(enabledTFEX){
                adapter = new ArrayAdapter<String>(context, R.layout.list_item_sear_bar, appModule.listsymbolTfex);
            }else{
                adapter = new ArrayAdapter<String>(context, R.layout.list_item_sear_bar, appModule.listsymbol);
            }

            dataService.onreturnDataService(adapter);
        }
    }

}
