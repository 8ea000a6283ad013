package app.serial;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A model that writes itself to a data stream and reads itself back.
 */
public interface StreamSerializable {
    void writeTo(DataOutputStream out) throws Exception;

    void readFrom(DataInputStream in) throws Exception;
}
