/*
 * Runs a Room Single on the IO scheduler and delivers its result to an observer on the Android
 * main thread.
 */
package id.raldeto.guru.data.source.local;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class BaseLocalDataSource {

    /**
     * Returns the observer itself as the Disposable; callers dispose it to drop a result that is
     * still pending.
     */
    public Disposable observe(Single<?> single, DisposableSingleObserver observer){
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
