/*
 * Connects the fragment's annotated fields and click methods to views in an inflated layout. The
 * constructor looks up each view by id and stores it in the fragment. For the four clickable views
 * it also attaches a listener that calls the fragment's method. unbind reverses this by nulling
 * the fragment's fields and detaching those listeners. Each lookup throws if the view is missing
 * or of the wrong type, so the layout must contain every bound id.
 */
package id.raldeto.guru.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * These four fields keep the clickable views so unbind can still detach their listeners after
   * the fragment's own fields are cleared.
   */
  private View view2131296382;

  private View view2131296323;

  private View view2131296338;

  private View view2131296537;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is absent from the
    // layout.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", AppCompatEditText.class);
    target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberInput'", AppCompatEditText.class);
    // Views with a click handler are looked up and cast in two steps, so the same reference can
    // also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.gender_input, "field 'genderInput' and method 'selectGender'");
    target.genderInput = Utils.castView(view, R.id.gender_input, "field 'genderInput'", AutoCompleteTextView.class);
    view2131296382 = view;
    // A debouncing listener ignores further clicks until its re-enable, posted to the main thread,
    // has run, so a fast double tap calls selectGender only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_date_input, "field 'birthDateInput' and method 'selectDate'");
    target.birthDateInput = Utils.castView(view, R.id.birth_date_input, "field 'birthDateInput'", AppCompatEditText.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_input, "field 'cityInput' and method 'openCityList'");
    target.cityInput = Utils.castView(view, R.id.city_input, "field 'cityInput'", AutoCompleteTextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCityList();
      }
    });
    target.addressInput = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'editProfile'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'buttonProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout.
    target.nameInput = null;
    target.phoneNumberInput = null;
    target.genderInput = null;
    target.birthDateInput = null;
    target.cityInput = null;
    target.addressInput = null;
    target.submitButton = null;
    target.buttonProgressBar = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
