package id.raldeto.guru;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface IBaseView<T> {

    /**
     * T is the presenter type this view is paired with.
     */
    void setPresenter(T presenter);

    void showError(Throwable e);

    void showError(String message);

    void showDBError();

    void showDialog(String title, String message);

    void goToLoginScreen();

    void hideSoftKeyboard();

}
