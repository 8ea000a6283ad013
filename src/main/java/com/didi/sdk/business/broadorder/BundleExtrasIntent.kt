/*
 * Copies every extra from the held Bundle into the given intent and returns that same intent.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent
import android.os.Bundle

private class BundleExtrasIntent(private val bundle: Bundle) : (Intent) -> Intent {

	override fun invoke(intent: Intent): Intent = intent.putExtras(bundle)

}
