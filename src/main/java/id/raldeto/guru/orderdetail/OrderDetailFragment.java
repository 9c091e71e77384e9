/*
 * Shows one order's details and a single submit button whose role depends on two flags from the
 * arguments: take the order after a confirmation dialog, or open the report form. The presenter
 * must be set through setPresenter before onCreate, which reads the arguments and starts the
 * detail request. The presenter answers through the View callbacks, which fill the text fields and
 * toggle the two progress bars. onResume calls subscribe and onDestroy calls unsubscribe, and the
 * report screen's result can hide the button.
 */
package id.raldeto.guru.orderdetail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.reportform.ReportFormActivity;
import id.raldeto.guru.response.OrderDetailResponse;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.order_detail_container) LinearLayout orderDetailContainer;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.order_number) TextView orderNumber;
    @BindView(R.id.date_time) TextView dateTime;
    @BindView(R.id.session) TextView session;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.teacher_gender) TextView teacherGender;
    @BindView(R.id.city) TextView city;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.total) TextView total;
    @BindView(R.id.submit_button_container) RelativeLayout submitButtonContainer;
    @BindView(R.id.submit_button) Button submitButton;
    @BindView(R.id.button_progress_bar) ProgressBar buttonProgressBar;

    /**
     * Set only through setPresenter; onCreate, onResume, onDestroy and the dialog handler use it
     * without a null check, so it must be set before onCreate runs.
     */
    private OrderDetailContract.Presenter mPresenter;
    private String mOrderId;
    /**
     * Wins over mFillReportEnable when both are true, both in setupSubmitButton and in takeOrder.
     */
    private boolean mTakeable = false;
    private boolean mFillReportEnable = false;

    public OrderDetailFragment() {}

    /**
     * The values go in as String and Boolean objects, so onCreate's getString and getBoolean read
     * them back under the same keys; a missing key would come back as null or false.
     */
    public static OrderDetailFragment newInstance(String id, boolean takeable, boolean enable) {

        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("order id", id);
        args.putSerializable("takeable", takeable);
        args.putSerializable("fill report enable", enable);

        orderDetailFragment.setArguments(args);

        return orderDetailFragment;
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
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments no flag is read and no detail request is sent.
        Bundle bundle = getArguments();

        if (bundle != null) {
            mOrderId = bundle.getString("order id");
            mTakeable = bundle.getBoolean("takeable", false);
            mFillReportEnable = bundle.getBoolean("fill report enable", false);
            // The answer comes back asynchronously through showOrderDetail or one of the hide
            // callbacks, on the main thread.
            mPresenter.getOrderDetail(getContext(), mOrderId);
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.order_detail_frag,
                container, false);

        // Fills the @BindView fields and wires the submit click to takeOrder; every view method
        // below relies on this having run.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        hideProgressBar();
        orderDetailContainer.setVisibility(android.view.View.VISIBLE);
        // Depends on mTakeable and mFillReportEnable, which onCreate set before the request went
        // out.
        setupSubmitButton();
        status.setText(orderDetail.status);
        orderNumber.setText(orderDetail.orderId);
        dateTime.setText(orderDetail.getDateTime());
        session.setText(orderDetail.session);
        type.setText(orderDetail.type);
        teacherGender.setText(orderDetail.teacherGender);
        city.setText(orderDetail.city);
        address.setText(orderDetail.address);
        total.setText(orderDetail.total);
    }

    /**
     * With takeable true the click asks for confirmation first; otherwise it opens the report
     * form, which setupSubmitButton only makes reachable when fill report enable is true.
     */
    @OnClick(R.id.submit_button)
    void takeOrder() {
        if (mTakeable) {
            // Disables the button before the dialog is shown, so a second click can't open another
            // dialog while this one is up.
            showButtonProgressBar();
            // The later setCancelable(false) overrides the earlier true, so back presses or
            // outside touches can't dismiss the dialog and leave the button disabled; only its two
            // buttons close it.
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.ambil_pesanan))
                    .setMessage(getString(R.string.konfirmasi_ambil_pesanan))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.ya), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The button stays disabled with its spinner until the presenter calls
                            // showTakeOrderSuccess or hideButtonProgressBar.
                            mPresenter.takeOrder(getContext(), mOrderId);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getString(R.string.tidak), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            hideButtonProgressBar();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // Open fill report screen
            openReportFormScreen();
        }
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void hideButtonProgressBar() {
        // Re-enables the button so the user can retry after a failed take request or a declined
        // dialog.
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showTakeOrderSuccess() {
        // Leaves the button disabled so the same order can't be taken twice from this screen.
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(android.view.View.GONE);
        showDialog(getString(R.string.take_order_sukses_title), getString(R.string.take_order_sukses_body));
    }

    /**
     * For example, takeable true shows the take label, takeable false with fill report enable true
     * shows the report label, and both false hide the button.
     */
    private void setupSubmitButton() {
        if (mTakeable) {
            submitButtonContainer.setVisibility(android.view.View.VISIBLE);
            submitButton.setText(getString(R.string.ambil_pesanan));
        } else if (mFillReportEnable) {
            submitButtonContainer.setVisibility(android.view.View.VISIBLE);
            submitButton.setText(getString(R.string.isi_rapor));
        } else {
            submitButtonContainer.setVisibility(android.view.View.GONE);
        }
    }

    private void showButtonProgressBar() {
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(android.view.View.VISIBLE);
    }

    private void openReportFormScreen() {
        Intent intent = new Intent(getActivity(), ReportFormActivity.class);
        intent.putExtra("order id", mOrderId);
        // The reply is delivered to onActivityResult under Constant.FILL_REPORT.
        startActivityForResult(intent, Constant.FILL_REPORT);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.FILL_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                // Hides the button only when the form reports completion, so a finished report
                // can't be opened again from here; cancelled or other results leave it visible.
                boolean fillReportDone = data.getBooleanExtra("fill report done", false);
                if (fillReportDone) {
                    submitButtonContainer.setVisibility(android.view.View.GONE);
                }
            }
        }
    }
}
