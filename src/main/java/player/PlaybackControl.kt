/*
 * Declares the contract a media player exposes: state checks such as playing, paused or buffering,
 * transport commands, volume, mute and speed controls, and setting a source URL with optional
 * headers.
 */
package player

interface PlaybackControl {
    fun adjustSpeed(speed: Float): Float
    fun getBufferPercentage(): Int
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun getMaxVolume(): Int
    fun getTcpSpeed(): Long
    fun getVolume(): Int
    fun isBuffering(): Boolean
    fun isCompleted(): Boolean
    fun isError(): Boolean
    fun isIdle(): Boolean
    fun isLooping(): Boolean
    fun isMuted(): Boolean
    fun isPaused(): Boolean
    fun isPlaying(): Boolean
    fun isPrepared(): Boolean
    fun isPreparing(): Boolean
    fun isReleased(): Boolean
    fun isSeekable(): Boolean
    fun isStarted(): Boolean
    fun isStopped(): Boolean
    fun mute()
    fun pause()
    fun release()
    fun reset()
    fun resume()
    /**
     * Positions are Long, the same type returned by getCurrentPosition and getDuration.
     */
    fun seekTo(position: Long)
    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)
    fun setDataSource(url: String?, headers: Map<String, String>?)
    fun setSpeed(speed: Float)
    fun setVolume(volume: Int)
    fun start()
    fun startAt(position: Long)
    fun stop()
}
