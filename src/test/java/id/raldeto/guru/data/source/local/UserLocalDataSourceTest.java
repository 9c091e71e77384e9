/*
 * Exercises UserLocalDataSource and the UserDao behind it on the real Room database, which
 * TestSupport recreates for each test. Reads go through TestSupport.onDisk because Room refuses
 * queries on the main thread, and writes made through the source are awaited with waitFor because
 * they complete on a background thread. The tests cover saving a whole login answer and saving it
 * again, an answer lacking its bank, an empty store, updates of profile and bank that touch only
 * their own columns, and deleting the user along with every child row.
 */
package id.raldeto.guru.data.source.local;

import android.arch.persistence.room.EmptyResultSetException;

import id.raldeto.guru.TestSupport;
import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Config;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static id.raldeto.guru.TestSupport.dao;
import static id.raldeto.guru.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The local store through UserLocalDataSource and the real GuruDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLocalDataSourceTest {

    private UserLocalDataSource mSource;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        mSource = UserLocalDataSource.getInstance(TestSupport.context());
    }

    @Test
    public void savedLoginAnswerIsStoredWholeAndReplacedBySecondSave() throws Exception {
        // signIn stores the stub's answer for guru1 through saveUser and returns only once a user
        // can be read back.
        ConfigurationResponse response = TestSupport.signIn("guru1", "rahasia1");

        // Each part of the answer is read through its own DAO query and compared with the answer,
        // showing that every part was stored.
        Config config = onDisk(() -> dao().getConfig().blockingGet());
        assertEquals(2, config.slider.size());
        assertEquals(response.config.slider, config.slider);
        assertEquals(response.config.playstoreLink, config.playstoreLink);
        assertEquals("08:00", onDisk(() -> dao().getOrderTime().blockingGet()).first);
        assertEquals(120000, onDisk(() -> dao().getPrice().blockingGet()).kelompok);
        assertEquals(response.config.support.faq, onDisk(() -> dao().getSupport().blockingGet()).faq);
        Profile profile = profile();
        assertEquals("Siti Aminah", profile.name);
        assertEquals("guru1@example.com", profile.email);
        assertEquals("Jakarta", profile.city);
        assertEquals(1, profile.cityId);
        Bank bank = bank();
        assertEquals("BCA", bank.name);
        assertEquals("1234567890", bank.accountNumber);

        // The same user again: its old rows make way instead of blocking the inserts.
        response.config.profile.name = "Siti Baru";
        mSource.saveUser(response);
        // saveUser returns before the write is done, so the test polls until the new name is
        // stored.
        TestSupport.waitFor(() -> "Siti Baru".equals(profile().name));
        // The user row still holds the name guru1 after the second save.
        assertEquals("guru1", TestSupport.storedUser());
    }

    @Test
    public void answerMissingAPartStoresNothing() {
        // The answer is only fetched here, not stored, so the store stays empty until the insert
        // below.
        ConfigurationResponse response = ServiceGenerator.createService(GuruService.class)
                .login(new LoginPayload("guru2", "rahasia2", TestSupport.context())).blockingGet();
        // With the bank removed, insertAllUserData throws a NullPointerException, which
        // blockingGet rethrows unchanged.
        response.config.bank = null;
        try {
            onDisk(() -> {
                dao().insertAllUserData(response);
                return true;
            });
            fail("an answer without a bank was stored");
        } catch (NullPointerException expected) {
        }
        // The user row is not left behind either: the failed insert stores nothing at all.
        assertNull(TestSupport.storedUser());
    }

    @Test
    public void emptyStoreHasNoUser() {
        try {
            // With no stored user, the query ends in Room's EmptyResultSetException rather than a
            // null user.
            mSource.getUserObserver().blockingGet();
            fail("no user is stored");
        } catch (EmptyResultSetException expected) {
        }
    }

    @Test
    public void updatesChangeTheirOwnColumns() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        // Every editable profile field is set except email, which the assertions below expect to
        // keep its stored value.
        Profile profile = new Profile();
        profile.userName = "guru1";
        profile.name = "Siti Rahma";
        profile.gender = "L";
        profile.phoneNumber = "0811";
        profile.birthDate = "1991-02-03";
        profile.city = "Bandung";
        profile.cityId = 2;
        profile.address = "Jl. Baru 1";
        mSource.updateProfile(profile);
        Bank bank = new Bank();
        bank.userName = "guru1";
        bank.id = 3;
        bank.name = "BNI";
        bank.branch = "Dago";
        bank.accountNumber = "555";
        bank.accountName = "Siti Rahma";
        mSource.updateBank(bank);
        // Writes run in order on one thread: once the bank is changed, so is the profile.
        TestSupport.waitFor(() -> "BNI".equals(bank().name));

        Profile stored = profile();
        assertEquals("Siti Rahma", stored.name);
        assertEquals("L", stored.gender);
        assertEquals("0811", stored.phoneNumber);
        assertEquals("1991-02-03", stored.birthDate);
        assertEquals("Bandung", stored.city);
        assertEquals(2, stored.cityId);
        assertEquals("Jl. Baru 1", stored.address);
        // The email from the login answer survives, because updateProfile writes only the columns
        // it sets.
        assertEquals("guru1@example.com", stored.email);
        Bank storedBank = bank();
        assertEquals(3, storedBank.id);
        assertEquals("Dago", storedBank.branch);
        assertEquals("555", storedBank.accountNumber);
        assertEquals("Siti Rahma", storedBank.accountName);
    }

    @Test
    public void deleteUserRemovesEveryChildRow() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        mSource.deleteUser();
        TestSupport.waitFor(() -> TestSupport.storedUser() == null);

        UserDao dao = dao();
        // Room's queries run when they are subscribed to, so each one runs inside onDisk, off the
        // main thread, even though all of them are created here.
        for (Single<?> query : new Single<?>[] {dao.getConfig(), dao.getOrderTime(),
                dao.getPrice(), dao.getSupport(), dao.getProfile(), dao.getBank()}) {
            try {
                onDisk(query::blockingGet);
                // fail throws an AssertionError, which the catch below does not take, so a row
                // that still exists fails the test.
                fail("a child row outlived its user");
            } catch (EmptyResultSetException expected) {
            }
        }
    }

    /**
     * Reads the stored profile row off the main thread; it throws when there is none.
     */
    private static Profile profile() {
        return onDisk(() -> dao().getProfile().blockingGet());
    }

    private static Bank bank() {
        return onDisk(() -> dao().getBank().blockingGet());
    }
}
