/*
 * Holds the version-check reply: Root wraps a status and message around Data, which carries the
 * allowed flag, display text, update link and HTML folder.
 */
package com.renbelio;

/** The version check reply (HTML_NEW_DESIGN_0009). */
public class ForceUpdate {
    public static class Root {
        public boolean status;
        public String msg;
        public Data data;
    }

    public static class Data {
        public boolean is_ma_system;
        public String display_msg;
        public String HTMLFolder;
        public boolean is_allowed;
        public String update_link_url;
    }
}
