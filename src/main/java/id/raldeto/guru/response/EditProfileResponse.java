/*
 * Result of a profile edit, holding the profile under the JSON key "profile".
 */
package id.raldeto.guru.response;

import id.raldeto.guru.data.Profile;

public class EditProfileResponse extends BaseResponse {
  public Profile profile;
}
