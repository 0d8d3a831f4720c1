/*
 * Declares what a media player implementation provides: read-only properties for position,
 * duration, volume, buffering and network speed, state checks such as playing, paused or seeking,
 * and controls for opening, starting, pausing, seeking, speed and release.
 */
package player

interface MediaPlayer {
    //getter
    val bufferPercentage: Int
    val currentPosition: Long
    val duration: Long
    val maxVolume: Int
    val tcpSpeed: Long
    val volume: Int

    fun isPlaying(): Boolean
    fun setPosition(position: Long)
    fun isLooping(): Boolean
    fun isBuffering(): Boolean
    fun reset()
    fun isCompleted(): Boolean
    fun isError(): Boolean
    fun isPaused(): Boolean
    fun clampSpeed(speed: Float): Float
    fun prepare()
    fun isPrepared(): Boolean
    fun isSeeking(): Boolean
    fun isLive(): Boolean
    fun keyReportRelease()
    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)
    fun isFullscreen(): Boolean
    fun isStarted(): Boolean
    fun isSeekable(): Boolean
    fun isStopped(): Boolean
    fun stop()
    fun hasAudio(): Boolean

    /**
     * Both the address and the header map may be null.
     */
    fun open(url: String?, headers: Map<String, String>?)

    fun pause()

    fun release()

    fun seekTo(pos: Long)

    fun setSpeed(speed: Float)

    fun setVolume(volume: Int)

    fun start()
}
