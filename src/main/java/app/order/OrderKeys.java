/*
 * Holds string keys in two nested groups: action names in ActionKeys and parameter names in
 * ParamKeys. Senders and receivers have to use the same constant for a message or value to match.
 */
package app.order;

public interface OrderKeys {
    interface Keys {
        /**
         * All values are lowercase with an action_order prefix except ACTION_GET_PAYMENT. Its
         * value is its own uppercase name, so matching code must compare against the constant, not
         * a pattern.
         */
        interface ActionKeys {
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_STATUS_ERROR = "action_order_status_error";
        }

        /**
         * Matching uses the string values, not the constant names. For example, TRAVEL_ID_KEY is
         * params_travel_id, and IS_ORDER_PRE_FINISHED_KEY is the camelCase isOrderPreFinished.
         */
        interface ParamKeys {
            String IM_PRODUCT_ID_KEY = "im_product_id";
            String IS_ORDER_PRE_FINISHED_KEY = "isOrderPreFinished";
            String ORDER_BUSINESS_ID_KEY = "order_business_id";
            String ORDER_PASSENGER_ID_KEY = "order_passenger_id";
            String O_STATE_KEY = "o_state";
            String PARAMS_DATA_KEY = "params_data";
            String PARAMS_OID_KEY = "params_oid";
            String PARAMS_PAY_STATUS_KEY = "params_pay_status";
            String TRAVEL_ID_KEY = "params_travel_id";
        }
    }
}
