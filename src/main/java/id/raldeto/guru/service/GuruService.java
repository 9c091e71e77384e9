/*
 * Declares the app's remote API for Retrofit. Each method maps to a path relative to the base URL
 * and returns a Single that emits one parsed response or an error. The POST methods send their
 * payload object as the JSON request body, while the city and bank lists are plain GETs. Every
 * response type here extends BaseResponse, so a failure code can arrive inside a successful
 * Single.
 */
package id.raldeto.guru.service;

import id.raldeto.guru.payload.BasicAuthPayload;
import id.raldeto.guru.payload.EditBankPayload;
import id.raldeto.guru.payload.EditPasswordPayload;
import id.raldeto.guru.payload.EditProfilePayload;
import id.raldeto.guru.payload.FillReportPayload;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.payload.OrderByIdPayload;
import id.raldeto.guru.payload.ResetPasswordPayload;
import id.raldeto.guru.response.ActiveOrderListResponse;
import id.raldeto.guru.response.BankResponse;
import id.raldeto.guru.response.BaseResponse;
import id.raldeto.guru.response.CityResponse;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.response.EditBankResponse;
import id.raldeto.guru.response.EditProfileResponse;
import id.raldeto.guru.response.OrderDetailResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GuruService {
  /**
   * Login and config share ConfigurationResponse and the same payload type.
   */
  @POST("guru/login")
  Single<ConfigurationResponse> login(@Body LoginPayload payload);

  @POST("guru/config")
  Single<ConfigurationResponse> config(@Body LoginPayload payload);

  @POST("guru/reset_password")
  Single<BaseResponse> resetPassword(@Body ResetPasswordPayload payload);

  @POST("guru/edit_password")
  Single<BaseResponse> editPassword(@Body EditPasswordPayload payload);

  /**
   * The available, active and history lists all decode into ActiveOrderListResponse and differ
   * only by endpoint.
   */
  @POST("guru/get_available_order")
  Single<ActiveOrderListResponse> availableOrder(@Body BasicAuthPayload payload);

  @POST("guru/get_active_order")
  Single<ActiveOrderListResponse> activeOrder(@Body BasicAuthPayload payload);

  @POST("guru/get_list_order")
  Single<ActiveOrderListResponse> orderHistory(@Body BasicAuthPayload payload);

  /**
   * Order detail and taking an order share OrderDetailResponse as their result shape.
   */
  @POST("guru/get_detail_order")
  Single<OrderDetailResponse> orderDetail(@Body OrderByIdPayload payload);

  @POST("guru/take_order")
  Single<OrderDetailResponse> takeOrder(@Body OrderByIdPayload payload);

  @POST("guru/edit_biodata")
  Single<EditProfileResponse> editProfile(@Body EditProfilePayload payload);

  @POST("guru/edit_bank")
  Single<EditBankResponse> editBank(@Body EditBankPayload payload);

  @POST("guru/isi_raport")
  Single<BaseResponse> fillReport(@Body FillReportPayload payload);

  @GET("support/kota")
  Single<CityResponse> listCity();

  @GET("support/bank")
  Single<BankResponse> listBank();
}
