/*
 * Stand-in for the face-verify SDK's base activity (com.didichuxing.dfbasesdk.act.DFBaseAct):
 * a plain activity the procedure screens extend.
 */
package com.didichuxing.dfbasesdk.act;

import android.app.Activity;

public class DFBaseAct extends Activity {
}
