/*
 * An immutable KeyValue that keeps the name and value given at construction. Either one may be
 * null, since nothing checks them.
 */
package model;

public class SimpleKeyValue implements KeyValue {

    private final String name;
    private final String value;

    public SimpleKeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
