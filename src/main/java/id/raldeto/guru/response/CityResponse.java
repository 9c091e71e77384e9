/*
 * Response carrying the city list, read from the JSON key "kota".
 */
package id.raldeto.guru.response;

import com.google.gson.annotations.SerializedName;

import id.raldeto.guru.data.City;

import java.util.List;

public class CityResponse extends BaseResponse {
  @SerializedName("kota")
  public List<City> cities;
}
