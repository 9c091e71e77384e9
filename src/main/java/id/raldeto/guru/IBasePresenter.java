package id.raldeto.guru;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface IBasePresenter {

    void subscribe();

    /**
     * Cancels pending work. AccountFragment calls it from onDestroy.
     */
    void unsubscribe();
}
