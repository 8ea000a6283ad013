package model;

/** One named string value. */
public interface KeyValue {
    String getName();

    String getValue();
}
