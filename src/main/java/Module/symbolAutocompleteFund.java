/*
 * Fetches the fund list from libWebservice (HTML110, empty argument) on every call with no cache
 * check. It fills the fund maps and lists in appModule and then gives an ArrayAdapter to the
 * callback. Records are split on ";" and fields on ","; field 0 is the symbol with any "#" removed
 * and field 1 is projid. Records with seven or more fields go only to the Tfex map and list.
 */
package Module;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.renbelio.R;

import java.util.ArrayList;
import java.util.List;

public class symbolAutocompleteFund {
    private AutoCompleteTextView actv;
    private ArrayAdapter<String> adapter;
    private Context context;
    private returnDataService dataService;
    /**
     * Defaults to false, so the plain fund list is shown unless a caller sets this before the
     * reply is handled.
     */
    public Boolean enabledTFEX = false;

    public interface returnDataService {
        void onreturnDataService(ArrayAdapter<String> Value);
    }

    public symbolAutocompleteFund(Context context) {
        this.context = context;
    }

    public void getSymbolFund(returnDataService ObjService) {
        this.dataService = ObjService;
        libWebservice _lib = new libWebservice(context);

        _lib.returnValue("HTML110", "", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String Value) {
                String[] _temp1 = Value.split(";");
                List<String> arrSymbol = new ArrayList<String>();
                List<fundData> arrSymbolData = new ArrayList<fundData>();

                String _temp = "";
                String _tempfunds = "";
                // i counts only records that parse, while the last-item test compares it with the
                // count of all pieces, so a trailing "|" can be left behind; the split at 790
                // drops trailing empty strings.
                int i = 0;
                for (String str : _temp1) {
                    try {
                        if (!str.equals("")) {
                            String[] data = str.split(",");
                            fundData _data = new fundData();
                            // "#" is removed for keys and list text: #ABC,P01 stores ABC with
                            // projid P01.
                            _data.symbol = data[0].replace("#", "");
                            _data.projid = data[1];
                            arrSymbol.add(data[0]);
                            if (i == _temp1.length - 1) {
                                _tempfunds = _tempfunds + data[0].replace("#", "");
                            } else {
                                _tempfunds = _tempfunds + data[0].replace("#", "") + "|";
                            }
                            if(data.length<7){
                                if (i == _temp1.length - 1) {
                                    _temp = _temp + data[0].replace("#", "");
                                }else{
                                    _temp = _temp + data[0].replace("#", "") + "|";
                                }
                                appModule.SymbolListDetailFund.put(data[0].replace("#", ""),_data);
                            }

                            appModule.SymbolListDetailAndTfexFund.put(data[0].replace("#", ""),_data);
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // With no qualifying records, _temp is empty and the split gives one empty string,
                // so the adapter shows a single blank entry.
                appModule.listsymbolfund = _temp.split("\\|");
                appModule.listsymbolTfexfund = _tempfunds.split("\\|");

                if(enabledTFEX){
                    adapter = new ArrayAdapter<String>(context, R.layout.layout_auto_com, R.id.text1_auto, appModule.listsymbolTfexfund);
                }else{
                    adapter = new ArrayAdapter<String>(context, R.layout.layout_auto_com, R.id.text1_auto, appModule.listsymbolfund);
                }

                // Called after the loop no matter how many records failed; nothing is cached, so
                // each call fetches again.
                dataService.onreturnDataService(adapter);
                return Value;
            }
        });

    }

}
