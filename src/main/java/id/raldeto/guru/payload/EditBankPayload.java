/*
 * Request body for editing a bank account: the inherited user and device fields plus account name,
 * bank ID, branch and account number, each under the JSON key shown.
 */
package id.raldeto.guru.payload;

import com.google.gson.annotations.SerializedName;

public class EditBankPayload extends BasicAuthPayload {
    @SerializedName("acc_name") public String accountName;
    @SerializedName("acc_bank") public int bankId;
    @SerializedName("acc_cab") public String branch;
    @SerializedName("acc_number") public String accountNumber;

    /**
     * The arguments come in a different order from the fields, with the account number before the
     * bank ID and the branch, so callers must follow this order.
     */
    public EditBankPayload(String user,
                           String deviceId,
                           String accountName,
                           String accountNumber,
                           int bankId,
                           String branch) {
        super(user, deviceId);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.bankId = bankId;
        this.branch = branch;
    }
}
