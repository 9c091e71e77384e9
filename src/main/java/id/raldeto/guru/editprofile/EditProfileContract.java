/*
 * Defines the two sides of the profile editor: the view shows a loaded profile, the picked date
 * and the save outcome, and the presenter loads data, opens the date picker and submits edits.
 */
package id.raldeto.guru.editprofile;

import android.content.Context;
import android.app.FragmentManager;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.Profile;

public interface EditProfileContract {

    interface View extends IBaseView<Presenter> {

        void showUserProfile(Profile profile);

        void showEditProfileSuccess();

        void showDate(String date);

        void setSelectedDate(String date);

        void hideButtonProgressBar();
    }

    interface Presenter extends IBasePresenter {

        void setupCurrentData();

        void selectDate(FragmentManager fragmentManager);

        /**
         * city is the numeric city id, not its display name.
         */
        void editProfile(Context context, String name, String phoneNumber, String gender,
                         String birthDate, int city, String address);
    }
}
