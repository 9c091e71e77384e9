/*
 * Gives the screens' fragments shared ways to report failures and to leave a screen. A Throwable
 * or a text becomes an error dialog through showDialog, goToLoginScreen restarts the task at the
 * login screen, and hideSoftKeyboard closes the keyboard. These methods read the fragment's
 * context or activity, so they are meant for an attached fragment.
 */
package id.raldeto.guru;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import id.raldeto.guru.login.LoginActivity;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The IBaseView behaviour shared by the screens' fragments, in the manner of BaseDialogFragment.
 * Each fragment adds setPresenter itself.
 */
public class BaseFragment extends Fragment {

    /**
     * Any other throwable shows its localized message, which may be null.
     */
    public void showError(Throwable throwable) {
        String errorMessage = throwable.getLocalizedMessage();
        // HTTP failures show the status code and reason phrase, e.g. "(401) Unauthorized".
        if (throwable instanceof HttpException) {
            Response<?> errorBody = ((HttpException) throwable).response();
            errorMessage = "(" + errorBody.code() + ") " + errorBody.message();
        }
        showError(errorMessage);
    }

    public void showError(String message) {
        // Every error goes through here and gets the same title string.
        showDialog(getString(R.string.error), message);
    }

    public void showDBError() {
        showError("data not found.");
    }

    /**
     * Cancelable, so the back button closes the dialog as the OK button does.
     */
    public void showDialog(String title, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    public void goToLoginScreen() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Clearing the task removes every screen below, so back from login cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Called right after startActivity so the fade applies to this switch.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void hideSoftKeyboard() {
        // Without a view there is no window token, and no keyboard to hide.
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
