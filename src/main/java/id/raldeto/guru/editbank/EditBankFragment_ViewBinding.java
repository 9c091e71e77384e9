/*
 * Binds the edit-bank fragment's annotated fields to views in its inflated layout and wires clicks
 * on the bank name input and the submit button to openBankList and editBank. unbind clears every
 * field and listener so the fragment no longer holds the views; it may run only once, because a
 * second call throws.
 */
package id.raldeto.guru.editbank;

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

public class EditBankFragment_ViewBinding implements Unbinder {
    private EditBankFragment target;

    /**
     * Kept only so unbind can remove the click listener from the bank name view.
     */
    private View view2131296316;

    /**
     * Kept only so unbind can remove the click listener from the submit button.
     */
    private View view2131296537;

    @UiThread
    public EditBankFragment_ViewBinding(final EditBankFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has another type, naming the field in the message.
        target.accountNameInput = Utils.findRequiredViewAsType(source, R.id.account_name_input, "field 'accountNameInput'", AppCompatEditText.class);
        target.accountNumberInput = Utils.findRequiredViewAsType(source, R.id.account_number_input, "field 'accountNumberInput'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.bank_name_input, "field 'bankNameInput' and method 'openBankList'");
        target.bankNameInput = Utils.castView(view, R.id.bank_name_input, "field 'bankNameInput'", AutoCompleteTextView.class);
        view2131296316 = view;
        // A debounced listener, so a quick double tap on the bank name opens the list once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBankList();
            }
        });
        target.branchInput = Utils.findRequiredViewAsType(source, R.id.branch_input, "field 'branchInput'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'editBank'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        view2131296537 = view;
        // Debounced as well, so a double tap on submit sends a single editBank call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editBank();
            }
        });
        target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'buttonProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditBankFragment target = this.target;
        // target is set to null at the end, so a second unbind ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.accountNameInput = null;
        target.accountNumberInput = null;
        target.bankNameInput = null;
        target.branchInput = null;
        target.submitButton = null;
        target.buttonProgressBar = null;

        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;

        this.target = null;
    }
}
