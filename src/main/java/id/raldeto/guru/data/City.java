/*
 * One city from the service; it is Serializable so lists of cities can travel in intent extras and
 * fragment arguments.
 */
package id.raldeto.guru.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable{

    @SerializedName("kota_id")
    public int id;

    @SerializedName("kota_nama")
    public String name;

    /**
     * Rendering a City as text shows only its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
