/*
 * Result of a bank edit, holding the bank under the JSON key "bank".
 */
package id.raldeto.guru.response;

import id.raldeto.guru.data.Bank;

public class EditBankResponse extends BaseResponse {
  public Bank bank;
}
