/*
 * Holds a transfer setting with a dialog flag, an id and an icon, mapped by Gson to show_dialog,
 * id_transfer and icon, with value-based equals, hashCode and toString over all three fields.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransferConfig {
    @SerializedName("show_dialog")
    public final boolean showDialog;
    @SerializedName("icon")
    public String icon;
    @SerializedName("id_transfer")
    public String idTransfer;

    public TransferConfig() {
        // Mask 7 sets all three bits, so the no-argument form yields false with two empty strings.
        this(false, null, null, 7);
    }

    // Bits of the mask select the default value for the matching argument
    public TransferConfig(boolean showDialog, String idTransfer, String icon, int mask) {
        // Each set bit replaces its argument, so mask 2 keeps the given flag and icon but uses an
        // empty id; a null id or icon with its bit clear throws below.
        if ((mask & 1) != 0) {
            showDialog = false;
        }
        if ((mask & 2) != 0) {
            idTransfer = "";
        }
        if ((mask & 4) != 0) {
            icon = "";
        }
        Intrinsics.checkNotNullParameter(idTransfer, "idTransfer");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.showDialog = showDialog;
        this.idTransfer = idTransfer;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferConfig)) {
            return false;
        }
        TransferConfig that = (TransferConfig) other;
        if (showDialog != that.showDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTransfer, that.idTransfer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int showDialogHash = this.showDialog ? 1 : 0;
        int result = showDialogHash * 31;
        result = (this.idTransfer.hashCode() + result) * 31;
        // Example: showDialog true with two empty strings gives (0 + 31) * 31 + 0 = 961.
        return this.icon.hashCode() + result;
    }

    @Override
    public String toString() {
        boolean showDialog = this.showDialog;
        String idTransfer = this.idTransfer;
        String icon = this.icon;
        StringBuilder sb = new StringBuilder("TransferD29(showDialog=");
        return sb.append(showDialog).append(", idTransfer=").append(idTransfer).append(", icon=").append(icon).append(")").toString();
    }
}
