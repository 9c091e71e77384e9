/*
 * Error fields inherited by the other response classes; fillReport treats errorCode 0 as success.
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
  @SerializedName("error_code")
  public int errorCode;

  @SerializedName("error_msg")
  public String errorMessage;
}
