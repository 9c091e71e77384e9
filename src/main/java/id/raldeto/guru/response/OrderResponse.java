/*
 * An order's id, read from "order_id", and its status.
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse {
  @SerializedName("order_id")
  public String id;

  public String status;
}
