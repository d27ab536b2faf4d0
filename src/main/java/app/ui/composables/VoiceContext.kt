package app.ui.composables

/** What a voice capture is for; quick add records how an item's name is spoken. */
enum class VoiceContext { ITEM_NAME }
