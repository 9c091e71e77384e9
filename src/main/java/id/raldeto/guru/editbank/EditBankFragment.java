/*
 * Shows the bank account form and forwards it to the presenter. Once the view is created it asks
 * the presenter for the stored bank and fills the inputs. Tapping the bank name opens a bank list
 * for a result, which sets the selected id and name. Tapping submit disables the button, shows a
 * spinner and hands the texts plus the selected id to the presenter. The presenter answers through
 * the view methods, which re-enable the button or, on success, return RESULT_OK to the caller and
 * finish.
 */
package id.raldeto.guru.editbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import id.raldeto.guru.banklist.BankListActivity;
import id.raldeto.guru.data.Bank;

public class EditBankFragment extends BaseFragment implements EditBankContract.View {

    @BindView(R.id.account_name_input) AppCompatEditText accountNameInput;
    @BindView(R.id.account_number_input) AppCompatEditText accountNumberInput;
    @BindView(R.id.bank_name_input) AutoCompleteTextView bankNameInput;
    @BindView(R.id.branch_input) AppCompatEditText branchInput;
    @BindView(R.id.submit_button) Button submitButton;
    @BindView(R.id.button_progress_bar) ProgressBar buttonProgressBar;

    private EditBankContract.Presenter mPresenter;

    /**
     * 0 means no bank is chosen; it stays 0 until the stored bank loads or the bank list returns,
     * and the presenter refuses to submit with 0.
     */
    private int mSelectedBankId = 0;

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
    public void setPresenter(@NonNull EditBankContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.edit_bank_frag, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects setPresenter to have run already; the activity builds the presenter in its own
        // onCreate right after adding this fragment.
        mPresenter.setupCurrentData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extra keys must match the ones the bank list puts in its result. On cancel the
        // previous selection is kept. A missing id falls back to 0, which the presenter rejects.
        if (requestCode == Constant.OPEN_BANK_LIST && resultCode == Activity.RESULT_OK) {
            mSelectedBankId = data.getIntExtra("selected bank id", 0);
            bankNameInput.setText(data.getStringExtra("selected bank name"));
        }
    }

    @OnClick(R.id.submit_button)
    void editBank() {
        // Disabled before the call so the form can't be sent twice while the request runs; every
        // outcome in the presenter's editBank calls hideButtonProgressBar to undo this.
        showButtonProgressBar();
        mPresenter.editBank(getContext(),
                accountNameInput.getText().toString(),
                accountNumberInput.getText().toString(),
                mSelectedBankId,
                branchInput.getText().toString());
    }

    @Override
    public void showBank(Bank bank) {
        accountNameInput.setText(bank.accountName);
        accountNumberInput.setText(bank.accountNumber);
        bankNameInput.setText(bank.name);
        // Keeps the stored bank's id so the user can resubmit without reopening the bank list.
        mSelectedBankId = bank.id;

        // An empty stored branch leaves the branch field as it is instead of clearing it.
        if (!TextUtils.isEmpty(bank.branch)) {
            branchInput.setText(bank.branch);
        }
    }

    @Override
    public void showEditBankSuccess() {
        Toast.makeText(getContext(), getString(R.string.ubah_bank_sukses), Toast.LENGTH_LONG).show();

        Intent data = new Intent();
        // Lets the starting activity see in its result that the edit succeeded.
        data.putExtra("edit bank success", true);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @OnClick(R.id.bank_name_input)
    void openBankList() {
        Intent nextActivityIntent = new Intent(getActivity(), BankListActivity.class);
        startActivityForResult(nextActivityIntent, Constant.OPEN_BANK_LIST);
        // Called after startActivityForResult so the slide-up animation applies to the bank list
        // as it opens.
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);

    }

    @Override
    public void hideButtonProgressBar() {
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showBankDataUncompleted() {
        hideButtonProgressBar();
        // Re-enables submit first so the user can fill in the missing fields and try again.
        showError(getString(R.string.mohon_lengkapi_data_bank));
    }

    private void showButtonProgressBar() {
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(View.VISIBLE);
    }
}
