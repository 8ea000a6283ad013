/*
 * Holds one shared product category, "default" unless changed, and tests category strings against
 * it.
 */
package app.poi;

import android.text.TextUtils;

/**
 * 存储确定产品线类别
 */
public class ProductCategory {
    public static ProductCategory instance;

    /**
     * Creates the instance on first use, checking again inside the class lock so racing callers
     * make only one.
     */
    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    public static String allCategory = "all";
    public static String DEFAULT_CATEGORY = "default";
    public String category = DEFAULT_CATEGORY;


    /**
     * An empty or null argument counts as "default", and "default" inverts the test. With category
     * "default", matches("") and matches("default") are false. With category "all", matches(null)
     * and matches("all") are true.
     */
    public boolean matches(String category) {
        String value;
        if (TextUtils.isEmpty(category)) {
            value = DEFAULT_CATEGORY;
            return !value.equals(this.category);
        }

        value = category;
        if (value.equals(DEFAULT_CATEGORY)) {
            return !value.equals(this.category);
        } else {
            return value.equals(this.category);
        }
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
