package dmc

/** One DMC push message: its type and its data, read into the type its listener asks for. */
class DmcMsg<T>(val type: Int, @JvmField val data: T)

/** The DMC message under its other name. */
typealias DmcMessage<T> = DmcMsg<T>
