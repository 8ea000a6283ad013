package fw

/** The speech resources fetched when the experiment names no list of its own. */
object ResListDefaults {
    fun defaultValue(): String = """[
        {"type": "wakeup", "category": "assistant", "url": "speech/res/resFile?type=wakeup"},
        {"type": "voice_female", "category": "tts", "url": "speech/res/resFile?type=voice_female"}
    ]"""
}
