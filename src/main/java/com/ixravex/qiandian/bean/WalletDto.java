/*
 * Holds wallet figures and account status: totals as doubles, a withdrawable amount as an int,
 * four int flags and a checkComplete boolean. Each of the four Is methods turns one int flag into
 * a boolean that is true only when the flag equals 1, so 0, 2 or an unset field all read as false.
 * The raw ints stay reachable through getIsXxx and setIsXxx, and since nothing is cached, changing
 * one shows at once in its matching Is method.
 */
package com.ixravex.qiandian.bean;

public class WalletDto {
    private double agentTotal;
    private int isOpenAgent;
    private int isOpenService;
    private int isOpenSupply;
    private int isRealname;
    private double redEnvelopes;
    private double serviceTotal;
    private double supplyTotal;
    /**
     * This amount is an int while the other amounts are doubles, so it cannot hold a fractional
     * value.
     */
    private int withdrawableCash;
    private boolean checkComplete;

    public int getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setWithdrawableCash(int withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }

    public boolean isCheckComplete() {
        return checkComplete;
    }

    public void setCheckComplete(boolean checkComplete) {
        this.checkComplete = checkComplete;
    }
    /**
     * Reads isRealname, which is spelled with a lower-case n unlike this method. For example,
     * setIsRealname(1) makes this true, while setIsRealname(2) leaves it false.
     */
    public boolean IsRealName() {
        return isRealname == 1;
    }
    public boolean IsOpenAgent() {
        return isOpenAgent == 1;
    }
    public boolean IsOpenService() {
        return isOpenService == 1;
    }
    public boolean IsOpenSupply() {
        return isOpenSupply == 1;
    }

    public double getAgentTotal() {
        return agentTotal;
    }

    public void setAgentTotal(double agentTotal) {
        this.agentTotal = agentTotal;
    }

    public int getIsOpenAgent() {
        return isOpenAgent;
    }

    public void setIsOpenAgent(int isOpenAgent) {
        this.isOpenAgent = isOpenAgent;
    }

    public int getIsOpenService() {
        return isOpenService;
    }

    public void setIsOpenService(int isOpenService) {
        this.isOpenService = isOpenService;
    }

    public int getIsOpenSupply() {
        return isOpenSupply;
    }

    public void setIsOpenSupply(int isOpenSupply) {
        this.isOpenSupply = isOpenSupply;
    }

    public int getIsRealname() {
        return isRealname;
    }

    public void setIsRealname(int isRealname) {
        this.isRealname = isRealname;
    }

    public double getRedEnvelopes() {
        return redEnvelopes;
    }

    public void setRedEnvelopes(double redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    public double getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(double serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public double getSupplyTotal() {
        return supplyTotal;
    }

    public void setSupplyTotal(double supplyTotal) {
        this.supplyTotal = supplyTotal;
    }
}
