/*
 * Pairs the city picker view and presenter: the presenter fetches cities and pushes them to the
 * view through setListCity, or calls hideProgressBar when loading fails.
 */
package id.raldeto.guru.citylist;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.City;

import java.util.List;

public interface CityListContract {

    interface View extends IBaseView<Presenter> {

        void setListCity(List<City> listCity);

        void hideProgressBar();
    }


    interface Presenter extends IBasePresenter {

        void getListCity(Context context);
    }

}
