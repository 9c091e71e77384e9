/*
 * Base dialog fragment that gives its subclasses shared error dialogs, session-expiry handling,
 * keyboard hiding, required-field checks and submit-button progress toggling. onViewCreated
 * creates the local user data source and a disposable container, and onDestroy clears that
 * container, so subscriptions added between those two calls end together. All error paths lead to
 * showError(String). Throwables arrive through handleThrowableError or showError(Throwable). API
 * responses arrive through handleResponseError, which on error code 2 deletes the stored user and
 * goes to login instead.
 */
package id.raldeto.guru;

import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.login.LoginActivity;
import id.raldeto.guru.response.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.HttpException;
import retrofit2.Response;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Created in onViewCreated and cleared in onDestroy, so it is null before the view exists;
     * subclasses add their subscriptions here so they end with the fragment.
     */
    public CompositeDisposable mCompositeDisposable;
    public UserLocalDataSource mUserLocalDataSource;

    /**
     * Any layout bound to this fragment must contain this id and button_progress_bar, because the
     * binding fails when either is missing.
     */
    @BindView(R.id.submit_button)
    public Button submitButton;
    @BindView(R.id.button_progress_bar)
    public ProgressBar buttonProgressBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserLocalDataSource = UserLocalDataSource.getInstance(getContext());
        mCompositeDisposable = new CompositeDisposable();
    }

    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    public void showError(Throwable throwable) {
        String errorMessage = throwable.getLocalizedMessage();
        // For HTTP errors the throwable's message is replaced by the status code and reason; for
        // example, a 404 reply with the message Not Found becomes "(404) Not Found".
        if (throwable instanceof HttpException) {
            Response<?> errorBody = ((HttpException) throwable).response();
            errorMessage = "(" + errorBody.code() + ") " + errorBody.message();
        }
        showError(errorMessage);
    }

    public void showError(String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.error))
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    public void showDBError() {
        showError("data not found.");
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void goToLoginScreen() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and drops every activity
        // of the current one, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void handleResponseError(UserLocalDataSource userLocalDataSource, BaseResponse baseResponse) {
        // error code 2: session expired, log the user out
        if (baseResponse.errorCode == 2) {
            userLocalDataSource.deleteUser();
            Toast.makeText(getContext(), baseResponse.errorMessage, Toast.LENGTH_LONG).show();
            goToLoginScreen();
        } else {
            showError(baseResponse.errorMessage);
        }
    }

    public void handleThrowableError(Throwable e) {
        // Room throws EmptyResultSetException when a single-result query finds no row; that case
        // shows the fixed not-found message instead of the exception text.
        if (e instanceof EmptyResultSetException) {
            showDBError();
        } else {
            showError(e);
        }
    }

    /**
     * Returns the same value as isEmpty. When the field is filled, setErrorEnabled(false) removes
     * any earlier message and the space reserved for it.
     */
    public boolean setError(boolean isEmpty, TextInputLayout textInputLayout) {
        boolean hasError = false;
        if (isEmpty) {
            hasError = true;
            textInputLayout.setError(getString(R.string.cannot_empty));
        } else {
            textInputLayout.setErrorEnabled(false);
        }
        return hasError;
    }

    public void showProgressBar() {
        // The submit button stays disabled while the bar is visible, so a request cannot be sent
        // twice; hideProgressBar must follow on both success and failure to enable it again.
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(View.GONE);
    }
}
