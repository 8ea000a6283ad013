package background

/** The skinned-background helper under this package's name: skin.BackgroundUtil. */
typealias BackgroundUtil = skin.BackgroundUtil
