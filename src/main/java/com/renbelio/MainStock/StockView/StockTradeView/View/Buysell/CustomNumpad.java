/*
 * Custom on-screen numeric keypad that types into whatever InputConnection it is given, instead of
 * going through the system keyboard. A caller hands it a connection and two mode strings through
 * setInputConnection, and the target field and numpad reference through ButtonNext. onClick then
 * turns each tap into commitText or deleteSurroundingText calls. The mode strings decide whether
 * the dot key types a dot, which stored field length the delete key jumps to, and whether the last
 * key reads Done or Next and what it triggers.
 */
package com.renbelio.MainStock.StockView.StockTradeView.View.Buysell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockTradeBuySellView.StockBuySellView;
import com.renbelio.R;

public class CustomNumpad extends LinearLayout implements View.OnClickListener{
    private InputConnection inputConnection;
    private Button num0, num1, num2,num3, num4,num5, num6, num7,num8, num9,dot,next;
    private LinearLayout del;
    /**
     * Maps each key's view id to the text it commits; the dot entry is switched between "." and
     * null by the mode string.
     */
    private SparseArray<String> keyValues = new SparseArray<>();

    public CustomNumpad(Context context) {
        this(context, null, 0);  // <-- call the most complete constructor below
    }

    public CustomNumpad(Context context, AttributeSet attrs) {
        this(context, attrs, 0); // <-- call the most complete constructor below
    }

    public CustomNumpad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_numpad, this, true);
        num0 = findViewById(R.id.numpad_0);
        num0.setOnClickListener(this);

        num1 = findViewById(R.id.numpad_1);
        num1.setOnClickListener(this);

        num2 = findViewById(R.id.numpad_2);
        num2.setOnClickListener(this);

        num3 = findViewById(R.id.numpad_3);
        num3.setOnClickListener(this);

        num4 = findViewById(R.id.numpad_4);
        num4.setOnClickListener(this);

        num5 = findViewById(R.id.numpad_5);
        num5.setOnClickListener(this);

        num6 = findViewById(R.id.numpad_6);
        num6.setOnClickListener(this);

        num7 = findViewById(R.id.numpad_7);
        num7.setOnClickListener(this);

        num8 = findViewById(R.id.numpad_8);
        num8.setOnClickListener(this);

        num9 = findViewById(R.id.numpad_9);
        num9.setOnClickListener(this);

        del = findViewById(R.id.numpad_delete);
        del.setOnClickListener(this);

        next = findViewById(R.id.numpad_next);
        next.setOnClickListener(this);
        dot = findViewById(R.id.dot);

        keyValues.put(R.id.numpad_0, "0");
        keyValues.put(R.id.numpad_1, "1");
        keyValues.put(R.id.numpad_2, "2");
        keyValues.put(R.id.numpad_3, "3");
        keyValues.put(R.id.numpad_4, "4");
        keyValues.put(R.id.numpad_5, "5");
        keyValues.put(R.id.numpad_6, "6");
        keyValues.put(R.id.numpad_7, "7");
        keyValues.put(R.id.numpad_8, "8");
        keyValues.put(R.id.numpad_9, "9");

        // Field initializers have already run when the constructor calls init, so check is still
        // empty here and the dot key always starts blank with no listener until setInputConnection
        // switches it on.
        if(check.equals("1")){
            dot.setOnClickListener(this);
            keyValues.put(R.id.dot, ".");
            dot.setText(".");
        }else {
            dot.setOnClickListener(null);
            keyValues.put(R.id.dot, null);
            dot.setText("");
        }
    }

    boolean click= false;
    /**
     * check is "1" when the dot key should type; fromedt names the target field and is compared
     * against "volume", "price" and "pin".
     */
    String check = "";
    String fromedt = "";
    @Override
    public void onClick(View v) {
            // Taps are ignored until setInputConnection has supplied a connection.
            if (inputConnection == null) return;
        if (v.getId() == R.id.numpad_delete || v.getId() == R.id.numpad_next) {
            if (v.getId() == R.id.numpad_delete){

            CharSequence selectedText = inputConnection.getSelectedText(0);
            // With nothing selected, moves the cursor to the end of the current field's text, so delete
            // removes the last character. Any fromedt other than "volume" or "price" uses the pin length.
            if (!TextUtils.isEmpty(selectedText)) {
                // The selection is kept so that committing empty text replaces it.
            } else if(fromedt.equals("volume")){
                inputConnection.setSelection(StockBuySellView.textLengthvolume, StockBuySellView.textLengthvolume);
            }else if (fromedt.equals("price")){
                inputConnection.setSelection(StockBuySellView.textLengthprice, StockBuySellView.textLengthprice);
            }else{
                inputConnection.setSelection(StockBuySellView.textLengthpin, StockBuySellView.textLengthpin);
            }
            // deleteSurroundingText(1, 0) removes the one character before the cursor, which after
            // the jump above is the last character of the field.
            if (TextUtils.isEmpty(selectedText)) {
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }
            }
            // editText and customNumpad used here are set only by ButtonNext, so it must have been
            // called before this key is tapped.
            if (v.getId() == R.id.numpad_next) {

                // In pin mode the key reads Done: a fresh StockBuySellView is asked to hide the
                // numpad and the bottom bar is shown again. Every other mode moves on through
                // next.
                if(fromedt.equals("pin")) {
                    new StockBuySellView(MainActivity.Instance).Shownampad(false, customNumpad);
                    MainStockFragment.Instance.showBottomBar(true);
                }else{
                    new StockBuySellView(MainActivity.Instance).next(v, editText);
                }
            }

        } else {
            // Digits and the dot land here. When the dot is off its entry is null, but
            // setInputConnection also disables that button, so its clicks do not reach this line.
            String keyValue = keyValues.get(v.getId());
            inputConnection.commitText(keyValue, 1);
        }

    }

    public void setInputConnection(InputConnection ic,String c,String s) {
        this.inputConnection = ic;
        check = c;
        fromedt = s;
        // Only the exact string "1" enables the decimal dot; any other value blanks the key and
        // disables it.
        if (c.equals("1")){
            dot.setOnClickListener(this);
            dot.setEnabled(true);
            dot.setText(".");
            keyValues.put(R.id.dot, ".");
        }else {
            dot.setEnabled(false);
            keyValues.put(R.id.dot, null);
            dot.setText("");
        }
        // The label matches what onClick does with the key: Done closes the numpad for the pin
        // field, and Next advances.
        if(s.equals("pin")){
            next.setText("Done");
        }else{
            next.setText("Next");
        }
    }

    EditText editText ;
    CustomNumpad customNumpad;

    /**
     * Stores the field and numpad that the next key hands to StockBuySellView.
     */
    public void ButtonNext(EditText editText,CustomNumpad customNumpad){
        this.editText =editText;
        this.customNumpad = customNumpad;

    }
}
