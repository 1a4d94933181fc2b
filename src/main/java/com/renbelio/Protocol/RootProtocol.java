/*
 * Splits an incoming line on commas into a message type and its content. create then picks the
 * protocol class for that type and builds it from the content. The full line is kept in
 * OriginalMessage and copied onto the created object, so both the envelope and the decoded record
 * carry the raw text. Callers construct a RootProtocol, may check isEmpty, and then call create,
 * which returns null for types outside its switch or when construction fails.
 */
package com.renbelio.Protocol;

import Module.FN;

public class RootProtocol extends BaseProtocol {

    /**
     * Holds the line exactly as received, type prefix included.
     */
    public String OriginalMessage = "";
    public String ContentNessage = "";

    public RootProtocol(String message) {
        super(message);
        splitter = ",";
        OriginalMessage = message;
        unpack(message);
    }

    /**
     * convert message to normal string
     */
    @Override
    public String pack() {
        return MessageType + splitter +
                ContentNessage + splitter;
    }

    /**
     * unpacket Root element
     *
     * @param message contain raw message with type and content
     */
    @Override
    protected void unpack(String message) {
        try {
            // Only the first two comma-separated pieces are used. For SS,1;;; the type is SS and
            // the content is 1;;;, and any text after a second comma is not kept in
            // ContentNessage.
            String[] data = message.split(splitter);
            if (data.length > 0) {
                MessageType = data[0];
            }
            if (data.length > 1) {
                ContentNessage = data[1];
            }

        } catch (Exception ex) {
            FN.showError("RootMessage.unpack", ex);
        }
    }

    /**
     * True when no content followed the type. For SS, the split yields only SS, so ContentNessage
     * keeps its empty default.
     */
    public boolean isEmpty() {
        return ContentNessage.equals("");
    }

    /**
     * This method create instance of message subclass (inherit class from <code>BaseProtocol</code>) from <code>ContentNessage</code>
     */
    public BaseProtocol create() {
        BaseProtocol re = null;
        try {
            // Matching is exact and case-sensitive; an unlisted type leaves re null, and that null
            // is returned.
            switch (MessageType) {
                case "TPB":
                    re = new TopPriceBuyProtocol(ContentNessage);
                    break;
                case "TPS":
                    re = new TopPriceSellProtocol(ContentNessage);
                    break;
                case "LE":
                    re = new LastSaleProtocol(ContentNessage);
                    break;
                case "SC":
                    re = new StateChangedProtocol(ContentNessage);
                    break;
                case "PO":
                    re = new ProjectedProtocol(ContentNessage);
                    break;
                case "IU":
                    re = new IndexUpdateSETProtocol(ContentNessage);
                    break;
                case "IS":
                    re = new IndexUpdateSectorProtocol(ContentNessage);
                    break;
                case "MIU":
                    re = new IndexUpdateMAIProtocol(ContentNessage);
                    break;
                case "SS":
                    re = new OrderBookStateProtocol(ContentNessage);
                    break;
                case "3P":
                    re = new TopPriceTFEXProtocol(ContentNessage);
                    break;
                case "3S":
                    re = new LastSaleTFEXProtocol(ContentNessage);
                    break;
                case "3H":
                    re = new ProjectedTFEXProtocol(ContentNessage);
                    break;
                case "37":
                    re = new TFEX_37Protocol(ContentNessage);
                    break;
                case "38":
                    re = new TFEX_38Protocol(ContentNessage);
                    break;
            }
            // Copying after construction gives the decoded record the whole line, type prefix
            // included, rather than only the content it parsed.
            if (re != null) {
                re.OriginalMessage = OriginalMessage;
            }
        } catch (Exception ex) {
            FN.showError("RootMessage.create", ex);
        }
        return re;
    }
}
