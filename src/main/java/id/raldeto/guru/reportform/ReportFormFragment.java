/*
 * Report form view for one order: newInstance stores the order id in the arguments, and
 * onCreateView reads it back after binding the fields. Submit disables the button, shows its
 * progress bar, hides the keyboard and passes the order id with the raw volume, page and note
 * texts to the presenter. The presenter answers with hideButtonProgressBar, which allows another
 * try, or with showReportFillingSuccess, which shows a toast and ends the activity with a result.
 */
package id.raldeto.guru.reportform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;

/**
 * Lesson report for one order: volume, page and a note. On success the detail screen gets
 * RESULT_OK with the report-done flag, and this screen closes.
 */
public class ReportFormFragment extends BaseFragment implements ReportFormContract.View {

    @BindView(R.id.volume) TextView volume;
    @BindView(R.id.page) TextView page;
    @BindView(R.id.note) TextView note;
    @BindView(R.id.submit_button_container) RelativeLayout submitButtonContainer;
    @BindView(R.id.submit_button) Button submitButton;
    @BindView(R.id.button_progress_bar) ProgressBar buttonProgressBar;

    private ReportFormContract.Presenter mPresenter;
    private String mOrderId;

    public static ReportFormFragment newInstance(String orderId) {
        ReportFormFragment fragment = new ReportFormFragment();

        Bundle args = new Bundle();
        // Arguments survive fragment recreation, unlike a field set here, so the id is read back
        // from them in onCreateView.
        args.putString(Constant.ORDER_ID, orderId);
        fragment.setArguments(args);

        return fragment;
    }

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
    public void setPresenter(@NonNull ReportFormContract.Presenter presenter) {
        // A null presenter fails here with a NullPointerException rather than on the first resume.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.report_form_frag, container, false);
        ButterKnife.bind(this, root);
        // Throws if the fragment was built without newInstance, since getArguments is then null.
        mOrderId = getArguments().getString(Constant.ORDER_ID);
        return root;
    }

    @OnClick(R.id.submit_button)
    void fillReport() {
        // Submit stays disabled until the presenter calls hideButtonProgressBar.
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(View.VISIBLE);
        hideSoftKeyboard();
        // The texts are sent as typed, empty fields included.
        mPresenter.fillReport(getContext(), mOrderId, volume.getText().toString(),
                page.getText().toString(), note.getText().toString());
    }

    @Override
    public void hideButtonProgressBar() {
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showReportFillingSuccess() {
        Toast.makeText(getContext(), getString(R.string.isi_rapor_sukses), Toast.LENGTH_LONG).show();

        Intent data = new Intent();
        data.putExtra(Constant.FILL_REPORT_DONE_EXTRA, true);
        // setResult has to come before finish for the result to reach the calling activity.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
