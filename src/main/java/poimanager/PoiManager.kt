/*
 * One eager PoiManager owns a single PoiSource with volatile home and company fields and a
 * copy-on-write listener set, so listeners may change during a notification. Each setter stores
 * the value first, then calls every listener, choosing the removal callback on null.
 */
package poimanager

import android.content.Context
import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArraySet

/** Holds the driver's home and company POIs and tells the listeners of each change. */
class PoiManager private constructor() {

    private val source = PoiSource()

    fun poiSource(): PoiSource = source

    class PoiSource {
        private val listeners = CopyOnWriteArraySet<PoiListener>()
        @Volatile var home: RpcPoi? = null; private set
        @Volatile var company: RpcPoi? = null; private set

        fun addListener(listener: PoiListener?) {
            // A listener added twice is kept once; null is ignored.
            listener?.let { listeners.add(it) }
        }

        fun removeListener(listener: PoiListener?) {
            listener?.let { listeners.remove(it) }
        }

        fun setHome(poi: RpcPoi?) {
            home = poi
            listeners.forEach { if (poi == null) it.onHomeRemoved() else it.onHomeChanged(poi) }
        }

        fun setCompany(poi: RpcPoi?) {
            company = poi
            listeners.forEach { if (poi == null) it.onCompanyRemoved() else it.onCompanyChanged(poi) }
        }

        fun setPois(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            home = homePoi
            company = companyPoi
            listeners.forEach {
                // onAllRemoved comes only when both are null; one null and one set goes to
                // onPoisChanged.
                if (homePoi == null && companyPoi == null) it.onAllRemoved() else it.onPoisChanged(homePoi, companyPoi)
            }
        }
    }

    companion object {
        private val INSTANCE = PoiManager()

        @JvmStatic
        fun getInstance(context: Context): PoiManager = INSTANCE
    }
}
