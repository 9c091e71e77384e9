/*
 * Login and config result: the user name from the key "user" and a config object matched by field
 * name.
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.data.Config;

public class ConfigurationResponse extends BaseResponse {
  @SerializedName("user")
  public String userName;

  public Config config;
}
