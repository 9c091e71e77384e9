/*
 * Shared keys for intent extras, plus request codes for startActivityForResult. onActivityResult
 * handlers compare requestCode against the int values, so each code must stay distinct.
 */
package id.raldeto.guru;

public interface Constant {

    String FILL_REPORT_DONE_EXTRA = "fill report done";
    String PUSH_MESSAGE_EXTRA = "toast";
    String FILL_REPORT_ENABLE = "fill report enable";
    String TAKEABLE = "takeable";
    String ORDER_ID = "order id";

    String SELECTED_CITY_NAME_EXTRA = "selected city name";
    String SELECTED_CITY_ID_EXTRA = "selected city id";
    String SELECTED_BANK_NAME_EXTRA = "selected bank name";
    String SELECTED_BANK_ID_EXTRA = "selected bank id";
    String LIST_CITY_EXTRA = "list city";
    String EDIT_PROFILE_SUCCESS_EXTRA = "list active order";
    String EDIT_BANK_SUCCESS_EXTRA = "edit bank success";

    int FILL_REPORT = 0;
    int OPEN_EDIT_PROFILE = 1;
    int OPEN_CITY_LIST = 2;
    int OPEN_BANK_LIST = 3;
    int OPEN_EDIT_BANK = 4;
}
