/*
 * Account screen that shows the stored profile and bank details and offers profile edit, bank
 * edit, password change and logout from its options menu. setPresenter must be called before
 * onCreate, which starts both loads; the presenter answers through showUserProfile, showBank or
 * hideBank. The edit screens open for a result, and onActivityResult reloads only the section
 * whose success flag came back true. Logout asks for confirmation, then has the presenter wipe the
 * stored user and instance id before going to the login screen.
 */
package id.raldeto.guru.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.editbank.EditBankActivity;
import id.raldeto.guru.editprofile.EditProfileActivity;

public class AccountFragment extends BaseFragment implements AccountContract.View {

    /**
     * Assigned only through setPresenter and used from onCreate on, so it must be set before the
     * fragment is created.
     */
    private AccountContract.Presenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.account_name)
    TextView name;
    @BindView(R.id.account_city)
    TextView city;
    @BindView(R.id.account_phone)
    TextView phone;
    @BindView(R.id.account_email)
    TextView email;
    @BindView(R.id.account_address)
    TextView address;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_branch_label)
    TextView bankBranchLabel;
    @BindView(R.id.bank_branch)
    TextView bankBranch;
    @BindView(R.id.bank_account_name_label)
    TextView bankAccountNameLabel;
    @BindView(R.id.bank_account_name)
    TextView bankAccountName;
    @BindView(R.id.bank_account_number_label)
    TextView bankAccountNumberLabel;
    @BindView(R.id.bank_account_number)
    TextView bankAccountNumber;

    /**
     * Returns a fragment without a presenter; setPresenter still has to be called before the
     * fragment is created.
     */
    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loads start in onCreate rather than onResume, so they run once per fragment
        // instance; after an edit, onActivityResult reloads instead.
        mPresenter.loadUserProfile();
        mPresenter.loadBank();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe disposes any load still pending, so a late result does not reach views of a
        // destroyed fragment.
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull AccountContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter, so mPresenter is never set
        // to null here.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.account_frag, container, false);
        // Binding fills every @BindView field from root and must run before toolbar is used below.
        ButterKnife.bind(this, root);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.akun));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with the matching extra set to true triggers a reload; a cancelled edit
        // or a false flag leaves the shown data as it is.
        if (requestCode == Constant.OPEN_EDIT_PROFILE && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra(Constant.EDIT_PROFILE_SUCCESS_EXTRA, false)) {
                mPresenter.loadUserProfile();
            }
        } else if (requestCode == Constant.OPEN_EDIT_BANK && resultCode == Activity.RESULT_OK){
            if (data.getBooleanExtra(Constant.EDIT_BANK_SUCCESS_EXTRA, false)) {
                mPresenter.loadBank();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.account_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true to consume the event; unknown ids return false so other
        // handlers can still receive them.
        switch (item.getItemId()) {
            case R.id.menu_edit_profile:
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivityForResult(intent, Constant.OPEN_EDIT_PROFILE);
                // The transition is overridden right after starting the activity, so the edit
                // screen slides in from the right.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
                return true;
            case R.id.menu_edit_password:
                FragmentManager fm = getActivity().getSupportFragmentManager();
                EditPasswordDialog editPasswordDialog = new EditPasswordDialog();
                // The style is set before show so that it applies when the dialog is created.
                editPasswordDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                editPasswordDialog.show(fm, "edit_password_dialog");
                return true;
            case R.id.menu_edit_bank:
                Intent intent2 = new Intent(getActivity(), EditBankActivity.class);
                startActivityForResult(intent2, Constant.OPEN_EDIT_BANK);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
                return true;
            case R.id.menu_logout:
                logout();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void showUserProfile(Profile profile) {
        name.setText(profile.name);
        city.setText(profile.city);
        phone.setText(profile.phoneNumber);
        email.setText(profile.email);
        // TextUtils.isEmpty is true for both null and "", so a missing address is shown as "-".
        if (TextUtils.isEmpty(profile.address)) {
            address.setText("-");
        } else {
            address.setText(profile.address);
        }
    }

    @Override
    public void showBank(Bank bank) {
        // A bank with an empty name counts as absent. For example, name "" leads to hideBank,
        // while a set name with an empty branch hides only the branch row and its label and still
        // shows the account rows.
        if (TextUtils.isEmpty(bank.name)) {
            hideBank();
        } else {
            bankName.setText(bank.name);

            if (!TextUtils.isEmpty(bank.branch)) {
                bankBranch.setVisibility(View.VISIBLE);
                bankBranchLabel.setVisibility(View.VISIBLE);
                bankBranch.setText(bank.branch);
            } else {
                bankBranchLabel.setVisibility(View.GONE);
                bankBranch.setVisibility(View.GONE);
            }
            // The account rows are made visible explicitly because an earlier hideBank may have
            // set them to GONE.
            bankAccountNameLabel.setVisibility(View.VISIBLE);
            bankAccountNumberLabel.setVisibility(View.VISIBLE);
            bankAccountName.setVisibility(View.VISIBLE);
            bankAccountName.setText(bank.accountName);
            bankAccountNumber.setVisibility(View.VISIBLE);
            bankAccountNumber.setText(bank.accountNumber);
        }
    }

    @Override
    public void hideBank() {
        // The bank name row stays visible and shows "-"; only the branch and account rows and
        // their labels are hidden.
        bankName.setText("-");
        bankBranchLabel.setVisibility(View.GONE);
        bankBranch.setVisibility(View.GONE);
        bankAccountNameLabel.setVisibility(View.GONE);
        bankAccountName.setVisibility(View.GONE);
        bankAccountNumberLabel.setVisibility(View.GONE);
        bankAccountNumber.setVisibility(View.GONE);
    }

    private void logout() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.konfirmasi_logout))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ya), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The stored user and the instance id are removed before navigating, so
                        // the next screen starts without the signed-in state.
                        mPresenter.clearUserData();
                        mPresenter.deleteFirebaseInstanceId();
                        goToLoginScreen();
                    }
                })
                .setNegativeButton(getString(R.string.tidak), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }
}
