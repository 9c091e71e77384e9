/*
 * Room DAO for the User row and the one row per user in each detail table. Reads return RxJava
 * Singles of the first row found, and insertAllUserData stores a whole configuration response in
 * one transaction, writing the User row before the rows that reference it.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Config;
import id.raldeto.guru.data.OrderTime;
import id.raldeto.guru.data.Price;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.Support;
import id.raldeto.guru.data.User;
import id.raldeto.guru.response.ConfigurationResponse;

import io.reactivex.Single;

@Dao
public abstract class UserDao implements BaseDao<User> {

    /**
     * LIMIT 1 takes any one row; with an empty table Room makes the Single fail with
     * EmptyResultSetException instead of emitting null.
     */
    @Query("SELECT * FROM User LIMIT 1")
    public abstract Single<User> getUser();

    @Query("DELETE FROM User")
    public abstract void deleteUser();

    @Query("SELECT * FROM Bank LIMIT 1")
    public abstract Single<Bank> getBank();

    /**
     * The default conflict strategy aborts, so inserting a second Bank for a user already stored
     * throws rather than replacing it.
     */
    @Insert
    public abstract void insertBank(Bank bank);

    @Update
    public abstract void updateBank(Bank bank);

    @Query("SELECT * FROM Config LIMIT 1")
    public abstract Single<Config> getConfig();

    @Insert
    abstract void insertConfig(Config config);

    @Query("SELECT * FROM OrderTime LIMIT 1")
    public abstract Single<OrderTime> getOrderTime();

    @Insert
    public abstract void insertOrderTime(OrderTime orderTime);

    @Query("Select * FROM Price LIMIT 1")
    public abstract Single<Price> getPrice();

    @Insert
    public abstract void insertPrice(Price price);

    @Query("Select * FROM Profile LIMIT 1")
    public abstract Single<Profile> getProfile();

    @Insert
    public abstract void insertProfile(Profile profile);

    /**
     * Overwrites the listed fields of the row whose user_name matches; email and pict are left as
     * stored, and an unknown username changes nothing.
     */
    @Query("UPDATE Profile SET name = :name, gender = :gender, phone_number = :phoneNumber, birth_date = :birthDate, city = :city, city_id = :cityId, " +
            "address = :address" +
            " WHERE user_name =:username")
    public abstract void updateProfile(String username, String name, String gender, String phoneNumber, String birthDate, String city, int cityId, String address);

    @Query("Select * FROM Support LIMIT 1")
    public abstract Single<Support> getSupport();

    @Insert
    public abstract void insertSupport(Support support);

    /**
     * Writes the User first because every other row's user_name must reference an existing
     * User.name, and each child gets that name before its insert. config and all its nested parts
     * must be non-null, and any failed insert rolls back the whole set.
     */
    @Transaction
    public void insertAllUserData(ConfigurationResponse response){
        User user = new User(response.userName);
        insert(user);
        Config config = response.config;
        config.userName = user.name;
        insertConfig(config);
        OrderTime orderTime = config.orderTime;
        orderTime.userName = user.name;
        insertOrderTime(orderTime);
        Price price = config.price;
        price.userName = user.name;
        insertPrice(price);
        Support support = config.support;
        support.userName = user.name;
        insertSupport(support);
        Profile profile = config.profile;
        profile.userName = user.name;
        insertProfile(profile);
        Bank bank = config.bank;
        bank.userName = user.name;
        insertBank(bank);
    }

}
