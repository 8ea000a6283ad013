/*
 * Builds a SecurityCallPage from a given SecurityCallEntity via create.
 */
package app.rallator.security

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallProvider {

    fun create(securityCallEntity: SecurityCallEntity): SecurityCallPage
}
