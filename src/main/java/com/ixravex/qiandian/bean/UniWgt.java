/*
 * Carries an install package URL, an upgrade flag and a version string. The flag field is named
 * isUpgrade, but its accessors are isUpgrade() and setUpgrade(), so the bean property is named
 * upgrade.
 */
package com.ixravex.qiandian.bean;

public class UniWgt {
    private String instPkgUrl;
    private boolean isUpgrade;
    private String version;

    public String getInstPkgUrl() {
        return instPkgUrl;
    }

    public void setInstPkgUrl(String instPkgUrl) {
        this.instPkgUrl = instPkgUrl;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
