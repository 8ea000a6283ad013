/*
 * Stand-in for androidx.viewbinding.ViewBinding (Android's view-binding library, which Maven
 * Central does not serve): the type that generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
