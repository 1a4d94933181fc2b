/*
 * Gson target for one tab in the HTML109 reply.
 */
package com.renbelio.MainStock.StockView.StockNotificationView;

import java.util.List;

class dataNoti{
    public String name;
    public int badge;
    public List<notidata> ListNoti;
}
