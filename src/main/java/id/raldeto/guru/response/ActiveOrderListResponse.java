/*
 * Order list response: the orders array and the transaction count, read under the server's own
 * JSON key names.
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

public class ActiveOrderListResponse extends BaseResponse {
  @SerializedName("data_transaksi")
  public List<ExistingOrder> existingOrders;

  @SerializedName("jml_transaksi")
  public int totalTransaction;
}
