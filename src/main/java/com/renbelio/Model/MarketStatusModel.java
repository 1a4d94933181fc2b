/*
 * Tracks market status and session so that each setter keeps the value it replaces. The predicates
 * use that to detect transitions between the previous and current status codes.
 */
package com.renbelio.Model;

public class MarketStatusModel {

    private String Status = "";
    private String PrevStatus = "";
    private int PrevSession = 0;
    private int Session = 0;

    public String getPrevStatus() {
        return PrevStatus;
    }

    public int getPrevSession() {
        return PrevSession;
    }

    /**
     * Each call shifts the current status into PrevStatus. Setting the same value twice makes both
     * equal, so isResetProjectedState then returns false.
     */
    public void setStatus(String value) {
        PrevStatus = Status;
        Status = value;
    }
    public String getStatus() {
        return Status;
    }

    public void setSession(int value) {
        PrevSession = Session;
        Session = value;
    }

    public int getSession() {
        return Session;
    }


    public boolean prevStateIsProjected() {
        return PrevStatus.equalsIgnoreCase("P") ||
                PrevStatus.equalsIgnoreCase("P1") ||
                PrevStatus.equalsIgnoreCase("P2") ||
                PrevStatus.equalsIgnoreCase("A") ||
                PrevStatus.equalsIgnoreCase("T");
    }


    public boolean stateIsProjected() {
        return Status.equalsIgnoreCase("P") ||
                Status.equalsIgnoreCase("P1") ||
                Status.equalsIgnoreCase("P2") ||
                Status.equalsIgnoreCase("A") ||
                Status.equalsIgnoreCase("T");
    }



    /**
     * True only on a change into P, P1, P2, A or T from any other code. For example "S" to "P2"
     * gives true, but "P" to "A" gives false.
     */
    public boolean isResetProjectedState() {
        return !prevStateIsProjected() && stateIsProjected();
    }

    /**
     * For example PrevStatus "S" and Status "P1" give true, while "" to "P" gives false.
     */
    public boolean isNewDayState() {

        return ( PrevStatus.equalsIgnoreCase("S") && Status.equalsIgnoreCase("P")  ) ||
                ( PrevStatus.equalsIgnoreCase("S") && Status.equalsIgnoreCase("P1") );
    }

    public boolean isCallMarket() {
        return Status.equalsIgnoreCase("A");
    }

}
