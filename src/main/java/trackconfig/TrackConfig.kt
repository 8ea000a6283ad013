package trackconfig

/**
 * What a [track.Track] reports about the module it tracks; unset fields are left out.
 */
class TrackConfig {
    var type: String? = null
    var sdkVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null
}
