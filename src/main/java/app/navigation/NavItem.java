/*
 * A navigation element that adds an index starting at 0 and a text label to NavElement, declares
 * int codes for turn, fork, cross and roundabout items, and takes part in StreamSerializable
 * stream round trips.
 */
package app.navigation;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import app.serial.StreamSerializable;

public class NavItem extends NavElement implements StreamSerializable {
    public static final int TYPE_TURN = 1;
    public static final int TYPE_FORK = 2;
    public static final int TYPE_CROSS = 3;
    public static final int TYPE_ROUNDABOUT = 4;
    public int index = 0;
    public String label;

    @Override // StreamSerializable
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {

    }

    @Override // StreamSerializable
    public void readFrom(DataInputStream dataInputStream) throws Exception {

    }
}
