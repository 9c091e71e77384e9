/*
 * Gson shape of a bank choice, mapping bank_id and bank_nama onto id and name.
 */
package id.raldeto.guru.data;

import com.google.gson.annotations.SerializedName;

public class BankOffice {
    @SerializedName("bank_id")
    public int id;

    @SerializedName("bank_nama")
    public String name;
}
