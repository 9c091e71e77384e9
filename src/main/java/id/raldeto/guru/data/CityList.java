/*
 * Room entity holding a whole city list in one row; id defaults to 0, so inserts that leave it
 * unchanged all target the same row.
 */
package id.raldeto.guru.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

@Entity
public class CityList {

    @PrimaryKey
    @NonNull
    public int id = 0;

    public List<City> list;


    public CityList(List<City> list){
        this.list = list;
    }
}
