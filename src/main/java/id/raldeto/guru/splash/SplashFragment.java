package id.raldeto.guru.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.main.MainActivity;

/**
 * Shows the toast text handed to the splash screen, if any, then lets the presenter pick the next
 * screen. It has no view of its own; the activity's layout is shown meanwhile.
 */
public class SplashFragment extends BaseFragment implements SplashContract.View {

    private SplashContract.Presenter mPresenter;

    public static SplashFragment newInstance(String toast) {
        SplashFragment splashFragment = new SplashFragment();

        Bundle args = new Bundle();
        args.putString("toast", toast);
        splashFragment.setArguments(args);

        return splashFragment;
    }

    @Override
    public void setPresenter(@NonNull SplashContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String toast = getArguments() == null ? null : getArguments().getString("toast");
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(getContext(), toast, Toast.LENGTH_LONG).show();
        }
        // The presenter is set by then: SplashActivity creates it right after adding this fragment.
        mPresenter.redirectScreen(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void goToHomeScreen() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
