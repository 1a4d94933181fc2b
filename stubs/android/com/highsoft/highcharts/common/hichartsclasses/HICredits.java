// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;


public class HICredits {
    private Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
