/*
 * Reads an SC record whose first field joins a two-character status with a numeric state, and
 * whose second field is the event time; pack writes Status, State and the time as separate fields.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class StateChangedProtocol extends BaseProtocol {

    public StateChangedProtocol(String message) {
        super(message);
        MessageType = "SC";
        splitter = ";";
        unpack(message);
    }
    public String Status = "";
    public int State = 0;
    public String TimeOfEvent = "";

    /**
     * convert message to normal string
     */
    @Override
    public String pack() {
        return Status + splitter +
                State  + splitter +
                TimeOfEvent
                ;
    }

    /**
     * unpacket all element of SC message
     *
     * @param message contain raw message of SC
     */
    @Override
    protected void unpack(String message) {
        try {
            String[] data = message.split(splitter);
            if (data.length > 0) {
                // With two or more characters, the first two become Status and the rest is parsed
                // as State, so XY7 gives Status XY and State 7. A single character becomes Status,
                // and State stays 0.
                if(data[0].length()>1){
                    Status = data[0].substring(0,2);
                    State = FormatUtil.intTryParse(data[0].substring(2));
                } else {
                    Status = data[0];
                }
            }
            if (data.length > 1) {
                TimeOfEvent = data[1];
            }
        } catch (Exception ex) {
            FN.showError("SC.unpack", ex);
        }
    }
}
