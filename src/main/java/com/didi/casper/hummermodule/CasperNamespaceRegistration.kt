package com.didi.casper.hummermodule

import com.didi.casper.core.base.util.AppContextHolder
import com.didi.hummer.HummerEngine
import com.didi.hummer.HummerConfig

// Initializes Hummer with the Casper tracker and the Casper namespace.
fun registerCasperNamespace() {
    // Registers a trace named "Casper" at version "1.0.0", then the "CasperNamespace" namespace.
    HummerEngine.register(AppContextHolder.getAppContext(), HummerConfig.builder().setTrace(com.didi.hummer.trace.HummerTrace("Casper", "1.0.0")).setNamespace("CasperNamespace").build())
}
