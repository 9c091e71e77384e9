/*
 * Response carrying the list of bank offices, read from the JSON key "bank".
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.data.BankOffice;

import java.util.List;

public class BankResponse extends BaseResponse {
  @SerializedName("bank")
  public List<BankOffice> banks;
}
