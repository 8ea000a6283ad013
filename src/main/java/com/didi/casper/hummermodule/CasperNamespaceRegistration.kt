package com.didi.casper.hummermodule

import com.didi.casper.core.base.util.AppContextHolder
import com.didi.hummer.sixtyninefkgqgot_2
import com.didi.hummer.sixtyninezczahfueh_2

// Initializes Hummer with the Casper tracker and the Casper namespace.
fun registerCasperNamespace() {
    // Registers a trace named "Casper" at version "1.0.0", then the "CasperNamespace" namespace.
    sixtyninefkgqgot_2.sixtyninephspm(AppContextHolder.getAppContext(), sixtyninezczahfueh_2.sixtyninephspm_2().sixtyninephspm(com.didi.hummer.trace.sixtyninefkgqgot_2("Casper", "1.0.0")).sixtyninephspm("CasperNamespace").sixtyninephspm())
}
