/*
 * Holds an application's id, name and version as public mutable fields and compares them by value,
 * where a null field matches only another null field.
 */
package app.injection;

public class ClientInfo {
    public String appId;
    public String appName;
    public String appVersion;

    public ClientInfo(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Compares exact classes, so an instance of a subclass is never equal to a ClientInfo,
        // even when all three fields match.
        if (object == null || ClientInfo.class != object.getClass()) {
            return false;
        }

        ClientInfo that = (ClientInfo) object;

        if (this.appId != null ? !this.appId.equals(that.appId) : that.appId != null) {
            return false;
        }
        if (this.appName != null ? !this.appName.equals(that.appName) : that.appName != null) {
            return false;
        }
        return this.appVersion != null ? this.appVersion.equals(that.appVersion) : that.appVersion == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an instance whose fields are all null hashes to 31*(31*0+0)+0
        // = 0, and equals treats two such instances as equal.
        int n = this.appId != null ? this.appId.hashCode() : 0;
        n = 31 * n + (this.appName != null ? this.appName.hashCode() : 0);
        n = 31 * n + (this.appVersion != null ? this.appVersion.hashCode() : 0);
        return n;
    }
}
