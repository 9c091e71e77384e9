/*
 * Renders the edit-profile form and forwards user actions to the presenter. Once the view exists
 * it asks the presenter for the stored profile, which comes back through showUserProfile and
 * setSelectedDate. City and birth date are picked in a separate activity and a dialog, and their
 * submitted values are kept in fields apart from the visible text. Submitting disables the button
 * until the presenter calls hideButtonProgressBar; a successful save returns RESULT_OK to the
 * caller and closes the screen.
 */
package id.raldeto.guru.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.citylist.CityListActivity;
import id.raldeto.guru.data.Profile;

public class EditProfileFragment extends BaseFragment implements EditProfileContract.View {

    @BindView(R.id.name_input) AppCompatEditText nameInput;

    @BindView(R.id.phone_number_input) AppCompatEditText phoneNumberInput;

    @BindView(R.id.gender_input) AutoCompleteTextView genderInput;

    @BindView(R.id.birth_date_input) AppCompatEditText birthDateInput;

    @BindView(R.id.city_input) AutoCompleteTextView cityInput;

    @BindView(R.id.address_input) AppCompatEditText addressInput;

    @BindView(R.id.submit_button) Button submitButton;

    @BindView(R.id.button_progress_bar) ProgressBar buttonProgressBar;

    private EditProfileContract.Presenter mPresenter;

    /**
     * Birth date in the year-month-day form sent on save; the text box shows a different day-first
     * format, so this field is the value that counts.
     */
    private String mSelectedDate;

    /**
     * Id of the chosen city; stays 0 until the stored profile or the city list supplies one.
     */
    private int mSelectedCityId = 0;

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull EditProfileContract.Presenter presenter) {
        // Called from the presenter's constructor; onViewCreated and onResume rely on it having
        // been set.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.edit_profile_frag, container, false);

        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAddressInput();
        // Starts the asynchronous profile load; results arrive later through showUserProfile and
        // setSelectedDate.
        mPresenter.setupCurrentData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.OPEN_CITY_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                // The city list returns its choice in these two extras, and a missing id falls
                // back to 0. Any other result code, including a cancel, leaves the current city
                // unchanged.
                mSelectedCityId = data.getIntExtra("selected city id", 0);
                cityInput.setText(data.getStringExtra("selected city name"));
            }
        }
    }

    @OnClick(R.id.submit_button)
    void editProfile() {
        // The button stays disabled until the presenter reports back, so repeated taps cannot send
        // duplicate requests.
        showButtonProgressBar();

        // Date and city are sent from the stored fields, not from the visible text, which holds
        // display labels.
        mPresenter.editProfile(getContext(), nameInput.getText().toString(), phoneNumberInput.getText().toString(),
                genderInput.getText().toString(), mSelectedDate,
                mSelectedCityId, addressInput.getText().toString());
    }

    @Override
    public void showUserProfile(Profile profile) {
        // An empty name, birth date or address leaves the existing text in place, while phone
        // number and city are set even when empty.
        if (!TextUtils.isEmpty(profile.name)) {
            nameInput.setText(profile.name);
        }

        phoneNumberInput.setText(profile.phoneNumber);

        genderInput.setText(profile.getGenderLabel(getContext()));
        setupGenderInput();

        if (!TextUtils.isEmpty(profile.birthDate)) {
            birthDateInput.setText(profile.getFormattedBirthDate());
        }

        cityInput.setText(profile.city);
        // Keeps the id in step with the displayed city name, so an unchanged city is submitted as
        // it was loaded.
        mSelectedCityId = profile.cityId;

        if (!TextUtils.isEmpty(profile.address)) {
            addressInput.setText(profile.address);
        }
    }

    @Override
    public void showEditProfileSuccess() {
        Toast.makeText(getContext(), getString(R.string.ubah_biodata_sukses), Toast.LENGTH_LONG).show();

        Intent data = new Intent();
        // The result extra tells the launching screen that the save succeeded; the activity closes
        // right after.
        data.putExtra("list active order", true);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void showDate(String date) {
        birthDateInput.setText(date);
    }

    @Override
    public void setSelectedDate(String selectedDate) {
        mSelectedDate = selectedDate;
    }

    @OnClick(R.id.gender_input)
    void selectGender() {
        genderInput.showDropDown();
    }

    @OnClick(R.id.birth_date_input)
    void selectDate() {
        // Uses the framework fragment manager because the contract's selectDate takes
        // android.app.FragmentManager.
        mPresenter.selectDate(getActivity().getFragmentManager());
    }

    @OnClick(R.id.city_input)
    void openCityList() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        // The choice comes back in onActivityResult under this same request code.
        startActivityForResult(intent, Constant.OPEN_CITY_LIST);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void hideButtonProgressBar() {
        // The presenter calls this after both success and failure, re-enabling the button for
        // another attempt.
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(View.GONE);
    }

    private void showButtonProgressBar() {
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(View.VISIBLE);
    }

    private void setupGenderInput() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.gender));
        genderInput.setAdapter(adapter);
        // With no key listener the field accepts no typed text, so the dropdown opened by
        // selectGender is the only way to change it.
        genderInput.setKeyListener(null);
    }

    private void setupAddressInput() {
        addressInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A raw input type changes only what the keyboard is told: plain single-line text makes it
        // offer the Done action set above instead of a newline key, while the field keeps the line
        // settings from its layout.
        addressInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }
}
