package com.renbelio.MainStock.StockView.StockTradeView.View.Buysell;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the digits after the first '.' or ',' already in the field. Returning null accepts the
 * input and returning "" rejects it.
 */
public class Inpufilterprice implements InputFilter{
    private final int decimalDigits;

    /**
     * Constructor saves the amount of digits allowed after the decimal separator
     * @param decimalDigits amount of decimal digits
     */
    public Inpufilterprice(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned destinationSpanned, int destinationStart, int destinationEnd) {
        int separatorIndex = -1;

        // Check if the destination already contains the separator
        for (int i = 0; i < destinationSpanned.length(); i++) {
            char c = destinationSpanned.charAt(i);
            if ((c == '.' || c == ',')) {
                separatorIndex = i;
                break;
            }
        }

        // If the separator isn't present in the destination, just return, nothing to do here
        if (separatorIndex < 0) {
            return null;
        }

        // Only allow one decimal separator, so if the source string contains one, return an empty string.
        if (source.toString().equals(".") || source.toString().equals(",")) {
            return "";
        }

        // Text edited before the separator is always allowed
        if (destinationEnd <= separatorIndex) {
            return null;
        }

        // Count the amount of digits in the destination string after the decimal separator and return empty string if
        // the amount would be too much.
        if ((destinationSpanned.length() - separatorIndex) > decimalDigits) {
            return "";
        }

        return null;
    }
}
