/*
 * Drives the profile editor: it loads the stored profile into the view, opens a date picker and
 * formats the picked date, and submits edits to the remote service. Each submission reads the
 * current user from the local store and builds a payload from that user's name, a device ID and
 * the form values. It then sends the payload and, on success, writes the returned profile back
 * locally before telling the view. Subscriptions go into the composite disposable inherited from
 * BasePresenter.
 */
package id.raldeto.guru.editprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.EditProfilePayload;
import id.raldeto.guru.response.EditProfileResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;
import id.raldeto.guru.util.GeneralUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Calendar;

public class EditProfilePresenter extends BasePresenter implements EditProfileContract.Presenter {

    private final EditProfileContract.View mEditProfileView;

    public EditProfilePresenter(@NonNull EditProfileContract.View editProfileView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        mEditProfileView = Preconditions.checkNotNull(editProfileView, "editProfileView can't be null");
        // Registering here means the view has its presenter as soon as this constructor returns.
        mEditProfileView.setPresenter(this);
    }

    @Override
    public void setupCurrentData() {
        Disposable disposable = mUserLocalDataSource.getProfileDisposable(new DisposableSingleObserver<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                mEditProfileView.showUserProfile(profile);
                // Seeds the view's stored date with the saved birth date, so saving without
                // opening the picker keeps it.
                mEditProfileView.setSelectedDate(profile.birthDate);
            }

            @Override
            public void onError(Throwable e) {
                mEditProfileView.showDBError();
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void selectDate(FragmentManager fragmentManager) {
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date, not on the saved birth date.
        DatePickerDialog dpd = DatePickerDialog.newInstance(mOnDateSetListener,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.show(fragmentManager, "DatePickerDialog");
    }

    @Override
    public void editProfile(final Context context, String name, String phoneNumber, String gender,
                            String birthDate, int city, String address) {
        // A one-element array acts as a mutable holder the anonymous classes can share: flatMap
        // writes the user's name, and onSuccess copies it into the returned profile.
        final String[] userName = new String[1];
        Disposable disposable = mUserLocalDataSource.getUserObserver()
                .flatMap(new Function<User, Single<EditProfileResponse>>() {
                    @Override
                    public Single<EditProfileResponse> apply(User user) {
                        userName[0] = user.name;
                        GuruService guruService = ServiceGenerator.createService(GuruService.class);
                        EditProfilePayload editProfilePayload = new EditProfilePayload(context, user.name,
                                AuthUtil.getUniquePsuedoID(), name, phoneNumber, gender, birthDate, city, address);
                        return guruService.editProfile(editProfilePayload);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<EditProfileResponse>() {
                    @Override
                    public void onSuccess(EditProfileResponse response) {
                        // The progress bar is hidden before branching, so the button is re-enabled
                        // whether the server accepts or rejects the edit.
                        mEditProfileView.hideButtonProgressBar();
                        // An errorCode of 0 is the success case; any other value goes to the
                        // shared error handler along with the response.
                        if (response.errorCode == 0) {
                            Profile profile = response.profile;
                            // The user name captured in flatMap is set on the returned profile
                            // before it is saved locally.
                            profile.userName = userName[0];

                            // Save to local db
                            mUserLocalDataSource.updateProfile(profile);
                            mEditProfileView.showEditProfileSuccess();
                        } else {
                            handleResponseError(context, response, mEditProfileView);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Any failure in the chain arrives here, including one from the local user
                        // lookup.
                        handleThrowableError(error, mEditProfileView);
                        mEditProfileView.hideButtonProgressBar();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private void setSelectedDate(int day, int month, int year) {
        // Builds the year-month-day value kept for saving; month + 1 turns the picker's zero-based
        // month into a calendar month, so month index 2 is passed as 3.
        String date = year + "-" +
                GeneralUtils.addLeadingZero(month + 1) + "-" +
                GeneralUtils.addLeadingZero(day);
        mEditProfileView.setSelectedDate(date);

        // The same date in day-first order with spaced dashes is what the birth date box displays.
        date = GeneralUtils.addLeadingZero(day) + " - " +
                GeneralUtils.addLeadingZero(month + 1) + " - " +
                year;
        mEditProfileView.showDate(date);
    }

    private DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // Reorders the picker's year, month, day arguments into setSelectedDate's day, month,
            // year order.
            setSelectedDate(dayOfMonth, monthOfYear, year);
        }
    };
}
