/*
 * Holds one semicolon-delimited TFEX message of type 3P, made of a symbol, a side and ten
 * price/volume pairs, and converts it in both directions. The constructor sets the type and
 * delimiter and then parses the text with unpack. pack rebuilds the text from the current fields
 * and writes an empty slot after the third pair, which unpack skips, so a packed message parses
 * back into the same fields. Prices stay as text and are converted to numbers only when asked for.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class TopPriceTFEXProtocol extends BaseProtocol {
    public String Symbol = "";
    public String Side = "";
    /**
     * Prices keep the exact received text so pack can write them back unchanged; the PriceNValue
     * methods parse them with FormatUtil.doubleTryParse when a number is needed.
     */
    public String Price1 = "";
    public String Price2 = "";
    public String Price3 = "";
    public String Price4 = "";
    public String Price5 = "";
    public String Price6 = "";
    public String Price7 = "";
    public String Price8 = "";
    public String Price9 = "";
    public String Price10 = "";
    /**
     * Volumes are parsed in unpack with FormatUtil.longTryParse; a volume missing from the message
     * keeps 0.
     */
    public long Volume1 = 0;
    public long Volume2 = 0;
    public long Volume3 = 0;
    public long Volume4 = 0;
    public long Volume5 = 0;
    public long Volume6 = 0;
    public long Volume7 = 0;
    public long Volume8 = 0;
    public long Volume9 = 0;
    public long Volume10 = 0;

    public TopPriceTFEXProtocol(String message)
    {
        super(message);

        MessageType = "3P";
        // The delimiter must be set before unpack runs because unpack splits on it; split takes a
        // regex, and a semicolon has no special meaning in one.
        splitter = ";";

        isTFEX = true;

        unpack(message);
    }

    public double Price1Value()
    {return FormatUtil.doubleTryParse(Price1);}

    public double Price2Value()
    {return FormatUtil.doubleTryParse(Price2);}

    public double Price3Value()
    {return FormatUtil.doubleTryParse(Price3);}

    public double Price4Value()
    {return FormatUtil.doubleTryParse(Price4);}

    public double Price5Value()
    {return FormatUtil.doubleTryParse(Price5);}

    public double Price6Value()
    {return FormatUtil.doubleTryParse(Price6);}

    public double Price7Value()
    {return FormatUtil.doubleTryParse(Price7);}

    public double Price8Value()
    {return FormatUtil.doubleTryParse(Price8);}

    public double Price9Value()
    {return FormatUtil.doubleTryParse(Price9);}

    public double Price10Value()
    {return FormatUtil.doubleTryParse(Price10);}

    @Override
    public String pack() {
        // Each pair is written as price then volume; the extra splitter after Volume3 produces the
        // empty field at index 8 that unpack skips, which keeps indices 9 to 22 aligned.
        return Symbol + splitter +
                Side + splitter +
                Price1 + splitter +
                Volume1 + splitter +
                Price2 + splitter +
                Volume2 + splitter +
                Price3 + splitter +
                Volume3 + splitter +
                splitter+
                Price4 + splitter +
                Volume4 + splitter +
                Price5 + splitter +
                Volume5 + splitter +
                Price6 + splitter +
                Volume6 + splitter +
                Price7 + splitter +
                Volume7 + splitter +
                Price8 + splitter +
                Volume8 + splitter +
                Price9 + splitter +
                Volume9 + splitter +
                Price10 + splitter +
                Volume10;
    }

    @Override
    protected void unpack(String message) {
        try {
            // String.split drops trailing empty fields, so a short message leaves the later fields
            // at their defaults, as the length checks allow. For example, "S50;B;900.1;10;900.0;5"
            // has six parts: Symbol S50, Side B, Price1 900.1, Volume1 10, Price2 900.0, Volume2
            // 5, and Price3 to Price10 stay empty.
            String[] packet = message.split(splitter);

            if (packet.length > 0)
                Symbol = packet[0];

            if (packet.length > 1)
                Side = packet[1];

            if (packet.length > 2)
                Price1 = packet[2];

            if (packet.length > 3)
                Volume1 = FormatUtil.longTryParse(packet[3]);

            if (packet.length > 4)
                Price2 = packet[4];

            if (packet.length > 5)
                Volume2 = FormatUtil.longTryParse(packet[5]);

            if (packet.length > 6)
                Price3 = packet[6];

            // Up to here price N is at index 2N and its volume at 2N+1; after the skipped index 8
            // both move up by one, so Price4 is read from 9 and Volume4 from 10.
            if (packet.length > 7)
                Volume3 = FormatUtil.longTryParse(packet[7]);

            // field 8 is skipped
            if (packet.length > 9)
                Price4 = packet[9];

            if (packet.length > 10)
                Volume4 = FormatUtil.longTryParse(packet[10]);

            if (packet.length > 11)
                Price5 = packet[11];

            if (packet.length > 12)
                Volume5 = FormatUtil.longTryParse(packet[12]);

            if (packet.length > 13)
                Price6 = packet[13];

            if (packet.length > 14)
                Volume6 = FormatUtil.longTryParse(packet[14]);

            if (packet.length > 15)
                Price7 = packet[15];

            if (packet.length > 16)
                Volume7 = FormatUtil.longTryParse(packet[16]);

            if (packet.length > 17)
                Price8 = packet[17];

            if (packet.length > 18)
                Volume8 = FormatUtil.longTryParse(packet[18]);

            if (packet.length > 19)
                Price9 = packet[19];

            if (packet.length > 20)
                Volume9 = FormatUtil.longTryParse(packet[20]);

            if (packet.length > 21)
                Price10 = packet[21];

            if (packet.length > 22)
                Volume10 = FormatUtil.longTryParse(packet[22]);

        }
        catch (Exception ex) {
            // A null message or any other exception while parsing is reported through
            // FN.showError; fields already parsed keep their new values and the rest keep their
            // defaults.
            FN.showError("3P.unpack", ex);
        }
    }
}
