/*
 * Base record for guide objects, holding a priority, a sequence number and name and description
 * strings, with plain getters and setters and the StreamSerializable stream hooks. Name and
 * description start as empty strings rather than null, and RouteGuide.equals relies on the name
 * being non-null.
 */
package app.navigation;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import app.serial.StreamSerializable;

public class QualaRa implements StreamSerializable {
    public int priority;
    public String name = "";
    public String description = "";
    public int sequence;

    /**
     * Stores the argument unchanged; RouteGuide.equals calls equals on name, so a null stored here
     * makes that comparison throw NullPointerException.
     */
    public void setName(String str) {
        this.name = str;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    @Override // StreamSerializable
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {

    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int i) {
        this.sequence = i;
    }

    @Override // StreamSerializable
    public void readFrom(DataInputStream dataInputStream) throws Exception {

    }

    public String getName() {
        return this.name;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public String getDescription() {
        return this.description;
    }

    public int getPriority() {
        return this.priority;
    }
}
